/*
 * Single callback that shows one schedule item's details.
 */
package testing.register.presenter;

import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;

import app.ui.base.MvpView;

public interface RegisterTestingView extends MvpView {
  void showDetail(JadwalRtaDto item);
}
