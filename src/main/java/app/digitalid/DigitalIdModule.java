/*
 * Dagger module for the digital ID screen. It builds the presenter from the user repository,
 * PresensiRepository and scheduler provider, and an UploadFileAdapter from the injected Context.
 * It also provides the QR-code dialog view, inflated from the activity.
 */
package app.digitalid;

import android.content.Context;
import android.view.View;

import dagger.Provides;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import j.a.a.a.a.upload.UploadFileAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.R;
import id.co.fenbetec.absenku.ui.digitalid.DigitalIdActivity;
import id.co.fenbetec.absenku.ui.digitalid.DigitalIdPresenterImp;

@dagger.Module
public final class DigitalIdModule {

  @Provides
  public final DigitalIdPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
    return new DigitalIdPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final UploadFileAdapter provideDialogHelper(Context context) {
    return new UploadFileAdapter(context);
  }

  @Provides
  public final View provideQrView(DigitalIdActivity activity) {
    // A null parent with attachToRoot false leaves the view detached, ready to be handed to a
    // dialog.
    return activity.getLayoutInflater().inflate(R.layout.view_qrcode_dialog, null, false);
  }
}
