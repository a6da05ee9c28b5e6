// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, library
// com.beloo.widget:ChipsLayoutManager 0.3.x, not served by the Maven registry), with only the
// members this app calls.
package com.beloo.widget.chipslayoutmanager.layouter.breaker;

public interface IRowBreaker {
    /** true to end the row after the item at this adapter position. */
    boolean isItemBreakRow(int position);
}
