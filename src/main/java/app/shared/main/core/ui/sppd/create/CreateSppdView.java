package app.shared.main.core.ui.sppd.create;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.Companion;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.other.SinglePickerListAbs;

import java.util.ArrayList;

/**
 * The business-trip (SPPD) request form (CreateSppdActivity). The default methods are the names
 * CreateSppdPresenterImp calls the same steps by.
 */
public interface CreateSppdView extends MvpView {
    /** A message from the server or about the data, shown as the screens show an error. */
    default void showMessage(String message) {
        // Server and data messages share the error display, so the user cannot tell them from
        // failures.
        showErrorMessage(message);
    }

    /** An answer the server refused for the signed-in user (401), shown as a 401 failure is. */
    default void showUnauthorized() {
        // A 401 goes to showNoInternet; this interface has no display of its own for it.
        showNoInternet();
    }

    void showPicker(ArrayList<SinglePickerListAbs> data);

    void addCompanion(Companion companion);

    void removeCompanion(int index);

    void removeAttachment(int adapterPosition);

    void showUploading();

    void hideUploading();

    void onUploadResult(boolean fileUploaded, ArrayList<UploadFileDto> uploadFileDto);

    void showDetailTripError();

    void showSubmitLoading();

    void hideSubmitLoading();

    void showSubmitSuccess();

    default void showList(ArrayList<? extends SinglePickerListAbs> items) {
        // Copies into a new list, so a list of any SinglePickerListAbs subtype fits showPicker,
        // and changes to items afterwards do not reach the picker.
        showPicker(new ArrayList<>(items));
    }

    default void onCompanionAdded(Companion companion) {
        addCompanion(companion);
    }

    default void onCompanionRemoved(int index) {
        removeCompanion(index);
    }

    default void onAttachmentRemoved(int index) {
        removeAttachment(index);
    }

    default void showUploadedFiles(boolean fileUploaded, ArrayList<UploadFileDto> files) {
        onUploadResult(fileUploaded, files);
    }

    /** A destination of the trip still lacks its province, city, transportation or start date. */
    default void showDestinationConflict() {
        // Uses the same display as showDetailTripError.
        showDetailTripError();
    }

    default void onSubmitSuccess() {
        showSubmitSuccess();
    }
}
