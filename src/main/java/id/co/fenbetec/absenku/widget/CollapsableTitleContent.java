/*
 * Shows a header with title, sub title, arrow, add icon and divider line, and collapses or expands
 * another view that is found by id in this view's parent. State 0 means collapsed and any other
 * value means expanded; setState animates the arrow and slides the target through the shared
 * ViewAnimator instance. While collapsing is enabled, the header's click listener toggles the
 * state. The constructor applies XML attributes through the setters, and onAttachedToWindow
 * resolves the target once a parent exists.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import id.co.fenbetec.absenku.R;

import app.util.ViewAnimator;

import java.util.HashMap;

public final class CollapsableTitleContent extends FrameLayout {

    public String title = "";
    public String subTitle = "";
    /**
     * Last value given to setState; 0 is collapsed and any other value expanded.
     */
    public int state = 1;
    public boolean collapseEnable = true;

    /**
     * Id of the target view, which is looked up in the parent, not among this view's children.
     */
    public int collapsableViewId;
    public View collapsableView;

    public boolean addEnabled;

    public ImageView arrowImage;
    public ImageView addImage;
    public View viewLine;

    /**
     * State that a click sets when it expands the header.
     */
    public final int expandedState = 1;

    public HashMap $_$_original_Ids;

    public CollapsableTitleContent(Context context, AttributeSet attrs) {
        super(context, attrs);

        View.inflate(context, R.layout.view_collapsable_title_content, this);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CollapsableTitleContent);

            // Styleable indices are 2 for title, 1 for sub title, 0 for state, 3 for target id, 5
            // for collapse enable and 4 for add enabled.
            String ttle = array.getString(2);
            if (ttle == null) ttle = "";
            setTitle(ttle);

            String sbTitle = array.getString(1);
            if (sbTitle == null) sbTitle = "";
            setSubTitle(sbTitle);

            // These must be found before the setters below, which skip the arrow or line
            // visibility changes when these fields are null.
            arrowImage = findViewById(R.id.img_arrow);
            addImage = findViewById(R.id.img_add);

            viewLine = findViewById(R.id.view_line);

            // These run before there is a parent. The first setState therefore passes a null
            // target, and onAttachedToWindow applies a collapsed state to the target.
            setState(array.getInt(0, 1));
            // While unattached this only stores the id; the view itself is found in
            // onAttachedToWindow.
            setCollapsableViewId(array.getResourceId(3, 0));
            // Defaults to enabled, which installs the toggle listener and shows the arrow.
            setCollapseEnable(array.getBoolean(5, true));
            setAddEnabled(array.getBoolean(4, false));

            array.recycle();
        }
    }

    public final boolean getAddEnabled() {
        return addEnabled;
    }

    public final View getCollapsableView() {
        return collapsableView;
    }

    public final int getCollapsableViewId() {
        return collapsableViewId;
    }

    public final boolean getCollapseEnable() {
        return collapseEnable;
    }

    public final ImageView getImageAdd() {
        return addImage;
    }

    public final int getState() {
        return state;
    }

    public final String getSubTitle() {
        return subTitle;
    }

    public final String getTitle() {
        return title;
    }

    public final View getViewLine() {
        return viewLine;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        View parentView = (View) getParent();
        // Resolves the target among the parent's descendants now that a parent exists; null if the
        // id is not found there.
        collapsableView = parentView != null ? parentView.findViewById(collapsableViewId) : null;
        // An expanded state is not reapplied, so the target keeps whatever visibility it already
        // has.
        if (state == 0) {
            setState(state);
        }
    }

    public final void setAddEnabled(boolean value) {
        // Toggles the layout's img_add through the cache, not the view held in addImage.
        AppCompatImageView imageAdd = (AppCompatImageView) findCachedViewById(R.id.img_add);
        imageAdd.setVisibility(value ? VISIBLE : GONE);
        addEnabled = value;
    }

    public final void setCollapsableView(View value) {
        collapsableView = value;
    }

    public final void setCollapsableViewId(int value) {
        View parentView = (View) getParent();
        // If attached, the target is resolved at once; otherwise it stays null until
        // onAttachedToWindow uses the stored id.
        collapsableView = (parentView != null ? parentView.findViewById(value) : null);
        collapsableViewId = value;
    }

    public final void setCollapseEnable(boolean value) {
        // false removes the toggle listener and hides the arrow.
        if (value) {
            if (arrowImage != null) {
                arrowImage.setVisibility(VISIBLE);
            }

            // Tapping the header toggles between collapsed (0) and expanded.
            setOnClickListener(
                    new OnClickListener() {
                        public final void onClick(View view) {
                            // Toggles from the current state: 0 goes to expandedState 1, and any
                            // other value, such as 2, goes to 0.
                            setState(getState() == 0 ? expandedState : 0);
                        }
                    }
            );
        } else {
            if (arrowImage != null) {
                arrowImage.setVisibility(GONE);
            }
            setOnClickListener(null);
        }

        collapseEnable = value;
    }

    public final void setImageAdd(ImageView value) {
        this.addImage = value;
    }

    public final void setState(int value) {
        // Collapsing rotates the arrow back, slides the target away and shows the divider line;
        // expanding does the reverse. A null target is passed on to ViewAnimator as it is.
        if (value == 0) {
            ViewAnimator ac = ViewAnimator.instance;
            ac.animateRotation(arrowImage, false);
            ac.slideVertical(collapsableView, true);

            if (viewLine != null) {
                viewLine.setVisibility(VISIBLE);
            }
        } else {
            ViewAnimator ac = ViewAnimator.instance;
            ac.animateRotation(arrowImage, true);
            ac.slideVertical(collapsableView, false);

            if (viewLine != null) {
                viewLine.setVisibility(GONE);
            }
        }

        // The raw value is stored, so a non-zero value other than 1 still reads back unchanged.
        state = value;
    }

    public final void setSubTitle(String value) {
        AppCompatTextView txtSubTitle = (AppCompatTextView) findCachedViewById(R.id.txt_sub_title);
        txtSubTitle.setText(value);
        subTitle = value;
    }

    public final void setTitle(String value) {
        AppCompatTextView txtTitle = (AppCompatTextView) findCachedViewById(R.id.txt_title);
        txtTitle.setText(value);
        title = value;
    }

    public final void setViewLine(View value) {
        this.viewLine = value;
    }

    // Looks up a child view once and caches it by id.
    public View findCachedViewById(int id) {
        if (this.$_$_original_Ids == null)
            $_$_original_Ids = new HashMap<Integer, View>();

        View childView = (View) $_$_original_Ids.get(id);
        View view;

        if (childView == null) {
            // A null result is stored too, and since get then returns null, the lookup runs again
            // next time.
            view = findViewById(id);
            $_$_original_Ids.put(id, view);
        } else {
            view = childView;
        }

        return view;
    }
}
