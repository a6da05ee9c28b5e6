/*
 * Presenter contract for the detail screen: showing a profile, with a flag for detail, and opening
 * the device list for an id.
 */
package dradabex.detail;

import android.content.Context;

import id.co.fenbetec.absenku.data.model.local.ProfileDto;

import app.ui.base.MvpPresenter;

public interface DradabexDetailPresenter extends MvpPresenter<DradabexDetailView> {
    void showProfileDetail(Context context, ProfileDto profile, Boolean showDetail);
    void openDeviceList(Context context, String id);
}
