/*
 * View contract adding one call, showLeaves, that takes a list of CutiDetailDto entries.
 */
package app.leave;

import id.co.fenbetec.absenku.data.model.local.CutiDetailDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface LeaveView extends MvpView {
    void showLeaves(ArrayList<CutiDetailDto> leaves);
}
