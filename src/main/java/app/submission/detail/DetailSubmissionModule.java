/*
 * Dagger module for the submission detail screen. It builds the presenter from the user
 * repository, PresensiRepository and scheduler provider, and it builds a FileAttachmentAdapter
 * from the injected Context to list a submission's attached files.
 */
package app.submission.detail;

import android.content.Context;

import dagger.Provides;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.submission.detail.adapter.FileAttachmentAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.submission.detail.DetailSubmissionPresenterImp;

@dagger.Module
public final class DetailSubmissionModule {

  @Provides
  public final DetailSubmissionPresenter providePresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
    return new DetailSubmissionPresenterImp(userRepository, referenceRepository, provider);
  }

  @Provides
  public final FileAttachmentAdapter provideAttachmentAdapter(Context context) {
    return new FileAttachmentAdapter(context);
  }
}
