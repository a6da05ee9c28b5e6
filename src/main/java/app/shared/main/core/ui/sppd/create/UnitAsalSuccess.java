/*
 * Consumer of the origin-unit answer. On status 200 it copies the province, city and unit into the
 * presenter's current SppdDetailDto in place. It shows nothing on success.
 */
package app.shared.main.core.ui.sppd.create;

import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.SppdDetailDto;
import id.co.fenbetec.absenku.data.model.local.SppdLocationDto;
import id.co.fenbetec.absenku.data.model.local.SppdUnitAsal;
import id.co.fenbetec.absenku.data.model.local.Unit;
import id.co.fenbetec.absenku.ui.sppd.create.CreateSppdPresenterImp;

import io.reactivex.functions.Consumer;

/**
 * The employee's origin unit: a form whose trip has no origin yet starts from the unit's
 * province, city and unit; an answer other than 200 shows its message.
 */
public final class UnitAsalSuccess implements Consumer<BaseResponse<SppdUnitAsal>> {
    private final CreateSppdPresenterImp presenter;

    public UnitAsalSuccess(CreateSppdPresenterImp presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(BaseResponse<SppdUnitAsal> response) {
        // Any status other than 200 shows the message and leaves the form untouched.
        if (response.getStatus() != 200) {
            presenter.getView().showMessage(response.getMessage());
            return;
        }
        SppdUnitAsal origin = response.getData();
        SppdDetailDto detail = presenter.getDetail();
        // An existing unitFrom is kept, for example a trip already filled in, so the server's unit
        // never overwrites it. Null data is dropped silently.
        if (origin == null || detail.getUnitFrom() != null) {
            return;
        }
        // The province gets parent id 0, and the city below gets the province's id as its parent.
        detail.setProvinceFrom(new SppdLocationDto(origin.getProvinceId(), origin.getProvinceName(), 0, false));
        detail.setCityFrom(new SppdLocationDto(origin.getCityId(), origin.getCityName(), origin.getProvinceId(), false));
        // unitFrom is set last, together with the two locations. Because it is also the guard
        // above, a later answer skips all three.
        detail.setUnitFrom(new Unit(origin.getId(), origin.getUnitName()));
    }
}
