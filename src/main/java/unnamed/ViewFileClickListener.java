/*
 * From the file viewer, opens the attachment list (code 0) or the disposition screen (code 1).
 * Both are keyed by the activity's unixTime value, and only the attachment list also receives the
 * tenant flag taken from ibcData.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.ui.ibc.disposition.DispositionActivity;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;
import id.co.fenbetec.absenku.ui.viewfile.ViewFileActivity;

import java.util.Objects;

public final class ViewFileClickListener implements View.OnClickListener {

    // Selects which of the activity's click handlers runs
    public final int action;

    /**
     * Held as Object and cast to ViewFileActivity on every click, so any other type throws
     * ClassCastException at the first click.
     */
    public final Object activity;

    public ViewFileClickListener(int action, Object obj) {
        this.action = action;
        this.activity = obj;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        if (action == 0) {
            ViewFileActivity viewFileActivity = (ViewFileActivity) this.activity;
            ListAttachmentActivity.Companion companion = ListAttachmentActivity.Companion;
            String str = viewFileActivity.unixTime;
            IBCDto iBCDto = viewFileActivity.ibcData;
            // When ibcData is null, isTenant is null. A Boolean argument binds to putExtra(String,
            // Serializable), so the null is stored as it is rather than unboxed.
            Boolean isTenant = iBCDto != null ? iBCDto.isTenant() : null;
            Objects.requireNonNull(companion);
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(viewFileActivity, "context");
            Intent intent = new Intent(viewFileActivity, ListAttachmentActivity.class);
            // The receiver must read these values under the literal keys "ID" and "is_tenant".
            intent.putExtra("ID", str);
            intent.putExtra("is_tenant", isTenant);
            viewFileActivity.startActivity(intent);
        } else if (action == 1) {
            DispositionActivity.Companion companion2 = DispositionActivity.factory;
            ViewFileActivity viewFileActivity2 = (ViewFileActivity) this.activity;
            // The disposition screen gets only unixTime, through DispositionActivity's
            // createIntent.
            viewFileActivity2.startActivity(companion2.createIntent(viewFileActivity2, viewFileActivity2.unixTime));
        } else {
            // Codes other than 0 and 1 raise NullPointerException through throw null.
            throw null;
        }
    }

}
