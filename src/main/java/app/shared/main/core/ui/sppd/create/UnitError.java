package app.shared.main.core.ui.sppd.create;

import id.co.fenbetec.absenku.ui.sppd.create.CreateSppdPresenterImp;

import io.reactivex.functions.Consumer;

/** A failed request for the units, handled as the presenter handles any failure. */
public final class UnitError implements Consumer<Throwable> {
    private final CreateSppdPresenterImp presenter;

    public UnitError(CreateSppdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        // The same handleError as the form's other requests; nothing here retries.
        presenter.handleError(error);
    }
}
