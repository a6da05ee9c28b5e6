package id.co.fenbetec.absenku.ui.checkincheckout.tensor;

import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;

import javax.inject.Inject;

import lib.absenku.app.core.data.repository.ReferenceRepository;
import lib.absenku.app.core.data.repository.UserRepository;
import lib.absenku.app.core.ui.checkin.tensor.InOutTensorPresenter;
import lib.absenku.app.core.util.rx.SchedulerProvider;

public final class InOutTensorPresenterImp extends BasePresenterImp<Object> implements InOutTensorPresenter {

  @Inject
  public InOutTensorPresenterImp(UserRepository userRepository,
      ReferenceRepository referenceRepository, SchedulerProvider provider) {
    super(provider);
    new ArrayList<>();
  }
}
