/*
 * Operations the add-family-member screen asks of its presenter, which is paired with
 * FamilyMemberView: uploading a file, saving a spouse record and reading the current user.
 */
package family.member;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.SpouseDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import app.ui.base.MvpPresenter;

import java.io.File;

public interface FamilyMemberPresenter extends MvpPresenter<FamilyMemberView> {
    void uploadFile(Context context, File file, String fileName, String category, boolean isPrimary);
    void saveSpouse(Context context, SpouseDto spouseDto);
    UserDto getCurrentUser(Context context);
}
