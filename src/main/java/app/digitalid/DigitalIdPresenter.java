/*
 * Presenter contract for the digital ID screen, adding a QR-code display request.
 */
package app.digitalid;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface DigitalIdPresenter extends MvpPresenter<DigitalIdView> {
  void showQrCode(Context context);
}
