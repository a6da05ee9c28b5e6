package lib.app.main.core.ui.education;

import android.content.Context;

import app.ui.base.MvpPresenter;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiUpdateRequest;
import id.co.fenbetec.absenku.data.model.local.IjazahDto;
import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import java.io.File;

/**
 * Education form: the diploma levels to pick from, the employee's stored education and diploma
 * files, uploads of new diploma files and the save.
 */
public interface EditEducationPresenter extends MvpPresenter<EditEducationView> {

    void bind(Context ctx, ProfileDto profile);

    ProfileDto getLocalProfile();

    void loadIjazahOptions(Context ctx);

    IjazahDto findIjazah(Context ctx, String ijazahName);

    /**
     * ValidatorListener reads a null or empty result as no file uploaded for that level.
     */
    String getIjazahValue(String ijazahName);

    void showIjazahPicker(Context ctx);

    void loadIjazahFile(Context ctx, String path, String level);

    void saveFileUrl(Context ctx, String url, String level);

    /**
     * Names the level the next uploadFile result is filed under.
     */
    void setUploadKey(String keyUpload);

    /**
     * keyUpload is one of the level keys, from "SMA" to "S3".
     */
    void uploadFile(Context ctx, File file, String nameFile, String keyUpload, boolean isImage);

    void updateEducation(Context ctx, PegawaiUpdateRequest request);
}
