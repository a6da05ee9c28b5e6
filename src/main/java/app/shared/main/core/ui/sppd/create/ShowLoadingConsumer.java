/*
 * Subscribe-time hook that switches on the form's loading indicator.
 */
package app.shared.main.core.ui.sppd.create;

import id.co.fenbetec.absenku.ui.sppd.create.CreateSppdPresenterImp;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Shows the form's loading indicator when its origin-unit request starts. */
public final class ShowLoadingConsumer implements Consumer<Disposable> {
    private final CreateSppdPresenterImp presenter;

    public ShowLoadingConsumer(CreateSppdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Disposable disposable) {
        // Runs at subscription, before any answer arrives. The Disposable is not needed to show
        // the indicator.
        presenter.getView().showLoading();
    }
}
