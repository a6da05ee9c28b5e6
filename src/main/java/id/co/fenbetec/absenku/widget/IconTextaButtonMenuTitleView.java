/*
 * A compound view that inflates a layout holding an icon, a title label and a number label,
 * mirroring each shown value in a public field. Construction runs the setters with values taken
 * from XML attributes. Each setter updates the child widget and then the field, and the getters
 * read the fields back. Children are found through an id-keyed map that is created on the first
 * lookup.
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

public final class IconTextaButtonMenuTitleView
        extends LinearLayout {
    public Drawable image;
    public HashMap _$_findViewCache;
    public String title = "";
    public String number = "";

    public IconTextaButtonMenuTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The setters depend on this inflated layout, so it must exist before any attribute is
        // applied.
        inflate(context, R.layout.view_icon_text_button_right_menu_title, this);
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.IconTextMenuView);
            // attribute indexes: 0 = icon, 9 = title, 8 = number
            int iconResId = attributes.getResourceId(0, -1);
            setTitle(attributes.getString(9));
            // When an attribute is absent, getString yields null, and both setters store that null
            // as the field value.
            setNumber(attributes.getString(8));
            // An icon id of -1 comes from an absent attribute; setImage is then skipped,
            // otherwise it stores whatever drawable is returned.
            if (iconResId != -1) {
                setImage(AppCompatResources.getDrawable(getContext(), iconResId));
            }
            // With no icon attribute, image is still its initial null, so both setImage and this
            // block are skipped and the image view keeps whatever the layout declares.
            Drawable drawable = image;
            if (drawable != null) {
                ((AppCompatImageView) _$_findCachedViewById(R.id.img_icon)).setImageDrawable(drawable);
            }
            TextView titleView = (AppCompatTextView) _$_findCachedViewById(R.id.lbl_title);
            titleView.setText(title);
            // Recycling comes last because the TypedArray may not be read afterwards.
            attributes.recycle();
        }
    }

    // Looks up a child view by id, caching the result.
    public View _$_findCachedViewById(int viewId) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        // The id is boxed as the map key, and a cached null counts as a miss, so an id with no
        // matching view is looked up again on every call.
        View cached = (View) _$_findViewCache.get(Integer.valueOf(viewId));
        View view = cached;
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
