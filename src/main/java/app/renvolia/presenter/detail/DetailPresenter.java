/*
 * Detail screen presenter: returns the current user directly. It also deletes a file, downloads a
 * file or submits an approval with status and remarks, each for the record named by unix.
 */
package app.renvolia.presenter.detail;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

public interface DetailPresenter extends MvpPresenter<DetailView> {
    UserDto getUser(Context receiver);

    void deleteFile(Context receiver, String unix);

    void submitApproval(Context receiver, String unix, String status, String remarks);

    void downloadFile(Context receiver, String unix);
}
