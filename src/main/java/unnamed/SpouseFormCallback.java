/*
 * Validation callback that turns one of two forms on AddFamilyMemberActivity into a SpouseDto and
 * passes it to the presenter's saveSpouse. Both paths first need hasUploadedFiles to be true;
 * otherwise a warning is shown and nothing is saved. The selector-0 path reads the spouse-specific
 * fields, including a since date. The selector-1 path reads the general name and birth date fields
 * and leaves since empty. Both paths take the card number from the same txt_kartu_peserta field.
 */
package unnamed;

import app.util.DateUtils;
import app.util.FormValidator;
import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.ui.addfamilymember.AddFamilyMemberActivity;
import id.co.fenbetec.absenku.widget.InputEditText;

import kotlin.NoWhenBranchMatchedException;

public final class SpouseFormCallback implements FormValidator.ValidationCallback {
    // Chooses which form (0: spouse, 1: other member) this callback submits.
    public final int selector;
    public final Object host;

    public SpouseFormCallback(int selector, Object host) {
        this.selector = selector;
        this.host = host;
    }

    @Override
    public final void onValidated() {
        int selector = this.selector;
        // The type defaults to "K" and becomes "S" only when the host's isSpouseType flag is set,
        // on either path.
        String type = "K";
        if (selector != 0) {
            if (selector != 1) {
                throw null;
            }
            AddFamilyMemberActivity activity = (AddFamilyMemberActivity) this.host;
            if (activity.hasUploadedFiles) {
                SpouseDto dto = new SpouseDto();
                boolean isSpouseType = ((AddFamilyMemberActivity) this.host).isSpouseType;
                if (isSpouseType) {
                    type = "S";
                } else if (isSpouseType) {
                    throw new NoWhenBranchMatchedException();
                }
                dto.setType(type);
                dto.setName(((InputEditText) ((AddFamilyMemberActivity) this.host).findViewCached(R.id.txt_name)).getText());
                // The displayed date in "dd MMM yyyy" format is converted to "yyyy-MM-dd" for the
                // DTO.
                dto.setBirthDate(DateUtils.instance.convertDate(((InputEditText) ((AddFamilyMemberActivity) this.host)
                        .findViewCached(R.id.txt_birth_date)).getText(), "dd MMM yyyy", "yyyy-MM-dd"));
                // This form has no since field, so an empty string is sent.
                dto.setSince("");
                // The unix value is always the fixed string "0" on both paths.
                dto.setUnix("0");
                dto.setNoKartuPeserta(((InputEditText) ((AddFamilyMemberActivity) this.host).findViewCached(R.id.txt_kartu_peserta))
                        .getText());
                ((AddFamilyMemberActivity) this.host).getPresenter().saveSpouse((AddFamilyMemberActivity) this.host, dto);
            } else {
                // Without uploaded files nothing is built or sent, and only the warning string is
                // shown.
                activity.showWarningMessage(activity.getString(R.string.label_anda_belum_upload_file));
            }
            return;
        }
        AddFamilyMemberActivity activity = (AddFamilyMemberActivity) this.host;
        if (activity.hasUploadedFiles) {
            SpouseDto dto = new SpouseDto();
            boolean isSpouseType = ((AddFamilyMemberActivity) this.host).isSpouseType;
            if (isSpouseType) {
                type = "S";
            } else if (isSpouseType) {
                throw new NoWhenBranchMatchedException();
            }
            dto.setType(type);
            dto.setName(((InputEditText) ((AddFamilyMemberActivity) this.host).findViewCached(R.id.txt_name_spouse)).getText());
            DateUtils dateUtils = DateUtils.instance;
            dto.setBirthDate(dateUtils.convertDate(((InputEditText) ((AddFamilyMemberActivity) this.host).findViewCached(R.id.txt_birth_date_spouse))
                    .getText(), "dd MMM yyyy", "yyyy-MM-dd"));
            // The since date uses the same date format conversion as the birth date.
            dto.setSince(dateUtils.convertDate(((InputEditText) ((AddFamilyMemberActivity) this.host).findViewCached(R.id.txt_since_spouse)).getText(),
                    "dd MMM yyyy", "yyyy-MM-dd"));
            dto.setUnix("0");
            dto.setNoKartuPeserta(((InputEditText) ((AddFamilyMemberActivity) this.host).findViewCached(R.id.txt_kartu_peserta))
                    .getText());
            ((AddFamilyMemberActivity) this.host).getPresenter().saveSpouse((AddFamilyMemberActivity) this.host, dto);
        } else {
            activity.showWarningMessage(activity.getString(R.string.label_anda_belum_upload_file));
        }
    }

}
