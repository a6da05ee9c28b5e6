/*
 * Item listener for filter chips. It casts the target to String, so any other target type throws
 * ClassCastException.
 */
package submission;

import android.view.View;

import app.common.adapter.OnItemActionListener;

public final class FilterItemListener implements OnItemActionListener {

    @Override
    public void onItemAction(int position, Object target, int actionId, View itemView, String json, boolean completed) {
        String item = (String) target;
    }
}
