/*
 * Presenter for the Tensor screen that only hands the scheduler provider to its base class; the
 * injected repositories are accepted but not stored, so it adds no behaviour beyond the base
 * presenter.
 */
package id.co.fenbetec.absenku.ui.checkincheckout.tensor;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;

import javax.inject.Inject;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import lib.absenku.app.core.ui.checkin.tensor.InOutTensorPresenter;
import app.rx.scheduler.SchedulerProvider;
import app.ui.base.MvpView;

public final class InOutTensorPresenterImp extends BasePresenterImp<MvpView> implements InOutTensorPresenter {

  @Inject
  public InOutTensorPresenterImp(UserRepository userRepository,
      PresensiRepository referenceRepository, SchedulerProvider provider) {
    super(provider);
    new ArrayList<>();
  }
}
