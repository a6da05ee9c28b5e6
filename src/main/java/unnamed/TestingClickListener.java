/*
 * Drives the search on the testing schedule screen. Code 0 opens DaftarActivity. Code 1 resets the
 * search: it hides recycler_view and view_information, empties txt_query and hides btn_clear, then
 * clears the presenter's query and the adapter's items and reloads the schedule. Code 2 hides the
 * keyboard and, when the query has at least three characters, hides recycler_view, passes the text
 * to searchSchedule and reloads. In both reload paths the query is set on the presenter before
 * loadSchedule is called.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.renvolia.DaftarActivity;
import id.co.fenbetec.absenku.ui.testingtraingteatment.testing.listjadwal.TestingActivity;
import testing.listjadwal.presenter.TestingPresenter;

import java.util.Objects;

public final class TestingClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to TestingActivity on every click, so any other type throws
     * ClassCastException at the first click.
     */
    public final Object activity;

    public TestingClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Codes other than 0, 1 or 2 raise NullPointerException through throw null.
                    throw null;
                }
                ((TestingActivity) this.activity).hideKeyboard2();
                AppCompatEditText appCompatEditText = (AppCompatEditText) ((TestingActivity) this.activity)
                        .findCachedViewById(R.id.txt_query);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText, "txt_query");
                // "ab" (length 2) only shows the label_search_minimal warning and leaves the list
                // and data alone, while "abc" goes on to search. Spaces count toward the three
                // characters.
                if (String.valueOf(appCompatEditText.getText()).length() < 3) {
                    TestingActivity testingActivity = (TestingActivity) this.activity;
                    testingActivity.showWarningMessage(testingActivity.getString(R.string.label_search_minimal));
                } else {
                    RecyclerView recyclerView = (RecyclerView) ((TestingActivity) this.activity)
                            .findCachedViewById(R.id.recycler_view);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recycler_view");
                    // recycler_view is hidden before the reload. This path does not clear the
                    // adapter's items, unlike the code-1 reset.
                    recyclerView.setVisibility(8);
                    TestingPresenter presenter = ((TestingActivity) this.activity).getPresenter();
                    AppCompatEditText appCompatEditText2 = (AppCompatEditText) ((TestingActivity) this.activity)
                            .findCachedViewById(R.id.txt_query);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatEditText2, "txt_query");
                    presenter.searchSchedule(String.valueOf(appCompatEditText2.getText()));
                    ((TestingActivity) this.activity).getPresenter().loadSchedule((TestingActivity) this.activity);
                }
            } else {
                // Reset path: the query becomes "" on the presenter, then the adapter's items are
                // cleared, then loadSchedule runs. So the reload happens with an empty search on
                // an empty adapter.
                RecyclerView recyclerView2 = (RecyclerView) ((TestingActivity) this.activity)
                        .findCachedViewById(R.id.recycler_view);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
                recyclerView2.setVisibility(8);
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ((TestingActivity) this.activity)
                        .findCachedViewById(R.id.view_information);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
                linearLayoutCompat.setVisibility(8);
                ((AppCompatEditText) ((TestingActivity) this.activity).findCachedViewById(R.id.txt_query))
                        .setText("");
                AppCompatImageView appCompatImageView = (AppCompatImageView) ((TestingActivity) this.activity)
                        .findCachedViewById(R.id.btn_clear);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "btn_clear");
                appCompatImageView.setVisibility(8);
                ((TestingActivity) this.activity).getPresenter().searchSchedule("");
                ((TestingActivity) this.activity).getAdapter().clearItems();
                ((TestingActivity) this.activity).getPresenter().loadSchedule((TestingActivity) this.activity);
            }
        } else {
            Activity testingActivity2 = (TestingActivity) this.activity;
            Objects.requireNonNull(DaftarActivity.Companion);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(testingActivity2, "context");
            // DaftarActivity is started with no extras and for no result.
            testingActivity2.startActivity(new Intent(testingActivity2, DaftarActivity.class));
        }
    }

}
