// Stand-in for MPAndroidChart (com.github.mikephil.charting, library com.github.PhilJay:MPAndroidChart
// v3.1.0, not served by the Maven registry), with only the members this app calls.
// A y axis (the chart keeps a left and a right one).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
