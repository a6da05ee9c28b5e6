/*
 * Menu title row with an icon, a title label and a number label; each setter writes its child view
 * and then its public field. The constructor inflates the layout before any lookup. When
 * attributes are given, it reads the title and number strings and an optional icon resource from
 * the IconTextMenuView styleable. Child views come from findCachedView, which memoises
 * findViewById by id.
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


import androidx.appcompat.content.res.AppCompatResources;

import id.co.fenbetec.absenku.R;

import java.util.HashMap;

public final class IconTextMenuTitleView extends LinearLayout {
    public HashMap viewCache;

    public final Drawable getImage() {
        return this.image;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImage(Drawable drawable) {
        ((AppCompatImageView) findCachedView(R.id.img_icon)).setImageDrawable(drawable);
        this.image = drawable;
    }

    public final void setNumber(String str) {
        TextView textView = (AppCompatTextView) findCachedView(R.id.lbl_number);
        textView.setText(str);
        this.number = str;
    }

    public final void setTitle(String str) {
        TextView textView = (AppCompatTextView) findCachedView(R.id.lbl_title);
        textView.setText(str);
        this.title = str;
    }

    public String title = "";
    public String number = "";
    public Drawable image;

    public IconTextMenuTitleView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        View.inflate(context, R.layout.view_icon_text_right_menu_title, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.IconTextMenuView);
            // -1 marks a missing icon attribute; the drawable then stays null and the layout's own
            // icon is left as it is.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            setTitle(obtainStyledAttributes.getString(9));
            // Title and number come from indices 9 and 8. An absent attribute yields null, which
            // replaces the empty default and leaves the label blank.
            setNumber(obtainStyledAttributes.getString(8));
            if (resourceId != -1) {
                setImage(AppCompatResources.getDrawable(getContext(), resourceId));
            }
            // When no resource was given, image is still null and img_icon keeps what the layout
            // set.
            Drawable drawable = this.image;
            if (drawable != null) {
                ((AppCompatImageView) findCachedView(R.id.img_icon)).setImageDrawable(drawable);
            }
            TextView textView = (AppCompatTextView) findCachedView(R.id.lbl_title);
            textView.setText(this.title);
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
        // Null is stored for an id the layout lacks, but the null check treats it as a miss, so it
        // is searched again on each call.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
