/*
 * Presenter contract for the disposition screen: it loads the selectable actions and submits a
 * disposition built from string arguments.
 */
package app.disposition;

import android.content.Context;

import app.ui.base.MvpPresenter;

public interface DispositionPresenter extends MvpPresenter<DispositionView> {
    void submitDisposition(Context context, String employeeIds, String uniqueId, String comment, String actionNames);

    void loadActions();
}
