/*
 * Presenter for the file viewer: it fetches a letter's PDF or its submission detail and hands the
 * result to the view. Each public method reads the stored user and, when the organisation is
 * exactly empty, calls the IBC endpoint with organisation and letter id, otherwise the tenant
 * endpoint with the id only. Every request runs on the io scheduler, delivers on the ui scheduler,
 * shows loading on subscribe, hides it in doFinally through the helper classes, and is added to
 * disposables. Errors go to ViewFileErrorConsumer for downloads and to BaseErrorConsumer for
 * submissions.
 */
package id.co.fenbetec.absenku.ui.viewfile;

import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.viewfile.ui.ViewFilePresenter;
import app.viewfile.ui.ViewFileView;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.functions.Consumer;

import kotlin.collections.CollectionsKt;

import id.co.fenbetec.absenku.data.model.api.request.DispositionRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponseIBC;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.IBCDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class ViewFilePresenterImp extends BasePresenterImp<ViewFileView> implements ViewFilePresenter {

    /**
     * Also read by ViewFileErrorConsumer, which uses this field to get the user for its messages.
     */
    public final UserRepository userRepository;

    @Inject
    public ViewFilePresenterImp(UserRepository userRepository,
                                PresensiRepository referenceRepository,
                                SchedulerProvider provider) {
        // schedulerProvider and disposables, used by both methods below, are not declared here and
        // come from the base class.
        super(provider);
        this.userRepository = userRepository;
        // allocated and never used
        new ArrayList<>();
    }

    @Override
    public void downloadPdf(final String suratId) {
        // Intrinsics.areEqual is null-safe: a missing user yields null, which is not equal to "",
        // so such a user takes the tenant branch.
        UserDto user = userRepository.getUser();
        // an empty organisation goes through the IBC endpoint, anything else through the tenant one
        if (Intrinsics.areEqual(user != null ? user.getOrganisasi() : null, ""))
        {
            final DispositionRequest request = new DispositionRequest();
            UserDto currentUser = userRepository.getUser();
            // The organisation sent is the one just found to be empty, read again from the
            // repository.
            request.setOrganisasi(currentUser != null ? currentUser.getOrganisasi() : null);
            request.setIdSurat(suratId);
            // subscribeOn runs the request on the io scheduler and observeOn delivers results on
            // the ui scheduler, where the view calls below happen. doOnSubscribe shows loading and
            // doFinally hides it after success, error or disposal.
            disposables.add(userRepository.viewPdfIbc(request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(new ShowLoadingConsumer<Object>(0,this))
                    .doFinally(new HideLoadingAction(0,this))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object value) {
                            BaseResponseIBC response = (BaseResponseIBC)value;
                            // IBC responses mark success with code 1. Any other code shows the
                            // server's message; code 1 passes the encoded PDF and the letter id to
                            // the view.
                            if (response.getCode()!=1)
                            {
                                getViewHelper().showErrorMessage(response.getMessage());
                            }else
                            {
                                getViewHelper().showFile(response.getPdf_encode(),suratId);
                            }
                        }
                    }, new ViewFileErrorConsumer<Throwable>(0,this)));
        }
        else{
            final DispositionRequest request = new DispositionRequest();
            // The tenant request carries only the letter id and no organisation.
            request.setIdSurat(suratId);

            disposables.add(userRepository.viewPdfIbcTenant(request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(new ShowLoadingConsumer<Object>(1,this))
                    .doFinally(new HideLoadingAction(1,this))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object value) {
                            BaseResponse response = (BaseResponse)value;
                            if(response.getSuccess())
                            {
                                // data1 flags success, and data2 carries either the file or the
                                // error text.
                                String success = ((DashboardDto)response.getData()).getData1();
                                String html = ((DashboardDto)response.getData()).getData2();
                                // String.valueOf turns a null data1 into "null", so only an
                                // exactly empty data1 counts as failure; a null data1 goes on to
                                // showFile.
                                if(Intrinsics.areEqual(String.valueOf(success),""))
                                {
                                    // Here data2 is the error text, and a null data2 is shown as
                                    // "null".
                                    getViewHelper().showErrorMessage(String.valueOf(html));
                                }else
                                {
                                    getViewHelper().showFile(html,suratId);
                                }
                            }else
                            {

                                // A 401 status shows the empty state instead of an error; any
                                // other failure shows the response message.
                                if(response.getStatus() == 401)
                                {
                                    getViewHelper().showEmptyState();
                                }else
                                {
                                    getViewHelper().showErrorMessage(response.getMessage());
                                }
                            }
                        }
                    }, new ViewFileErrorConsumer<Throwable>(1,this)));
        }

    }

    @Override
    public void openSubmission(final String suratId, final SubmissionDto item) {
        UserDto user = userRepository.getUser();
        if (Intrinsics.areEqual(user != null ? user.getOrganisasi() : null, "")) {
            final DispositionRequest request = new DispositionRequest();
            UserDto currentUser = userRepository.getUser();
            request.setOrganisasi(currentUser != null ? currentUser.getOrganisasi() : null);
            request.setIdSurat(suratId);
            // Same pipeline as downloadPdf, but with the submission loading helpers and
            // BaseErrorConsumer for errors.
            disposables.add(userRepository.fetchIbcFile(request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(new ShowLoadingConsumerSubmission<Object>(0,this))
                    .doFinally(new HideLoadingActionSubmission(0,this))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object value) {
                            BaseResponseIBC<ArrayList<IBCDto>> response = (BaseResponseIBC<ArrayList<IBCDto>>)value;
                            // A code other than 1 shows the server message.
                            if (response.getCode()!=1)
                            {
                                getViewHelper().showErrorMessage(response.getMessage());
                            }else
                            {
                                // An empty data_surat list shows nothing beyond hiding the
                                // loading. Otherwise only the first entry is used: its Isi_surat
                                // is the content, and its Lampiran plus the response's Html_encode
                                // are put into the IBCDto.
                                if(!response.getData_surat().isEmpty())
                                {
                                    IBCDto data = new IBCDto();
                                    data.setHtml_encode(response.getHtml_encode());
                                    data.setLampiran(response.getData_surat().get(0).getLampiran());
                                    getViewHelper().showFileDetail(response.getData_surat().get(0).getIsi_surat(),suratId,data);
                                }
                            }
                        }
                    }, new BaseErrorConsumer<Throwable>(0,this)));
        }
        else
        {
            final DispositionRequest request = new DispositionRequest();
            request.setIdSurat(suratId);
            disposables.add(userRepository.fetchIbcFileTenant(request)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .doOnSubscribe(new ShowLoadingConsumerSubmission<Object>(1,this))
                    .doFinally(new HideLoadingActionSubmission(1,this))
                    .subscribe(new Consumer<Object>() {
                        @Override
                        public void accept(Object value) {
                            BaseResponse response = (BaseResponse)value;
                            if(response.getSuccess())
                            {
                              // data1 flags success, data2 holds the HTML or the error text, and
                              // data3 holds the values used to fill the list below.
                              String success = ((DashboardDto)response.getData()).getData1();
                              String html = ((DashboardDto)response.getData()).getData2();
                              String mess= ((DashboardDto)response.getData()).getData3();
                              // MediaSessionCompat.Y is applied to data3 with "##" and its result
                              // is copied into a mutable list. This happens before the success
                              // check, so it runs even when the branch then shows an error.
                              List<String> list_mess= CollectionsKt.toMutableList(MediaSessionCompat.Y(mess,"##"));
                              if(Intrinsics.areEqual(String.valueOf(success),""))
                              {
                                  getViewHelper().showErrorMessage(String.valueOf(html));
                              }else
                              {
                                  IBCDto data = new IBCDto();
                                  data.setHtml_encode(String.valueOf(html));
                                  // The first list element is parsed as an int and kept as
                                  // Lampiran when it is above zero, otherwise null: ["3", "abc"]
                                  // gives "3", while ["0", "abc"] gives null. A non-numeric first
                                  // element makes parseInt throw NumberFormatException.
                                  data.setLampiran(Integer.parseInt(list_mess.get(0))>0?list_mess.get(0):null);
                                  // The IBC branch leaves this flag unset; only tenant details set
                                  // it.
                                  data.setTenant(true);
                                  // The tenant path passes empty content and uses the second list
                                  // element instead of suratId as the id, so the list needs at
                                  // least two elements; ["3", "abc"] shows id "abc".
                                  getViewHelper().showFileDetail("",list_mess.get(1),data);
                              }
                            }else
                            {

                                // Same handling as downloadPdf: a 401 status shows the empty
                                // state, and any other failure shows the response message.
                                if(response.getStatus() == 401)
                                {
                                    getViewHelper().showEmptyState();
                                }else
                                {
                                    getViewHelper().showErrorMessage(response.getMessage());
                                }
                            }
                        }
                    }, new BaseErrorConsumer<Throwable>(1,this)));
        }
    }

}
