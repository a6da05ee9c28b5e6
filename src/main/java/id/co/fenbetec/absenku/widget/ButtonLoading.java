package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import id.co.fenbetec.absenku.R;

/**
 * The app's main button: a label that a progress spinner replaces while a request runs. Clicks are
 * not passed on while loading. Styles as in ButtonLoadingGoogle: 2 blue, 3 transparent, 4 grey,
 * 5 the primary colour, anything else (the default 1) white with a black label.
 */
public final class ButtonLoading extends LinearLayout {

    public final TextView txtLabel;
    public final ProgressBar pbLoading;
    public View.OnClickListener clickListener;
    public boolean loading;
    public int style = 1;

    public ButtonLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Sizes are in dp: 8 dp padding and 48 dp minimum height. At density 2 these are 16 px and
        // 96 px.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setMinimumHeight(Math.round(48 * getResources().getDisplayMetrics().density));

        txtLabel = new TextView(context);
        txtLabel.setGravity(Gravity.CENTER);
        addView(txtLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pbLoading = new ProgressBar(context);
        pbLoading.setIndeterminate(true);
        int size = Math.round(24 * getResources().getDisplayMetrics().density);
        addView(pbLoading, new LayoutParams(size, size));

        // Installed once here. The overridden setOnClickListener only stores the listener, so this
        // loading check always wraps it.
        super.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loading && clickListener != null) {
                    // The listener gets the whole button, not the inner label.
                    clickListener.onClick(ButtonLoading.this);
                }
            }
        });

        String text = null;
        int styleValue = 1;
        boolean loadingValue = false;
        if (attrs != null) {
            // Without attributes the button has an empty label, style 1 and is not loading. The
            // array is recycled once it has been read.
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ButtonLoading);
            text = array.getString(R.styleable.ButtonLoading_label);
            styleValue = array.getInt(R.styleable.ButtonLoading_buttonLoadingStyle, 1);
            loadingValue = array.getBoolean(R.styleable.ButtonLoading_loading, false);
            array.recycle();
        }
        setText(text != null ? text : "");
        setStyle(styleValue);
        setLoading(loadingValue);
    }

    public final String getText() {
        return txtLabel.getText().toString();
    }

    public final void setText(String text) {
        txtLabel.setText(text);
    }

    public final boolean isLoading() {
        return loading;
    }

    /** While loading the label is hidden, the spinner shown and clicks are ignored. */
    public final void setLoading(boolean value) {
        loading = value;
        txtLabel.setVisibility(value ? GONE : VISIBLE);
        pbLoading.setVisibility(value ? VISIBLE : GONE);
    }

    public final int getStyle() {
        return style;
    }

    public final void setStyle(int value) {
        int background;
        int label;
        switch (value) {
            case 2:
                background = Color.parseColor("#2196F3");
                label = Color.WHITE;
                break;
            case 3:
                background = Color.TRANSPARENT;
                label = ContextCompat.getColor(getContext(), R.color.colorPrimary);
                break;
            case 4:
                background = Color.parseColor("#979AAA");
                label = Color.WHITE;
                break;
            case 5:
                background = ContextCompat.getColor(getContext(), R.color.colorPrimary);
                label = Color.WHITE;
                break;
            default:
                background = Color.WHITE;
                label = Color.BLACK;
                break;
        }
        GradientDrawable shape = new GradientDrawable();
        // The 24 dp radius is half the 48 dp minimum height, so a button at minimum height has
        // fully round ends. At density 3 that is a 72 px radius on 144 px.
        shape.setCornerRadius(24 * getResources().getDisplayMetrics().density);
        shape.setColor(background);
        setBackground(shape);
        txtLabel.setTextColor(label);
        // The spinner is tinted primary on the light styles 1 and 3 and white on the filled ones.
        pbLoading.getIndeterminateDrawable().setColorFilter(
                value == 1 || value == 3 ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.WHITE,
                PorterDuff.Mode.SRC_IN);
        // The value is stored as given, even one that drew the default white style.
        style = value;
    }

    /** The listener gets this view as the source, and is not called while loading. */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }
}
