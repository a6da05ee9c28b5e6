package app.shared.main.core.ui.sppd.create;

import id.co.fenbetec.absenku.ui.sppd.create.CreateSppdPresenterImp;

import io.reactivex.functions.Consumer;

/** A failed request for the employee's origin unit, handled as the presenter handles any failure. */
public final class UnitAsalError implements Consumer<Throwable> {
    private final CreateSppdPresenterImp presenter;

    public UnitAsalError(CreateSppdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable error) {
        // The same handleError as the other requests of the form, with no step of its own.
        presenter.handleError(error);
    }
}
