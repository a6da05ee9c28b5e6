/*
 * Menu row with a left icon, a title, a subtitle shown in the txt_date label and a right-side
 * image. The title and subtitle setters write their labels at once, while the drawable setters
 * only store the field. The drawables reach the image views only in the constructor, which reads
 * them from the styleable and applies any that are non-null. Child views are fetched through
 * findCachedView after the layout is inflated.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import id.co.fenbetec.absenku.R;

import java.util.HashMap;

public final class IconTextMenuView extends LinearLayout {
    public HashMap viewCache;

    public final Drawable getImage() {
        return this.image;
    }

    public final Drawable getRightDrawable() {
        return this.rightDrawable;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    /**
     * Only records the drawable for getImage; img_icon is set from this field only during
     * construction.
     */
    public final void setImage(Drawable drawable) {
        this.image = drawable;
    }

    public final void setRightDrawable(Drawable drawable) {
        this.rightDrawable = drawable;
    }

    public final void setSubtitle(String str) {
        TextView textView = (AppCompatTextView) findCachedView(R.id.txt_date);
        textView.setText(str);
        this.subtitle = str;
    }

    public final void setTitle(String str) {
        TextView textView = (AppCompatTextView) findCachedView(R.id.txt_title);
        textView.setText(str);
        this.title = str;
    }

    public String title = "";
    public String subtitle = "";
    public Drawable image;
    public Drawable rightDrawable;

    public IconTextMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.view_icon_text_menu, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.IconTextMenuView);
            // An absent attribute yields null, which replaces the empty default and leaves the
            // label blank.
            setTitle(obtainStyledAttributes.getString(9));
            // Drawables are read straight from the TypedArray; an absent attribute gives null,
            // which the checks below skip, leaving the layout's image.
            this.image = obtainStyledAttributes.getDrawable(0);
            setSubtitle(obtainStyledAttributes.getString(8));
            this.rightDrawable = obtainStyledAttributes.getDrawable(5);
            Drawable drawable = this.image;
            if (drawable != null) {
                ((AppCompatImageView) findCachedView(R.id.img_icon)).setImageDrawable(drawable);
            }
            Drawable drawable2 = this.rightDrawable;
            // right_img is filled only when index 5 held a drawable.
            if (drawable2 != null) {
                ((AppCompatImageView) findCachedView(R.id.right_img)).setImageDrawable(drawable2);
            }
            TextView textView = (AppCompatTextView) findCachedView(R.id.txt_title);
            textView.setText(this.title);
            TextView textView2 = (AppCompatTextView) findCachedView(R.id.txt_date);
            textView2.setText(this.subtitle);
            obtainStyledAttributes.recycle();
        }
    }

    // Finds a child view by id, caching the result for later lookups.
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        // A missing id stores null, which the check above treats as a miss, so it is searched
        // again each time.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
