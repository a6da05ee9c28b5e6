/*
 * Presenter contract for a correction screen: fetch one by string, validate a string, submit three
 * strings.
 */
package app.correction.detail;

import app.ui.base.MvpPresenter;

public interface CorrectionPresenter extends MvpPresenter<CorrectionView> {

    void fetchCorrection(String str);

    boolean isValid(String str);

    void submitCorrection(String str, String str2, String str3);
}
