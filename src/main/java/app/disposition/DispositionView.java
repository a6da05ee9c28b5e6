/*
 * View contract the disposition presenter drives: it toggles loading and progress indicators,
 * shows the action list, and reports errors or success as messages.
 */
package app.disposition;

import id.co.fenbetec.absenku.data.model.local.ActionDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface DispositionView extends MvpView {
    void hideLoading();
    void showError(String message);
    void showLoading();
    void showActions(ArrayList<ActionDto> actions);
    void showProgress();
    void hideProgress();
    void showSuccess(String message);
}
