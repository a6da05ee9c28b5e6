/*
 * View contract the correction presenter drives: loading on and off, showing one loaded
 * correction, and error, message or toast text.
 */
package app.correction.detail;

import id.co.fenbetec.absenku.data.model.local.CorrectionDto;

import app.ui.base.MvpView;

public interface CorrectionView extends MvpView {

    void hideLoading();

    void showCorrection(CorrectionDto correctionDto);

    void showError(String str);

    void showLoading();

    void showMessage(String str);

    void showToast(String str);
}
