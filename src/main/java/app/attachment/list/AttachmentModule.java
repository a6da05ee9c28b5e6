/*
 * Dagger module that supplies the attachment list screen's objects: a list adapter built from a
 * Context, a progress dialog bound to the ListAttachmentActivity, and the AttachmentPresenter as a
 * ListAttachmentPresenterImp over the user and presence repositories and the scheduler provider.
 * Each provider rejects a null argument with Kotlin's parameter check before it builds anything.
 */
package app.attachment.list;

import android.app.ProgressDialog;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.ui.adapter.LampiranListAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentActivity;
import id.co.fenbetec.absenku.ui.ibc.listattachment.ListAttachmentPresenterImp;

@Module
public final class AttachmentModule {
    @Provides
    public final LampiranListAdapter provideLampiranListAdapter(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return new LampiranListAdapter(context);
    }

    @Provides
    public final ProgressDialog provideProgressDialog(ListAttachmentActivity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        ProgressDialog progressDialog = new ProgressDialog(activity);
        // The dialog is indeterminate, so it shows only a spinner. Because it is not cancelable,
        // back and outside taps cannot dismiss it, and code must hide it.
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * This method is unscoped, so Dagger calls it for every injection request and each request
     * gets its own presenter.
     */
    @Provides
    public final AttachmentPresenter provideAttachmentPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");
        return new ListAttachmentPresenterImp(userRepository, referenceRepository, provider);
    }
}
