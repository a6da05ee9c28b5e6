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
    void showMessage(String message);

    void showUnauthorized();

    void showPicker(ArrayList<SinglePickerListAbs> data);

    void addCompanion(Companion companion);

    void removeCompanion(int index);

    void removeAttachment(int adapterPosition);

    void showUploading();

    void hideUploading();

    void onUploadResult(boolean fileUploaded, ArrayList<UploadFileDto> uploadFileDto);

    void showDetailTripError();

    void showDestinationConflict();

    void showSubmitLoading();

    void hideSubmitLoading();

    void showSubmitSuccess();

    default void showList(ArrayList<? extends SinglePickerListAbs> items) {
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

    default void onSubmitSuccess() {
        showSubmitSuccess();
    }
}
