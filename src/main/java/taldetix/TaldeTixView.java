/*
 * Callbacks the attendance sync presenter uses to build a file for one check-in, toggle the list's
 * scroll listener, show the queue and close the screen.
 */
package taldetix;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;

import app.ui.base.MvpView;

import java.io.File;
import java.util.List;

public interface TaldeTixView extends MvpView {

    File createAttendanceFile(PresensiV1Dto presensiDto, String destination);

    void removeScrollListener();

    void addScrollListener();

    void finishWithResult();

    /**
     * The whole list of check-ins still to upload.
     */
    void showAttendanceList(List<PresensiV1Dto> presensiDto);

    void hideShimmer();
}
