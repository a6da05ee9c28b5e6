// Stand-in for MPAndroidChart (com.github.mikephil.charting, library com.github.PhilJay:MPAndroidChart
// v3.1.0, not served by the Maven registry), with only the members this app calls.
// A part of the chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
