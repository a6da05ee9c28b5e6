/*
 * Contract for the add-location presenter: search offices by a query, and save an office by its
 * id, a request method and a uuid.
 */
package app.addlocation;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface AddLocationPresenter extends MvpPresenter<AddLocationView> {

    void searchLocation(Context context, String query);

    void saveOffice(Context context, String methodReq, String idKantor, String uuid);
}
