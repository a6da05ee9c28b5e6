/*
 * Callbacks that the add-location presenter drives on its screen: toggling progress, filling or
 * clearing the office result list, and showing error or success messages.
 */
package app.addlocation;

import id.co.fenbetec.absenku.data.model.local.OfficeDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface AddLocationView extends MvpView {
    void showProgress();

    void hideProgress();

    void showOffices(ArrayList<OfficeDto> data);

    void clearOffices();

    void showErrorMessage3(String message);

    void showSuccessMessage2(String message);
}
