/*
 * A compound row view that inflates its own layout with an icon image, a title label and a number
 * label, and keeps each shown value in a matching public field. The constructor reads the three
 * values from XML attributes through the setters, so fields and widgets start in step. Each setter
 * writes the child view first and then the field, while the getters only return the fields. Child
 * views are reached through an id-to-view map created on first use.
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


import androidx.appcompat.content.res.AppCompatResources;

public final class IconTextaAnnualMenuTitleView
        extends LinearLayout {
    public Drawable image;
    public HashMap _$_findViewCache;
    public String title = "";
    public String number = "";

    public IconTextaAnnualMenuTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation must come before the attribute reads, because every setter below looks up a
        // child of this inflated layout.
        inflate(context, R.layout.view_icon_text_annual_right_menu_title, this);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconTextMenuView);
            // attribute indexes: 0 = icon, 9 = title, 8 = number
            int iconResId = attributes.getResourceId(0, -1);
            // getString returns null for an absent attribute, so the "" defaults of title and
            // number are then replaced by null.
            setTitle(attributes.getString(9));
            setNumber(attributes.getString(8));
            // A missing icon attribute yields -1; the drawable is then null, which setImage
            // passes straight to the image view.
            setImage(iconResId != -1 ? AppCompatResources.getDrawable(getContext(), iconResId) : null);
            Drawable drawable = image;
            if (drawable != null) {
                ((AppCompatImageView) _$_findCachedViewById(R.id.img_icon)).setImageDrawable(drawable);
            }
            TextView titleView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_title);
            titleView.setText(title);
            // The TypedArray is handed back only after every read, since it must not be read once
            // recycled.
            attributes.recycle();
        }
    }

    // Looks up a child view by id, caching the result.
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View cached = (View) _$_findViewCache.get(Integer.valueOf(viewId));
        View view = cached;
        // A view that is not found is stored as null, so the next get returns null again and the
        // lookup is repeated rather than served from the map.
        if (cached == null) {
            view = findViewById(viewId);
            _$_findViewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    public final Drawable getImage() {
        return image;
    }

    public final String getNumber() {
        return number;
    }

    public final String getTitle() {
        return title;
    }

    public final void setImage(Drawable drawable) {
        ((AppCompatImageView) _$_findCachedViewById(R.id.img_icon)).setImageDrawable(drawable);
        image = drawable;
    }

    public final void setNumber(String text) {
        TextView numberView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_number);
        numberView.setText(text);
        number = text;
    }

    public final void setTitle(String text) {
        TextView titleView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_title);
        titleView.setText(text);
        title = text;
    }
}
