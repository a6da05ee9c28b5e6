/*
 * Callbacks that the edit-office presenter uses to show errors, messages and the office list, or
 * to request a refresh.
 */
package editoffice;

import id.co.fenbetec.absenku.data.model.local.OfficeDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface EditOfficeDataView extends MvpView {

    void showError(String message);

    void showMessage(String message);

    void showOffices(ArrayList<OfficeDto> realOffices);

    void refreshOffices();

}
