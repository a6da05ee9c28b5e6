/*
 * Runs when the attachment list is pulled to refresh. It hides the list and the information panel,
 * empties the adapter, and asks the presenter to load the attachments again for the id and tenant
 * flag in the activity's launch intent. The adapter and presenter are late-set fields of the
 * activity, so both must be assigned before a refresh fires.
 */
package app.attachment.list;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

import app.common.adapter.BaseListAdapter;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;

public final class AttachmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ListAttachmentActivity activity;

    public AttachmentRefreshListener(ListAttachmentActivity listAttachmentActivity) {
        this.activity = listAttachmentActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        RecyclerView recyclerView2 = (RecyclerView) this.activity.findCachedView(R.id.recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView2, "recycler_view");
        // 8 is View.GONE, so the list and the information panel both leave the layout during the
        // reload.
        recyclerView2.setVisibility(8);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) this.activity.findCachedView(R.id.view_information);
        Intrinsics.checkExpressionValueIsNotNull(linearLayoutCompat, "view_information");
        linearLayoutCompat.setVisibility(8);
        BaseListAdapter adapter = this.activity.adapter;
        // If the adapter is unassigned, an UninitializedPropertyAccessException is thrown and the
        // items are not cleared; the throw null after it is never reached.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.clearItems();
        ListAttachmentActivity listAttachmentActivity = this.activity;
        AttachmentPresenter presenter = listAttachmentActivity.presenter;
        // The adapter is cleared before this check, so an unassigned presenter fails after the
        // list is already empty.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // A missing "ID" extra passes null, and a missing "is_tenant" extra defaults to false.
        presenter.loadAttachments(listAttachmentActivity, listAttachmentActivity.getIntent().getStringExtra("ID"), Boolean.valueOf(this.activity.getIntent().getBooleanExtra("is_tenant", false)));
    }
}
