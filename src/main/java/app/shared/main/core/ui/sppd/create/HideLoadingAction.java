package app.shared.main.core.ui.sppd.create;

import id.co.fenbetec.absenku.ui.sppd.create.CreateSppdPresenterImp;

import io.reactivex.functions.Action;

/** Hides the form's loading indicator when its origin-unit request ends, answered or failed. */
public final class HideLoadingAction implements Action {
    private final CreateSppdPresenterImp presenter;

    public HideLoadingAction(CreateSppdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        // Pairs with ShowLoadingConsumer and runs whether the request answered or failed.
        presenter.getView().hideLoading();
    }
}
