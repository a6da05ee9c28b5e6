/*
 * Builds a button from an inflated layout that shows a label, an optional sub label, an optional
 * icon and a progress bar, and swaps the labels for the progress bar while loading. The
 * constructor reads the XML attributes and applies them through the same public setters that
 * callers use, so text, style, image and loading state all go through one path. Taps land on the
 * inner layout_main and are forwarded to the listener stored by setOnClickListener, with this
 * widget as the view argument. Child views are fetched through findCachedViewById, whose map every
 * setter shares.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import id.co.fenbetec.absenku.R;


import java.util.HashMap;

public final class ButtonLoadingGoogle extends LinearLayout {

    /**
     * Receives taps forwarded from layout_main; it is never attached to this view itself, so the
     * root's own click handling is not used.
     */
    public View.OnClickListener clickListener;
    /**
     * Last value passed to setStyle; 1 until then, which setStyle treats as the default white
     * style.
     */
    public int style = 1;

    /**
     * Drawable last given to setImage, kept so getImage can return it.
     */
    public Drawable image;

    /**
     * Child view cache keyed by id, created lazily by findCachedViewById.
     */
    public HashMap $_$_original_Ids;

    public ButtonLoadingGoogle(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation must come first: every setter below looks up children of this layout, and
        // before inflation those lookups would find nothing.
        View.inflate(context, R.layout.view_loading_button_google, this);
        // Starts idle: labels shown, progress bar gone, inner layout clickable.
        setLoading(false);

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ButtonLoadingGoogle);
            // Styleable indices used here are 3 for the image resource, 0 for text, 2 for the
            // loading flag and 1 for style; -1 marks a missing image.
            int imageId = ta.getResourceId(3, -1);
            String text = ta.getString(0);
            if (text == null) text = "";
            setText(text);
            setSubText("");
            // Defaults to not loading when the attribute is absent.
            setLoading(ta.getBoolean(2, false));
            setStyle(ta.getInt(1, 1));
            // Only a real resource id is resolved; AppCompatResources can also load vector
            // drawables.
            if (imageId != -1) setImage(AppCompatResources.getDrawable(getContext(), imageId));

            if (image != null) {
                AppCompatImageView imgIcon = (AppCompatImageView) findCachedViewById(R.id.img_icon);
                imgIcon.setImageDrawable(image);
            }

            LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);

            // Forwarding is installed on layout_main because setLoading toggles that view's
            // clickable flag, so while it is unclickable its taps do not reach clickListener.
            layout_main.setOnClickListener(
                    new android.view.View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // A tap before any listener is set does nothing.
                            if (clickListener != null) {
                                clickListener.onClick(ButtonLoadingGoogle.this);
                            }
                        }

                    }
            );

            // Returns the TypedArray to the system pool; it must not be read after this.
            ta.recycle();
        }
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final int getStyle() {
        return this.style;
    }

    public final String getSubText() {
        // Reads the shown text back from the view, so it reflects whatever setSubText last wrote.
        return ((TextView) findCachedViewById(R.id.txt_sub_label)).getText().toString();
    }

    public final String getText() {
        return ((TextView) findCachedViewById(R.id.txt_label)).getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        TextView txtLabel = (TextView) findCachedViewById(R.id.txt_label);
        // Only the main label follows the enabled flag; the sub label is left as it is.
        txtLabel.setEnabled(enabled);

        // Enabling reruns setLoading with the progress bar's current visibility, while disabling
        // only hides the bar. Example: while loading, disabling hides the bar and leaves the
        // labels hidden; enabling then finds the bar gone, calls setLoading(false) and shows the
        // labels again, ending the loading state.
        if (enabled) {
            ProgressBar pbLoading = (ProgressBar) findCachedViewById(R.id.pb_loading);
            setLoading(pbLoading.getVisibility() == View.VISIBLE);
        } else {
            ProgressBar pbLoading = (ProgressBar) findCachedViewById(R.id.pb_loading);
            pbLoading.setVisibility(GONE);
        }
    }

    /**
     * Updates both the icon view and the image field so getImage matches what is shown.
     */
    public final void setImage(Drawable value) {
        AppCompatImageView imgIcon = (AppCompatImageView) findCachedViewById(R.id.img_icon);
        imgIcon.setImageDrawable(value);
        this.image = value;
    }

    public final void setLoading(boolean value) {
        // Loading hides both labels, shows the spinner and makes layout_main unclickable, so its
        // taps stop reaching clickListener.
        if (value) {

            TextView textLabel = (TextView) findCachedViewById(R.id.txt_label);
            textLabel.setVisibility(GONE);

            TextView textSubLabel = (TextView) findCachedViewById(R.id.txt_sub_label);
            textSubLabel.setVisibility(GONE);


            ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.pb_loading);
            progressBar.setVisibility(VISIBLE);

            LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);
            layout_main.setClickable(false);
        } else {
            // Idle restores clickability on this view and on layout_main and shows both labels;
            // the sub label is shown whatever its text, since only setSubText hides it for empty
            // text.
            setClickable(true);

            TextView textLabel = (TextView) findCachedViewById(R.id.txt_label);
            textLabel.setVisibility(VISIBLE);

            TextView textSubLabel = (TextView) findCachedViewById(R.id.txt_sub_label);
            textSubLabel.setVisibility(VISIBLE);

            ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.pb_loading);
            progressBar.setVisibility(GONE);

            LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);
            layout_main.setClickable(true);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Stores the listener instead of calling super, so it only fires through layout_main's
        // forwarder.
        clickListener = listener;
    }

    public final void setStyle(int value) {
        // Styles 2 to 5 pick the blue, transparent, manatee and primary oval backgrounds; any
        // other value, including the default 1, gets the white oval with black text. The spinner
        // is tinted white in every branch.
        switch (value) {
            case 2: {
                LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);
                layout_main.setBackgroundResource(R.drawable.bg_button_oval_blue);

                TextView txtLabel = (TextView) findCachedViewById(R.id.txt_label);
                txtLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.pb_loading);
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

                break;
            }

            case 3: {
                LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);
                layout_main.setBackgroundResource(R.drawable.bg_button_oval_transparent);

                TextView textLabel = (TextView) findCachedViewById(R.id.txt_label);
                // Style 3 uses a color state list, so its label color can follow the view's state,
                // such as enabled.
                textLabel.setTextColor(getResources().getColorStateList(R.color.textcolor));

                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.pb_loading);
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);
                break;
            }

            case 4: {
                LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);
                layout_main.setBackgroundResource(R.drawable.bg_button_oval_manatee);

                TextView txtLabel = (TextView) findCachedViewById(R.id.txt_label);
                txtLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.pb_loading);
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

                break;
            }

            case 5: {
                LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);
                layout_main.setBackgroundResource(R.drawable.bg_button_oval_primary);

                TextView txtLabel = (TextView) findCachedViewById(R.id.txt_label);
                txtLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.pb_loading);
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

                break;
            }

            default: {
                LinearLayout layout_main = (LinearLayout) findCachedViewById(R.id.layout_main);
                layout_main.setBackgroundResource(R.drawable.bg_button_oval_white);

                TextView txtLabel = (TextView) findCachedViewById(R.id.txt_label);
                txtLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.black));

                ProgressBar progressBar = (ProgressBar) findCachedViewById(R.id.pb_loading);
                progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.white), PorterDuff.Mode.SRC_IN);

                break;
            }
        }

        // The raw value is stored even when it fell to the default branch; for example setStyle(9)
        // draws the white style and getStyle then returns 9.
        this.style = value;
    }

    public final void setSubText(String value) {
        TextView txtSubLabel = (TextView) findCachedViewById(R.id.txt_sub_label);
        txtSubLabel.setText(value);

        TextView txtSubLabel2 = (TextView) findCachedViewById(R.id.txt_sub_label);
        // Text length drives visibility: empty text hides the sub label and any text shows it. A
        // null value throws here.
        txtSubLabel2.setVisibility(value.length() > 0 ? VISIBLE : GONE);
    }

    public final void setText(String value) {
        TextView textLabel = (TextView) findCachedViewById(R.id.txt_label);
        textLabel.setText(value);
    }

    // Looks up a child view once and caches it by id.
    public View findCachedViewById(int id) {
        if (this.$_$_original_Ids == null)
            this.$_$_original_Ids = new HashMap<Integer, View>();
        View childView = (View) this.$_$_original_Ids.get(id);
        View view;
        // A null lookup is stored too, but get then returns null again, so the next call repeats
        // findViewById instead of using the cache.
        if (childView == null) {
            view = this.findViewById(id);
            this.$_$_original_Ids.put(id, view);
        } else {
            view = childView;
        }
        return view;
    }
}
