package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import id.co.fenbetec.absenku.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * An amount field in rupiah: digits only, shown with "." between thousands ("1500000" shows as
 * "1.500.000").
 */
public final class InputEditTextIdr extends FrameLayout {

    public final TextInputLayout textInputLayout;
    public final TextInputEditText editText;

    public InputEditTextIdr(Context context, AttributeSet attrs) {
        super(context, attrs);
        textInputLayout = new TextInputLayout(context);
        editText = new TextInputEditText(textInputLayout.getContext());
        // The number keyboard offers digits only, and format() strips anything else that still
        // gets in, such as pasted text.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // TextInputLayout hands these params on to its input frame, a child of its LinearLayout.
        textInputLayout.addView(editText, new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(textInputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // its title, from the same hint attribute as InputEditText
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.InputEditText);
        textInputLayout.setHint(array.getString(R.styleable.InputEditText_hint));
        array.recycle();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String formatted = format(editable.toString());
                // Only rewrites when the grouping changed; a formatted string formats to itself,
                // so this check ends the cycle.
                if (!formatted.equals(editable.toString())) {
                    // Detached while setting the text, so the rewrite does not call
                    // afterTextChanged again; re-attached so later typing is grouped too.
                    editText.removeTextChangedListener(this);
                    editText.setText(formatted);
                    // The caret always goes to the end, even after an edit in the middle.
                    editText.setSelection(formatted.length());
                    editText.addTextChangedListener(this);
                }
            }
        });
    }

    /** Shows the amount, grouped by thousands. */
    public final void setText(String text) {
        editText.setText(text);
    }

    /**
     * Keeps only the digits and regroups them: "1.500.0000" gives "15000000", shown as
     * "15.000.000"; "007" shows as "7"; no digits give "". BigInteger takes any number of digits
     * without overflow.
     */
    static String format(String text) {
        String digits = text.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) {
            return "";
        }
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(new Locale("in", "ID"));
        // Set by hand so the separator is "." whatever the locale's own symbols hold.
        symbols.setGroupingSeparator('.');
        DecimalFormat format = new DecimalFormat("#,###", symbols);
        return format.format(new java.math.BigInteger(digits));
    }
}
