/*
 * Loads and submits a submission record for a detail view. submitDetail sends a
 * SubmitApprovalRequest built from the stored user's id and the caller's values, with a loading
 * indicator. downloadFile fetches a record by id, copies positional entries of its data1 payload
 * into the shared submission field, and hands it to the view with at most one attachment entry.
 * Both calls run on the io scheduler, deliver on the ui scheduler and add their subscription to
 * disposables.
 */
package id.co.fenbetec.absenku.ui.submission.detail;

import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.SubmitApprovalRequest;
import id.co.fenbetec.absenku.data.model.api.request.WfhRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.submission.detail.DetailSubmissionPresenter;
import app.submission.detail.DetailSubmissionView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * @property userRepository UserRepository
 */

public final class DetailSubmissionPresenterImp extends BasePresenterImp<DetailSubmissionView> implements DetailSubmissionPresenter {
    /**
     * Filled in place by each successful downloadFile. The same instance goes to the view every
     * time, so a later load overwrites fields the view already holds.
     */
    public SubmissionDto submission;
    /**
     * Supplies both the stored user, read for its id, and the API service reached through
     * apiHelper.apiService, so every request here goes through it.
     */
    public final UserRepository userRepository;

    @Inject
    public DetailSubmissionPresenterImp(
            UserRepository userRepository,
            PresensiRepository referenceRepository,
            SchedulerProvider provider) {

        // must be called BasePresenterImp
        super(provider);

        // set repository
        this.userRepository = userRepository;

        // empty submission until the detail is loaded
        this.submission = new SubmissionDto();
    }

    @Override
    public void submitDetail(String keteranganSubmit, String submit, String unix, String kodeTidakMasuk) {
        SubmitApprovalRequest request = new SubmitApprovalRequest();
        UserDto userDto = this.userRepository.getUser();
        // With no stored user the employee id is null, and the request is still sent.
        request.setIdPegawai(userDto != null ? userDto.getId() : null);
        request.setKeteranganSubmit(keteranganSubmit);
        request.setSubmit(submit);
        request.setUnix(unix);
        request.setKodeTidakMasuk(kodeTidakMasuk);

        // doOnSubscribe sits below subscribeOn, so showLoading runs on the subscribing thread
        // before the request starts. doFinally hides the indicator after the success or error
        // consumer has run, or on disposal, so every outcome clears it.
        this.disposables.add(userRepository.apiHelper.apiService.tidakMasukSubmitApproval(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                // Open loading
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showLoading();
                    }
                })
                // Close loading
                .doFinally(new Action() {
                    @Override
                    public final void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                               @Override
                               public void accept(BaseResponse<DashboardDto> response) {
                                   if (response.getSuccess()) {
                                       // data must be present, and the list MediaSessionCompat.Y
                                       // gives for data1 with "@@" needs at least two entries:
                                       // entry 0 picks the message kind and entry 1 is its text.
                                       // For example ["", "ok"] calls showSuccessMessage("ok"),
                                       // while ["x", "ok"] calls showMessage("ok").
                                       List<String> value = MediaSessionCompat.Y(response.getData().getData1(), "@@");
                                       // an empty first part means success
                                       if (Intrinsics.areEqual(value.get(0), "")) {
                                           // Success Callback
                                           getViewHelper().showSuccessMessage(value.get(1));
                                       } else {
                                           getViewHelper().showMessage(value.get(1));
                                       }
                                   } else {
                                       //Response not success
                                       if (response.getStatus() != 401) {
                                           // Every failure status other than 401 shows the server
                                           // message as an error; 401 alone switches the view to
                                           // its empty state.
                                           getViewHelper().showErrorMessage(response.getMessage());
                                       } else {
                                           // Expired Session Callback
                                           getViewHelper().showEmptyState();
                                       }
                                   }
                               }
                           },
                        new Consumer<java.lang.Throwable>() {
                            @Override
                            public void accept(java.lang.Throwable e) {
                                // Thrown errors go only to the base presenter's handleError; no
                                // message is shown here first.
                                DetailSubmissionPresenterImp.this.handleError(e);
                            }
                        }
                        ));
    }
    @Override
    public void downloadFile(String idPemberitahuan) {
        WfhRequest request = new WfhRequest();
        request.setIdPemberitahuan(idPemberitahuan);

        // Both hooks are the shared no-op instances, so this call leaves the loading indicator
        // untouched.
        this.disposables.add(userRepository.apiHelper.apiService.tidakMasukDetail(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(NoOpConsumer.INSTANCE)
                .doFinally(NoOpAction.INSTANCE)
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                               @Override
                               public void accept(BaseResponse<DashboardDto> response) {
                                   // The list MediaSessionCompat.Y gives for data1 with "@@" must
                                   // be non-empty, because its last entry is removed
                                   // unconditionally; for example ["", "not found", "z"] becomes
                                   // ["", "not found"].
                                   if (response.getSuccess()) {
                                       //Response success
                                       List list = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                                       // drop the part after the last separator
                                       list.remove(CollectionsKt.getLastIndex(list));
                                       // An empty first entry marks a failure whose text is the
                                       // last remaining entry, so the example above calls
                                       // showLoadError("not found").
                                       if (Intrinsics.areEqual(CollectionsKt.first(list), "")) {
                                           // Failed Callback
                                           getViewHelper().showLoadError((String) CollectionsKt.last(list));
                                       } else {
                                           // The shared instance is updated rather than replaced,
                                           // and each field below is overwritten on every
                                           // successful load.
                                           SubmissionDto submissionDto = submission;
                                           // Success Callback
                                           submissionDto.setIdPegawai((String) list.get(0));
                                           submissionDto.setName((String) list.get(1));
                                           submissionDto.setNik((String) list.get(5));
                                           submissionDto.setStartDate((String) list.get(7));
                                           submissionDto.setEndDate((String) list.get(8));
                                           submissionDto.setJenis((String) list.get(9));
                                           submissionDto.setPerihal((String) list.get(10));
                                           submissionDto.setReason((String) list.get(11));
                                           submissionDto.setApprove((String) list.get(12));
                                           submissionDto.setApproverName((String) list.get(15));
                                           submissionDto.setUrlPhoto((String) list.get(17));
                                           submissionDto.setIdSubmission((String) list.get(19));
                                           submissionDto.setReasonReviewer((String) list.get(18));
                                           // add to file document
                                           ArrayList<UploadFileDto> fileList = new ArrayList<UploadFileDto>();
                                           // The attachment name comes from the list
                                           // MediaSessionCompat.Y gives for the index-17 value
                                           // with "/": its last entry is dropped and the new last
                                           // entry is used. For example, ["docs", "a.pdf", ""]
                                           // gives "a.pdf".
                                           List fileName = CollectionsKt.toMutableList(MediaSessionCompat.Y((String) list.get(17), "/"));
                                           // A request without attachment has no path to split
                                           if (!fileName.isEmpty()) fileName.remove(CollectionsKt.getLastIndex(fileName));
                                           // If that list held one entry or none, nothing remains
                                           // after the drop, no attachment is added and the view
                                           // receives an empty list.
                                           if (!fileName.isEmpty()) {
                                               // The entry takes the index-10 value as its first
                                               // argument, the derived name and the full index-17
                                               // value; the other arguments are null, false or
                                               // empty.
                                               fileList.add(new UploadFileDto((String) list.get(10), null, null, (String) CollectionsKt.last(fileName), null, null, null, (String) list.get(17), false, false, ""));
                                           }
                                           // set detail file
                                           getViewHelper().showSubmissionDetail(submission, fileList);
                                       }
                                   } else {
                                       //Response failed
                                       if (response.getStatus() != 401) {
                                           // Here non-401 failures show the server message as a
                                           // load error, not as the error message submitDetail
                                           // uses.
                                           getViewHelper().showLoadError(response.getMessage());
                                       } else {
                                           // Expired Session Callback
                                           getViewHelper().showEmptyState();
                                       }
                                   }
                               }
                           },
                        new Consumer<java.lang.Throwable>() {
                            @Override
                            public void accept(java.lang.Throwable e) {
                                // The view is always given an empty load error before the base
                                // presenter's handleError processes the throwable.
                                DetailSubmissionPresenterImp.this.getViewHelper().showLoadError("");
                                DetailSubmissionPresenterImp.this.handleError(e);
                            }
                        }
                        ));
    }

    /**
     * Returns true when the stored user's id equals userId; with no stored user and a null userId
     * both sides are null, so the result is also true.
     */
    @Override
    public boolean isFileExists(String userId) {
        UserDto userDto = this.userRepository.getUser();
        return Intrinsics.areEqual(userDto != null ? userDto.getId() : null, userId);
    }
}
