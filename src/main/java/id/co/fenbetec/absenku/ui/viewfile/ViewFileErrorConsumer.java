/*
 * Error callback for the two downloadPdf requests. It ignores the Throwable it receives and shows
 * an error message that names the request and then lists the current user's organisation, email
 * and getTipePegawai value, separated by semicolons. Variant 0 labels the message for the IBC
 * request and variant 1 for the tenant request.
 */
package id.co.fenbetec.absenku.ui.viewfile;

import app.viewfile.ui.ViewFileView;

import io.reactivex.functions.Consumer;

import id.co.fenbetec.absenku.data.model.local.UserDto;

public final class ViewFileErrorConsumer<T> implements Consumer<T> {
    // which call site this instance serves
    public final int variant;
    public final Object presenter;

    public ViewFileErrorConsumer(int variant, Object presenter) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(T error) {
        switch(this.variant) {
            case 0: {
                ViewFilePresenterImp imp = (ViewFilePresenterImp)this.presenter;
                ViewFileView viewHelper = imp.getViewHelper();
                StringBuilder sb0 = new StringBuilder();
                sb0.append("viewFileIbcPdf;");
                // The user is read from the repository again for each field. When no user is
                // stored, each field appends the text "null", so the message reads
                // viewFileIbcPdf;null;null;null.
                UserDto user = imp.userRepository.getUser();
                sb0.append(user != null ? user.getOrganisasi() : null);
                sb0.append(";");
                UserDto user1 = imp.userRepository.getUser();
                sb0.append(user1 != null ? user1.getEmail() : null);
                sb0.append(";");
                UserDto user2 = imp.userRepository.getUser();
                sb0.append(user2 != null ? user2.getTipePegawai() : null);
                viewHelper.showErrorMessage(sb0.toString());
                return;
            }
            case 1: {
                ViewFilePresenterImp imp1 = (ViewFilePresenterImp)this.presenter;
                ViewFileView viewHelper1 = imp1.getViewHelper();
                StringBuilder sb3 = new StringBuilder();
                // Same layout as variant 0 but labelled for the tenant request, which downloadPdf
                // uses when the organisation is not exactly empty.
                sb3.append("getDownloadLampiranTenant;");
                UserDto user = imp1.userRepository.getUser();
                sb3.append(user != null ? user.getOrganisasi() : null);
                sb3.append(";");
                UserDto user1 = imp1.userRepository.getUser();
                sb3.append(user1 != null ? user1.getEmail() : null);
                sb3.append(";");
                UserDto user2 = imp1.userRepository.getUser();
                sb3.append(user2 != null ? user2.getTipePegawai() : null);
                viewHelper1.showErrorMessage(sb3.toString());
                return;
            }
            default: {
                // Any other variant throws a NullPointerException.
                throw null;
            }
        }
    }
}
