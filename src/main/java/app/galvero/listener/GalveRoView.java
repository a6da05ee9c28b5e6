/*
 * Callbacks the register presenter uses to drive its screen. They cover progress and messages, the
 * type and result option lists, uploaded-file names and lists, and the schedule detail.
 */
package app.galvero.listener;

import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.HasilDto;
import id.co.fenbetec.absenku.data.model.local.JadwalRtaDto;
import id.co.fenbetec.absenku.data.model.local.JenisDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;

import app.ui.base.MvpView;

import java.util.ArrayList;

public interface GalveRoView extends MvpView {

    void showEmptyData();

    void hideProgress();

    void showProgress();

    void showInfoMessage(String message);

    void showErrorMessage(String message);

    void showUploadedFiles(boolean isSubmission, ArrayList<UploadFileDto> fileDTOS);

    void showTypeList(ArrayList<JenisDto> jenisDtoList);

    void showResultList(ArrayList<HasilDto> hasilDtoList);

    void showFileName(String fileName);

    /**
     * The detail and its approval history arrive together in a single call.
     */
    void showScheduleDetail(JadwalRtaDto data, ArrayList<ApprovalHistoryDto> historyDtoArrayList);
}
