// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager, library
// com.beloo.widget:ChipsLayoutManager 0.3.x, not served by the Maven registry), with only the
// members this app calls.
package com.beloo.widget.chipslayoutmanager.gravity;

public interface IChildGravityResolver {
    /** The Gravity of the item at this adapter position inside its row. */
    int getItemGravity(int position);
}
