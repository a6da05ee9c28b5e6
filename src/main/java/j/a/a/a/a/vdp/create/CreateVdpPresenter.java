/*
 * Callbacks the VDP create screen implements: toggling submit loading, and showing a message, a
 * file name, a date and a loaded VdpDto.
 */
package j.a.a.a.a.vdp.create;

import app.ui.base.MvpView;

import id.co.fenbetec.absenku.data.model.local.VdpDto;

public abstract interface CreateVdpPresenter extends MvpView {
    void hideSubmitLoading();
    void showMessage(String message);
    void showFileName(String fileName);
    void showVdp(VdpDto vdpDto);
    void showDate(String date);
    void showSubmitLoading();
}
