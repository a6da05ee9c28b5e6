// Stand-in for MPAndroidChart (com.github.mikephil.charting, library com.github.PhilJay:MPAndroidChart
// v3.1.0, not served by the Maven registry), with only the members this app calls.
// The description text; this stand-in draws none, so only its switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
