/*
 * Bottom menu item with an icon, a title and a "new" badge whose visibility follows an integer
 * state. Each setter updates the child view found through findCachedView, then keeps the value in
 * a private field for its getter. The constructor sets the defaults and inflates the layout. When
 * attributes are given, it reads the title, an optional icon resource and the badge state from the
 * IconTextMenuView styleable.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import androidx.appcompat.content.res.AppCompatResources;

import id.co.fenbetec.absenku.R;

import java.util.HashMap;

public final class IconTextBottomMenuView extends LinearLayout {
    public HashMap viewCache;

    /**
     * The one state value that hides the badge, set to 1 in the constructor; any other value shows
     * it.
     */
    public final int badgeHiddenState;
    private Drawable image;
    private String title;

    private int stateNew;

    public final Drawable getImage() {
        return this.image;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setImage(Drawable drawable) {
        ((AppCompatImageView) findCachedView(R.id.img_icon)).setImageDrawable(drawable);
        this.image = drawable;
    }

    public final void setTitle(String str) {
        TextView textView = (AppCompatTextView) findCachedView(R.id.txt_title);
        textView.setText(str);
        this.title = str;
    }

    /**
     * Example: with badgeHiddenState 1, setStateNew(1) sets the badge to GONE (8), and
     * setStateNew(0) or setStateNew(2) sets it to VISIBLE (0). The value is stored either way.
     */
    public final void setStateNew(int i) {
        if (i == this.badgeHiddenState) {
            ImageView imageView = (AppCompatImageView) findCachedView(R.id.img_badge_new);
            imageView.setVisibility(8);
        } else {
            ImageView imageView2 = (AppCompatImageView) findCachedView(R.id.img_badge_new);
            imageView2.setVisibility(0);
        }
        this.stateNew = i;
    }

    public final int getStateNew() {
        return this.stateNew;
    }

    public IconTextBottomMenuView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.badgeHiddenState = 1;
        this.title = "";
        // stateNew starts equal to badgeHiddenState, but the badge view changes only when
        // setStateNew runs, and the constructor calls it only when attributes are given.
        this.stateNew = 1;
        View.inflate(context, R.layout.view_icon_text_bottom_menu, this);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.IconTextMenuView);
            // Falls back to -1 when the attribute is missing, and no drawable is loaded in that
            // case.
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            // An absent title attribute yields null, which replaces the empty default set above.
            setTitle(obtainStyledAttributes.getString(9));
            if (resourceId != -1) {
                setImage(AppCompatResources.getDrawable(getContext(), resourceId));
            }
            // A missing attribute defaults to 1, so the badge is hidden unless the XML supplies
            // another value.
            setStateNew(obtainStyledAttributes.getInt(1, 1));
            Drawable drawable = this.image;
            if (drawable != null) {
                ((AppCompatImageView) findCachedView(R.id.img_icon)).setImageDrawable(drawable);
            }
            TextView textView = (AppCompatTextView) findCachedView(R.id.txt_title);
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
        // A null result is cached but still counts as a miss above, so an id that is not in the
        // layout is looked up again each time.
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
