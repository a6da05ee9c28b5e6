// Stand-in for AndroidSlidingUpPanel (com.sothree.slidinguppanel, library
// com.sothree.slidinguppanel:library 3.4.0; the registry serves it, but not the legacy support
// libraries 26.0.2 it is built on). A FrameLayout whose first child is the main content and whose
// second child is the panel: EXPANDED shows the panel over the content, COLLAPSED and HIDDEN take
// it away; the state is read and set with getPanelState / setPanelState.
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState { EXPANDED, COLLAPSED, ANCHORED, HIDDEN, DRAGGING }

    private PanelState panelState = PanelState.COLLAPSED;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING) {
            throw new IllegalArgumentException("Panel state cannot be null or DRAGGING.");
        }
        panelState = state;
        applyState();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        applyState();
    }

    private void applyState() {
        if (getChildCount() < 2) {
            return;
        }
        View panel = getChildAt(1);
        panel.setVisibility(panelState == PanelState.EXPANDED || panelState == PanelState.ANCHORED
                ? View.VISIBLE : View.GONE);
    }
}
