/*
 * Handles the colour swatches and the submit button of the message-creation screen. Modes 0, 1, 2,
 * 4, 5 and 6 each pass one swatch's check image, a colour resolved from resources and a matching
 * hex string to the host's selectColor. Mode 3 runs the host's form validator.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.util.FormValidator;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.message.create.CreateMessageActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MessageColorClickListener implements View.OnClickListener {
    /**
     * Cast to CreateMessageActivity in every case; a different host type fails with a
     * ClassCastException on click.
     */
    public final Object host;
    /**
     * Seven values, 0 to 6, are handled; mode 3 is the validator and sits between the swatch
     * modes.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CreateMessageActivity createMessageActivity = (CreateMessageActivity) this.host;
                // Throws a NullPointerException if the clicked view is null.
                Intrinsics.checkNotNullExpressionValue(view, "it");
               AppCompatImageView circle_salmon_check = (AppCompatImageView) ((CreateMessageActivity) this.host).findCachedView(R.id.circle_salmon_check);
                Intrinsics.checkNotNullExpressionValue(circle_salmon_check, "circle_salmon_check");
                // Each colour appears twice per case, once as a resource id and once as a hex
                // string, so changing a swatch means editing both here.
                createMessageActivity.selectColor(circle_salmon_check, ((CreateMessageActivity) this.host).getResources().getColor(R.color.salmon), "#fc8f6e");
                return;
            case 1:
                CreateMessageActivity createMessageActivity2 = (CreateMessageActivity) this.host;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppCompatImageView circle_watermelon_check = (AppCompatImageView) ((CreateMessageActivity) this.host).findCachedView(R.id.circle_watermelon_check);
                Intrinsics.checkNotNullExpressionValue(circle_watermelon_check, "circle_watermelon_check");
                createMessageActivity2.selectColor(circle_watermelon_check, ((CreateMessageActivity) this.host).getResources().getColor(R.color.wild_watermelon), "#f96f8c");
                return;
            case 2:
                CreateMessageActivity createMessageActivity3 = (CreateMessageActivity) this.host;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppCompatImageView circle_medium_state_check = (AppCompatImageView) ((CreateMessageActivity) this.host).findCachedView(R.id.circle_medium_state_check);
                Intrinsics.checkNotNullExpressionValue(circle_medium_state_check, "circle_medium_state_check");
                createMessageActivity3.selectColor(circle_medium_state_check, ((CreateMessageActivity) this.host).getResources().getColor(R.color.medium_slate_blue), "#8f81fe");
                return;
            case 3:
                FormValidator validator = ((CreateMessageActivity) this.host).validator;
                // A still-unset validator makes throwUninitializedPropertyAccessException throw
                // before validate() is reached, so the throw null after it is never executed.
                if (validator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("validator");
                    throw null;
                }
                validator.validate();
                return;
            case 4:
                CreateMessageActivity createMessageActivity4 = (CreateMessageActivity) this.host;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppCompatImageView circle_caroline_check = (AppCompatImageView) ((CreateMessageActivity) this.host).findCachedView(R.id.circle_caroline_check);
                Intrinsics.checkNotNullExpressionValue(circle_caroline_check, "circle_caroline_check");
                // Swatch numbering resumes at 4 after the validator at 3, so the swatch modes are
                // 0 to 2 and 4 to 6.
                createMessageActivity4.selectColor(circle_caroline_check, ((CreateMessageActivity) this.host).getResources().getColor(R.color.carolina_blue), "#83a6eb");
                return;
            case 5:
                CreateMessageActivity createMessageActivity5 = (CreateMessageActivity) this.host;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppCompatImageView circle_royal_blue_check = (AppCompatImageView) ((CreateMessageActivity) this.host).findCachedView(R.id.circle_royal_blue_check);
                Intrinsics.checkNotNullExpressionValue(circle_royal_blue_check, "circle_royal_blue_check");
                // This swatch takes the theme's colorPrimary resource rather than a named colour.
                createMessageActivity5.selectColor(circle_royal_blue_check, ((CreateMessageActivity) this.host).getResources().getColor(R.color.colorPrimary), "#306bdd");
                return;
            case 6:
                CreateMessageActivity createMessageActivity6 = (CreateMessageActivity) this.host;
                Intrinsics.checkNotNullExpressionValue(view, "it");
                AppCompatImageView circle_robbin_egg_check = (AppCompatImageView) ((CreateMessageActivity) this.host).findCachedView(R.id.circle_robbin_egg_check);
                Intrinsics.checkNotNullExpressionValue(circle_robbin_egg_check, "circle_robbin_egg_check");
                createMessageActivity6.selectColor(circle_robbin_egg_check, ((CreateMessageActivity) this.host).getResources().getColor(R.color.robbins_egg_blue), "#1ec1c3");
                return;
            default:
                // Any mode outside 0 to 6 throws a NullPointerException.
                throw null;
        }
    }

    /**
     * Argument order is mode, then host.
     */
    public MessageColorClickListener(int mode, Object host) {
       this.mode = mode;
    this.host = host;

    }
}
