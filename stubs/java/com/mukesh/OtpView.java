// Stand-in for OtpView (com.mukesh, library com.github.mukeshsolanki:android-otpview-pinview 2.x,
// not served by the Maven registry). An EditText for a one-time code: digits only, and its
// OnOtpCompletionListener is told the code once itemCount digits are typed (the layout's
// app:itemCount, 4 when not set). It is drawn as a plain EditText, not as separate boxes.
package com.mukesh;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class OtpView extends AppCompatEditText {
    private static final String APP_NAMESPACE = "http://schemas.android.com/apk/res-auto";

    private int otpItemCount = 4;
    private OnOtpCompletionListener onOtpCompletionListener;

    public OtpView(Context context) {
        super(context);
        init(null);
    }

    public OtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public OtpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            otpItemCount = attrs.getAttributeIntValue(APP_NAMESPACE, "itemCount", otpItemCount);
        }
        // No length limit is set here, unlike OtpView, which caps the text at its item count.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onOtpCompletionListener != null && s.length() == otpItemCount) {
                    onOtpCompletionListener.onOtpCompleted(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOtpCompletionListener(OnOtpCompletionListener listener) {
        onOtpCompletionListener = listener;
    }
}
