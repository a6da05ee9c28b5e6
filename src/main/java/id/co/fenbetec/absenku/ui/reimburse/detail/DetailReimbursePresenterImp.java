/*
 * Loads one reimbursement claim and posts comments on it, both through the single request built by
 * send. loadDetail stores the claim id in unix and sends with no comment. submitComment sends the
 * comment with the stored id, so loadDetail must run first. The call runs on the io scheduler and
 * answers on the ui one, with loading shown while it is in flight. A successful answer becomes a
 * ReimburseDto, item and file lists and the approval history, all handed to showReimburseDetail.
 */
package id.co.fenbetec.absenku.ui.reimburse.detail;

import app.util.helpers.CommonHelpers;
import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.data.model.api.request.ReimburseRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.ApprovalHistoryDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.ReimburseDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import app.util.RupiahFormatter;

import reimburse.detail.ReimbursePresenter;
import reimburse.detail.ReimburseView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the reimbursement detail: reads one claim with reimburseDetail and sends a comment
 * on it through the same call.
 *
 * Answer of reimburseDetail (BaseResponse of DashboardDto): data1 is the claim as one "##" row in
 * the column order of the list (reimburseLihat), or "" followed by "@@" and a message when it is
 * not found; data2 holds "@@" rows of claim items (name, card number, diagnosis, receipt date,
 * cost); data3 the "@@"-separated receipt URLs; data4 the approval history, a header entry then
 * "@@" rows of "##" columns in the order of ApprovalHistoryDto.
 */
public final class DetailReimbursePresenterImp extends BasePresenterImp<ReimburseView> implements ReimbursePresenter {
    public final UserRepository userRepository;
    /**
     * Claim id from the last loadDetail; null until then, and sent as it is by every request.
     */
    public String unix;

    @Inject
    public DetailReimbursePresenterImp(UserRepository userRepository, PresensiRepository referenceRepository,
            SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
    }

    @Override
    public void loadDetail(String unix) {
        this.unix = unix;
        send(null);
    }

    @Override
    public void submitComment(String comment) {
        send(comment);
    }

    /**
     * comment is null for a plain load. The same answer handling runs either way, so a posted
     * comment ends in a fresh showReimburseDetail.
     */
    private void send(String comment) {
        ReimburseRequest request = new ReimburseRequest();
        request.setIdPemberitahuan(unix);
        UserDto user = userRepository.getUser();
        // With no stored user the employee id is sent as null.
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setDetail(comment);
        disposables.add(userRepository.apiService.api.reimburseDetail(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(it -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(response -> {
                    // A failed answer with status 401 shows the empty state; any other failure
                    // shows the server's message. In both cases nothing is parsed.
                    if (!response.getSuccess()) {
                        if (response.getStatus() != 401) {
                            getViewHelper().showErrorMessage(response.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                        return;
                    }
                    DashboardDto data = response.getData();
                    List<String> claim = MediaSessionCompat.Y(data.getData1(), "@@");
                    // An empty first piece means there is no claim: the last piece is shown as a
                    // message and the rest of the answer is ignored.
                    if (claim.get(0).isEmpty()) {
                        getViewHelper().showMessage(claim.get(claim.size() - 1));
                        return;
                    }
                    // The claim row must carry at least 14 columns, read by fixed index 0 to 13.
                    List<String> columns = MediaSessionCompat.Y(claim.get(0), "##");
                    long total = 0L;
                    // Column 3 holds the amounts. Each piece Y returns for it with "%%" is parsed
                    // as a long, and an empty piece counts as 0. Pieces "150000", "" and "25000"
                    // give 175000, which RupiahFormatter turns into the total text.
                    for (String amount : MediaSessionCompat.Y(columns.get(3), "%%")) {
                        total += amount.isEmpty() ? 0L : Long.parseLong(amount);
                    }
                    // Column 3 itself is not stored; the formatted total takes its place, and
                    // columns 2, 5, 7 and 6 fill the later positions in that order.
                    ReimburseDto reimburse = new ReimburseDto(columns.get(0), null, columns.get(1), null, null, null, null, null, null, null, columns.get(4), null,
                            columns.get(8), columns.get(9), columns.get(10), columns.get(11), columns.get(12), columns.get(13), RupiahFormatter.instance.formatRupiah(total), null, null, columns.get(2), columns.get(5), columns.get(7), columns.get(6), null, null, null);

                    ArrayList<ReimburseDto> items = new ArrayList<>();
                    for (String row : MediaSessionCompat.Y(data.getData2(), "@@")) {
                        // Empty pieces are skipped, so an answer with no items gives an empty
                        // list.
                        if (row.isEmpty()) {
                            continue;
                        }
                        // Each item row must carry at least five columns, read by index 0 to 4.
                        List<String> item = MediaSessionCompat.Y(row, "##");
                        ReimburseDto dto = new ReimburseDto();
                        dto.setNama(item.get(0));
                        dto.setNoKartuPesertaKeluarga(item.get(1));
                        dto.setDiagnosa(item.get(2));
                        dto.setTanggalKwitansi(item.get(3));
                        dto.setBiaya(item.get(4));
                        items.add(dto);
                    }

                    ArrayList<UploadFileDto> files = new ArrayList<>();
                    for (String url : MediaSessionCompat.Y(data.getData3(), "@@")) {
                        if (url.isEmpty()) {
                            continue;
                        }
                        // The last piece of the URL with "/" becomes the file name; the full URL
                        // fills both the second and the eighth argument.
                        List<String> names = MediaSessionCompat.Y(url, "/");
                        files.add(new UploadFileDto(names.get(names.size() - 1), url, null, null, null, null, null,
                                url, false, false, ""));
                    }

                    // The history list is built from data4 as it arrives, with no check here.
                    ArrayList<ApprovalHistoryDto> history = CommonHelpers.toApprovalHistory(data.getData4());
                    getViewHelper().showReimburseDetail(reimburse, items, files, history);
                }, this::handleError));
    }
}
