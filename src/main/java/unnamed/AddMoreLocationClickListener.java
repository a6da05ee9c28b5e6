/*
 * Click handler shared by controls of the add-location activity, with the selector set at
 * construction picking the action. Selector 0 resets the search by hiding the office list and the
 * clear button and emptying the query field. Selector 1 hides the keyboard and asks the activity's
 * presenter to search for the typed query. The host must be an AddMoreLocationActivity, and any
 * other selector value throws a NullPointerException.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.addlocation.AddLocationPresenter;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.addmorelocation.AddMoreLocationActivity;

public final class AddMoreLocationClickListener implements View.OnClickListener {
    // Chooses which of the shared click actions this instance runs.
    public final int selector;
    public final Object host;

    public AddMoreLocationClickListener(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int selector = this.selector;
        if (selector != 0) {
            if (selector != 1) {
                throw null;
            }
            ((AddMoreLocationActivity) this.host).hideKeyboard();
            AddMoreLocationActivity activity = (AddMoreLocationActivity) this.host;
            AddLocationPresenter presenter = activity.presenter;
            // The presenter is a late-initialised field. If the activity has not set it yet,
            // Kotlin's uninitialized-property exception is thrown.
            if (presenter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            AppCompatEditText queryText = (AppCompatEditText) activity.findViewCached(R.id.txt_query);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(queryText, "txt_query");
            // The activity is passed as the first argument, and the query field's text is
            // converted to a String.
            presenter.searchLocation(activity, String.valueOf(queryText.getText()));
            return;
        }
        ViewGroup officeList = (RecyclerView) ((AddMoreLocationActivity) this.host).findViewCached(R.id.recycler_view_office);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(officeList, "recycler_view_office");
        // 8 is View.GONE, so the list also gives up its layout space, not just its visibility.
        officeList.setVisibility(8);
        ((AppCompatEditText) ((AddMoreLocationActivity) this.host).findViewCached(R.id.txt_query)).setText("");
        ImageView clearButton = (AppCompatImageView) ((AddMoreLocationActivity) this.host).findViewCached(R.id.btn_clear);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(clearButton, "btn_clear");
        // The clear button is hidden together with the emptied query, since there is nothing left
        // to clear.
        clearButton.setVisibility(8);
    }

}
