package lib.absenku.app.core.ui.checkin.tensor;

import app.ui.base.MvpPresenter;
import app.ui.base.MvpView;

/**
 * Presenter of the face-detection check-in experiment (InOutTensorActivity); the screen only
 * attaches itself to it.
 */
public interface InOutTensorPresenter extends MvpPresenter<MvpView> {
}
