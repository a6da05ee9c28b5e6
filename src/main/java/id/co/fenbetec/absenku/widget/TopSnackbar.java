/*
 * Shows a message strip pinned to the top of a chosen parent layout, with the shared
 * SnackbarManager deciding which one is visible. make() picks the parent and sets the text and
 * duration. show() files a record for managerCallback, and the manager later calls back into
 * showView or hideView. showView attaches the layout and starts the timeout; onViewHidden frees
 * the manager's slot, starts any queued record and detaches the layout. Every read or change of
 * manager state in this class happens while holding manager.lock.
 */
package id.co.fenbetec.absenku.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ui.widget.SnackbarManager;
import id.co.fenbetec.absenku.R;

/**
 * A snackbar shown at the top of the screen. make() finds the nearest CoordinatorLayout above the
 * given view (or the window's content frame), show() queues it with SnackbarManager, which shows
 * one at a time and ends it after its duration; dispatchDismiss() ends it at once. Dismiss events
 * as in the manager: 0 swipe, 2 timeout, 3 by the app, 4 replaced by the next one.
 */
public final class TopSnackbar {

    /**
     * These values are handed unchanged to the manager as the record's duration; this class never
     * reads them itself.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    public final ViewGroup parent;
    public final SnackbarLayout layout;
    /**
     * Left public and non-final so show() can be called again with a new value, which then updates
     * the live or queued record.
     */
    public int duration;

    /** Held here: the manager keeps only a weak reference to it. */
    public final SnackbarManager.Callback managerCallback = new SnackbarManager.Callback() {
        @Override
        public void dismiss(int event) {
            // Manager-driven hides take the same path as app-driven ones, so the manager's slot
            // and the view are cleared in one place.
            hideView(event);
        }

        @Override
        public void show() {
            showView();
        }
    };

    public TopSnackbar(ViewGroup parent) {
        this.parent = parent;
        // The layout is only built here; it stays detached until showView adds it to parent.
        this.layout = new SnackbarLayout(parent.getContext());
    }

    public static TopSnackbar make(View view, CharSequence text, int duration) {
        TopSnackbar snackbar = new TopSnackbar(findSuitableParent(view));
        snackbar.layout.messageView.setText(text);
        snackbar.duration = duration;
        return snackbar;
    }

    /**
     * Walks up through the parents of view. The first CoordinatorLayout is returned at once, and
     * so is a FrameLayout with the content id. Any other FrameLayout becomes the fallback, each
     * later one overwriting the last. Example: view in FrameLayout A in FrameLayout B, with no
     * coordinator or content frame above, gives B. With no frame at all, a ViewGroup view is its
     * own parent, else null.
     */
    public static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            Object next = current.getParent();
            // The root's parent is a ViewParent that is not a View, so the walk ends there.
            current = next instanceof View ? (View) next : null;
        }
        if (fallback == null && view instanceof ViewGroup) {
            fallback = (ViewGroup) view;
        }
        return fallback;
    }

    public View getView() {
        return layout;
    }

    public void show() {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // Already on screen: only the duration changes and the timeout restarts, so calling
            // show() again extends the display.
            if (manager.isCurrent(managerCallback)) {
                manager.currentSnackbar.duration = duration;
                manager.scheduleTimeout(manager.currentSnackbar);
                return;
            }
            if (manager.isNext(managerCallback)) {
                manager.nextSnackbar.duration = duration;
            } else {
                // A record queued for another snackbar is replaced here without its callback being
                // told.
                manager.nextSnackbar = new SnackbarManager.SnackbarRecord(duration, managerCallback);
            }
            // Another snackbar is showing and the manager is asked to end it with event 4. When
            // that returns true, this record waits in the queue and showNext is not called here.
            if (manager.currentSnackbar != null && manager.dismiss(manager.currentSnackbar, 4)) {
                return;
            }
            manager.currentSnackbar = null;
            manager.showNext();
        }
    }

    /** Ends this snackbar with the given event, whether it is showing or still queued. */
    public void dispatchDismiss(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            if (manager.isCurrent(managerCallback)) {
                manager.dismiss(manager.currentSnackbar, event);
            } else if (manager.isNext(managerCallback)) {
                manager.dismiss(manager.nextSnackbar, event);
            }
        }
    }

    public final void showView() {
        if (parent == null) {
            onViewHidden(1);
            return;
        }
        // The layout is added only once, so repeated showView calls do not throw for a child that
        // already has a parent.
        if (layout.getParent() == null) {
            ViewGroup.LayoutParams params;
            if (parent instanceof CoordinatorLayout) {
                CoordinatorLayout.LayoutParams coordinatorParams = new CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                coordinatorParams.gravity = Gravity.TOP;
                params = coordinatorParams;
            } else {
                params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
            }
            parent.addView(layout, params);
        }
        SnackbarManager manager = SnackbarManager.getInstance();
        // The timeout starts only after the view is attached, and only if this snackbar is still
        // the current one.
        synchronized (manager.lock) {
            if (manager.isCurrent(managerCallback)) {
                manager.scheduleTimeout(manager.currentSnackbar);
            }
        }
    }

    public final void hideView(int event) {
        onViewHidden(event);
    }

    /** Takes the view away and lets the manager show the next snackbar. */
    public final void onViewHidden(int event) {
        SnackbarManager manager = SnackbarManager.getInstance();
        synchronized (manager.lock) {
            // The pending timeout is cancelled by using the current record as the message token,
            // so a late timeout cannot end whatever is shown next.
            if (manager.isCurrent(managerCallback)) {
                manager.handler.removeCallbacksAndMessages(manager.currentSnackbar);
                manager.currentSnackbar = null;
                if (manager.nextSnackbar != null) {
                    manager.showNext();
                }
            } else if (manager.isNext(managerCallback)) {
                manager.nextSnackbar = null;
            }
        }
        // The layout is detached whatever the manager state was, so a snackbar that was only
        // queued ends up detached too.
        ViewGroup viewParent = (ViewGroup) layout.getParent();
        if (viewParent != null) {
            viewParent.removeView(layout);
        }
    }

    /** The snackbar's view: the message (id snackbar_text) and an action button (snackbar_action). */
    public static class SnackbarLayout extends LinearLayout {

        public final TextView messageView;
        public final Button actionView;

        public interface OnAttachListener {
        }

        public interface OnDetachListener {
        }

        public SnackbarLayout(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            setBackgroundColor(Color.parseColor("#323232"));
            // 12 dp converted to pixels; at density 2 that is 24 px on every side.
            int padding = Math.round(12 * getResources().getDisplayMetrics().density);
            setPadding(padding, padding, padding, padding);
            messageView = new TextView(context);
            messageView.setId(R.id.snackbar_text);
            messageView.setTextColor(Color.WHITE);
            // Width 0 with weight 1 lets the message take all the width the action button leaves.
            addView(messageView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            actionView = new Button(context);
            actionView.setId(R.id.snackbar_action);
            // Nothing in this class makes the button visible.
            actionView.setVisibility(GONE);
            addView(actionView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
