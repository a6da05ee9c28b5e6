/*
 * Row click callback carrying the position, item, type and clicked view.
 */
package app.common.adapter;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(int position, T item, int type, View view);
}
