/*
 * Presenter contract for the register screen, bound to the GalveRoView contract. It loads a detail
 * by id, records the chosen type and result, and handles file picking and upload. It also submits
 * the attendance form and saves a draft.
 */
package app.galvero.listener;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.io.File;

public interface GalveRoPresenter extends MvpPresenter<GalveRoView> {

    UserDto getUser(Context context);

    void loadDetail(Context context, Integer id);

    void selectType(String type);
    void selectResult(String type);
    void openFilePicker(Context context);
    void uploadFileToServer(Context context, File file, String filePath, String message, boolean isSubmission);
    void submitAttendance(Context context, String place, String symptomsDate, String testDate, Integer id);
    void uploadFile(Context context, String filePath);
    void saveDraft(Context context, boolean isHasFileUploaded);
    Boolean isFileUploaded(Context context);
}
