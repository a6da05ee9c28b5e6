/*
 * Presenter contract for the QR scan screen: it returns the current user for a context and submits
 * a scanned token, id and coordinates as strings.
 */
package app.scanqrcode;

import android.content.Context;

import app.ui.base.MvpPresenter;

import id.co.fenbetec.absenku.data.model.local.UserDto;

public interface ScanQrcodePresenter extends MvpPresenter<ScanQrcodeView> {

    UserDto getUser(Context context);
    void submitLocation(Context context, String accessToken, String presensiId, String latitude, String longitude);
}
