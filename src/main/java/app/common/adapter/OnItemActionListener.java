/*
 * Row callback carrying position, item, type, view, action string and checked flag.
 */
package app.common.adapter;

import android.view.View;

public interface OnItemActionListener<T> {
    void onItemAction(int position, T item, int type, View view, String action, boolean checked);
}
