/*
 * Presenter contract for the edit-office screen: delete an office and reload the office list.
 */
package editoffice;

import app.ui.base.MvpPresenter;

public interface EditOfficeDataPresenter extends MvpPresenter<EditOfficeDataView> {
    void deleteOffice(String unix, String action, String officeId);

    void reloadOffices();

}
