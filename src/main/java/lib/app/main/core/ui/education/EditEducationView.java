package lib.app.main.core.ui.education;

import app.ui.base.MvpView;
import id.co.fenbetec.absenku.data.model.local.IjazahDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import java.util.ArrayList;

/**
 * What the education form shows: the stored education, the level picker, the uploaded diploma
 * files of a level, messages and the end of a successful save.
 */
public interface EditEducationView extends MvpView {

    void populateForm(ArrayList<String> data, ProfileDto profile, boolean isEdit);

    void showIjazahPicker(ArrayList<IjazahDto> data);

    /**
     * fileType is the level key, telling which level's list the files belong to.
     */
    void showUploadedFiles(boolean isSuccess, ArrayList<UploadFileDto> uploadFiles, String fileType);

    void onSaveSuccess(ProfileDto dto);

    void showMessage(String message);
}
