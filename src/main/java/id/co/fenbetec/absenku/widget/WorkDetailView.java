/*
 * Builds a vertical pair of text views, a grey label over a value, and fills them from the
 * detailTitle, detailSubtitle and detailStyle layout attributes. The constructor sets texts and
 * style through the same setters that screens call later. setStyle both recolours the value and
 * records the style number.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import id.co.fenbetec.absenku.R;

/**
 * A label and its value, one under the other, on the detail screens. The style colours the value:
 * 2 (a negative accuracy) and 4 (rejected) red, 3 (waiting) orange, anything else (1) the normal
 * text colour.
 */
public final class WorkDetailView extends LinearLayout {

    public final TextView txtTitle;
    public final TextView txtSubTitle;
    /**
     * Mirrors the last value passed to setStyle, unchanged, even when it is an unknown number.
     */
    public int style = 1;

    public WorkDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 4 dp converted to pixels; at density 3 that gives 12 px above and below.
        int padding = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        txtTitle = new TextView(context);
        txtTitle.setTextColor(Color.parseColor("#757575"));
        addView(txtTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        txtSubTitle = new TextView(context);
        addView(txtSubTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        String title = null;
        String subTitle = null;
        // Created in code without attributes, the view keeps empty texts and style 1.
        int styleValue = 1;
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WorkDetailView);
            title = array.getString(R.styleable.WorkDetailView_detailTitle);
            subTitle = array.getString(R.styleable.WorkDetailView_detailSubtitle);
            styleValue = array.getInt(R.styleable.WorkDetailView_detailStyle, 1);
            // The TypedArray is recycled once the three values are read, and it is not touched
            // afterwards.
            array.recycle();
        }
        txtTitle.setText(title);
        setSubTitle(subTitle);
        // Applied last so the value's colour is set even when no style attribute is given.
        setStyle(styleValue);
    }

    public final void setTitle(String title) {
        txtTitle.setText(title);
    }

    public final void setSubTitle(String subTitle) {
        txtSubTitle.setText(subTitle);
    }

    public final void setStyle(int value) {
        switch (value) {
            case 2:
            case 4:
                txtSubTitle.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 3:
                txtSubTitle.setTextColor(Color.parseColor("#f99500"));
                break;
            default:
                txtSubTitle.setTextColor(Color.parseColor("#101010"));
                break;
        }
        // Stored after colouring, so an unknown value such as 7 gets the default colour but is
        // still kept as 7.
        style = value;
    }
}
