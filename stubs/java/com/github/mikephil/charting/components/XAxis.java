// Stand-in for MPAndroidChart (com.github.mikephil.charting, library com.github.PhilJay:MPAndroidChart
// v3.1.0, not served by the Maven registry), with only the members this app calls.
// The x axis: where its labels go.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private XAxisPosition mPosition = XAxisPosition.TOP;

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
