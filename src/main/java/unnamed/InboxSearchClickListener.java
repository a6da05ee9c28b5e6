/*
 * Handles five controls of the inbox screen, chosen by mode. Mode 0 shows the host's picker bottom
 * sheet, 1 and 2 both dismiss it, 3 clears the search and 4 runs it. The clear and search paths
 * hide the list and set the query with the presenter's search(...) before calling loadInbox(...)
 * with the host. The query is therefore in place before the reload is requested.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.inbox.InboxPresenter;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.inbox.InboxActivity;

import kotlin.jvm.internal.Intrinsics;

public final class InboxSearchClickListener implements View.OnClickListener {
   /**
    * Cast to InboxActivity wherever it is used; any other type fails with a ClassCastException on
    * click.
    */
   public final Object host;
   public final int mode;

    @Override
    public final void onClick(View it) {
        // The nested ifs test mode in the order 0, 1, 2, 3, 4; a value outside that range reaches
        // throw null.
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // Clear: reset the query and reload the full inbox
                        RecyclerView recycler_view = (RecyclerView) ((InboxActivity) this.host).findCachedView(R.id.recycler_view);
                        // checkNotNullExpressionValue throws a NullPointerException naming the
                        // view if findCachedView returned null, instead of failing later on
                        // setVisibility.
                        Intrinsics.checkNotNullExpressionValue(recycler_view, "recycler_view");
                        recycler_view.setVisibility(View.GONE);
                        LinearLayoutCompat view_information = (LinearLayoutCompat) ((InboxActivity) this.host).findCachedView(R.id.view_information);
                        Intrinsics.checkNotNullExpressionValue(view_information, "view_information");
                        // Clearing also hides view_information, which the search path leaves
                        // untouched.
                        view_information.setVisibility(View.GONE);
                        ((AppCompatEditText) ((InboxActivity) this.host).findCachedView(R.id.txt_query)).setText("");
                        AppCompatImageView btn_clear = (AppCompatImageView) ((InboxActivity) this.host).findCachedView(R.id.btn_clear);
                        Intrinsics.checkNotNullExpressionValue(btn_clear, "btn_clear");
                        // The clear button hides itself once the field is emptied.
                        btn_clear.setVisibility(View.GONE);
                        ((InboxActivity) this.host).getPresenter().search("");
                        ((InboxActivity) this.host).getAdapter().clearItems();
                        ((InboxActivity) this.host).getPresenter().loadInbox((InboxActivity) this.host);
                    } else if (i == 4) {
                        // Search: the query needs at least three characters
                        InboxActivity inboxActivity2 = (InboxActivity) this.host;
                        // The keyboard closes before the length check, so it is hidden even when
                        // the query is too short.
                        inboxActivity2.hideKeyboard2();
                        AppCompatEditText txt_query = (AppCompatEditText) inboxActivity2.findCachedView(R.id.txt_query);
                        Intrinsics.checkNotNullExpressionValue(txt_query, "txt_query");
                        String s = String.valueOf(txt_query.getText());
                        // length > 2 requires three characters: "ab" shows the
                        // label_search_minimal warning, "abc" searches.
                        if(s.length()>2){
                            RecyclerView recycler_view2 = (RecyclerView) ((InboxActivity) this.host).findCachedView(R.id.recycler_view);
                            Intrinsics.checkNotNullExpressionValue(recycler_view2, "recycler_view");
                            recycler_view2.setVisibility(View.GONE);

                            InboxPresenter presenter = ((InboxActivity) this.host).getPresenter();
                            // The field is read again here rather than reusing s; both reads
                            // happen within the same click.
                            AppCompatEditText txt_query2 = (AppCompatEditText) ((InboxActivity) this.host).findCachedView(R.id.txt_query);
                            Intrinsics.checkNotNullExpressionValue(txt_query2, "txt_query");
                            presenter.search(String.valueOf(txt_query2.getText()));
                            ((InboxActivity) this.host).getPresenter().loadInbox((InboxActivity) this.host);
                        }else{
                            InboxActivity inboxActivity3 = (InboxActivity) this.host;
                            inboxActivity3.showWarningMessage(inboxActivity3.getString(R.string.label_search_minimal));
                        }
                    } else {
                        // Reached for any mode other than 0 to 4 and throws a
                        // NullPointerException.
                        throw null;
                    }
                } else {
                    ((InboxActivity) this.host).getPickerBottomSheet().dismiss();
                }
            } else {
                ((InboxActivity) this.host).getPickerBottomSheet().dismiss();
            }
        } else {
           ((InboxActivity) this.host).getPickerBottomSheet().show();
        }
    }

    public InboxSearchClickListener(int mode, Object host) {
        this.mode = mode;
        this.host = host;


    }
}
