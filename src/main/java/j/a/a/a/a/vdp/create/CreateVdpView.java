/*
 * Create-screen requests, bound to CreateVdpPresenter callbacks: get the current user, download a
 * file by id, and submit a date, an Integer and a file.
 */
package j.a.a.a.a.vdp.create;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

public abstract interface CreateVdpView extends MvpPresenter<CreateVdpPresenter> {
    UserDto getCurrentUser(Context context);
    void downloadFile(Context context, String id);
    void submitVdp(Context context, String date, Integer jsonObject, String file);
}
