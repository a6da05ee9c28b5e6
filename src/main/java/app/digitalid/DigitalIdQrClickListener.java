/*
 * Click listener that asks the digital ID activity's presenter to show the QR code, passing the
 * activity as the Context. The presenter field must be set before the first click.
 */
package app.digitalid;

import android.view.View;

import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;

public final class DigitalIdQrClickListener implements View.OnClickListener {
    public final DigitalIdActivity activity;

    public DigitalIdQrClickListener(DigitalIdActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DigitalIdPresenter presenter = activity.presenter;
        presenter.showQrCode(activity);
    }
}
