/*
 * Runs the two server calls behind the VDP comment screen and reports their results to the
 * attached view. downloadFile posts the notice id through vdpDetail, fills the shared vdp object
 * from the list MediaSessionCompat.Y returns for data1 and "@@", and hands it to showVdp.
 * submitVdp builds a VdpRequest from the comment, the VDP id and title, and the stored user's id,
 * and posts it through vdpSave. Both calls run on the io scheduler, deliver on the ui scheduler,
 * are added to disposables, and show and hide a loading state around the request. A 401 status
 * leads to showEmptyState rather than a message.
 */
package id.co.fenbetec.absenku.ui.vdp.create;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.ReimburseRequest;
import id.co.fenbetec.absenku.data.model.api.request.VdpRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.data.model.local.VdpDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import j.a.a.a.a.vdp.create.CreateVdpPresenter;
import j.a.a.a.a.vdp.create.CreateVdpView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Class CreateVdpPresenterImp berfungsi untuk mengatur aksi yang akan dilakukan oleh user pada class
 * {@link CreateVdpActivity}
 *
 */

public final class CreateVdpPresenterImp extends BasePresenterImp<CreateVdpPresenter> implements CreateVdpView {

    /**
     * Supplies the stored user and, through remoteDataSource.apiService, the API used by both
     * requests.
     */
    public final UserRepository userRepository;
    /**
     * One instance, created empty in the constructor and refilled by each successful downloadFile,
     * so every showVdp receives the same object.
     */
    public VdpDto vdp;

    /**
     * @param userRepository entitas user
     * @param provider       scheduler (thread) handler
     */
    @Inject
    public CreateVdpPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        this.userRepository = userRepository;
        // Starts with every constructor argument null; downloadFile later sets thirteen of its
        // values.
        this.vdp = new VdpDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Builds the request synchronously and subscribes once; the outcome reaches the view on the ui
     * scheduler through showFileName, showDate, showErrorMessage or showEmptyState.
     */
    @Override
    public void submitVdp(Context context, String komentar, Integer vdpId, String vdpJudul) {

        /**
         * Membuat request {@link id.co.fenbetec.absenku.data.model.api.request.VdpRequest} untuk dikirim ke server
         *
         */
        VdpRequest request = new VdpRequest(null, null, null, null);
        request.setComment(komentar);
        request.setVdpId(vdpId);
        request.setVdpJudul(vdpJudul);
        UserDto user = this.userRepository.getUser();
        String userId;
        Integer pegawaiId;
        // The stored user id is a string that must be numeric: for id "42" pegawaiId is 42, with
        // no user or no id it stays null, and a non-numeric id throws NumberFormatException here
        // before any request is made.
        if (user != null && (userId = user.getId()) != null) {
            pegawaiId = Integer.parseInt(userId);
        } else {
            pegawaiId = null;
        }
        request.setPegawaiId(pegawaiId);



        // Kirim data VDP ke server melalui API vdpSave
        this.disposables.add(userRepository.remoteDataSource.apiService.vdpSave(request)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Runs on subscription, before the request, to show submit progress; doFinally
                    // hides it after success, error or disposal.
                    @Override
                    public void accept(Disposable disposable) {
                        getViewHelper().showSubmitLoading();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideSubmitLoading();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {

                            // The list needs at least two elements: the first decides the outcome
                            // and the second is the text passed on.
                            List<String> list = MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@");
                            // Example: a list of "" and "Saved" calls showFileName("Saved"), which
                            // closes the activity; a non-empty first element sends the second to
                            // showDate, which shows it as an error.
                            if(Intrinsics.areEqual(list.get(0),"")){

                                getViewHelper().showFileName(list.get(1));

                            }else{
                                getViewHelper().showDate(list.get(1));

                            }


                        } else {

                            // Non-401 failures show the server message; a 401 shows the empty
                            // state instead.
                            if (!(response.getStatus() == 401)) {
                                getViewHelper().showErrorMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Request errors go to handleError from the base presenter; doFinally
                        // still hides the submit loading.
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Returns the user held by the repository; showVdp checks it for null.
     */
    @Override
    public UserDto getCurrentUser(Context context) {
        return userRepository.getUser();
    }

    /**
     * Loads the VDP detail for the given notice id and passes it to showVdp; plain messages and
     * failures go to showMessage.
     */
    @Override
    public void downloadFile(Context context, String _id){
        /**
         * Membuat request {@link id.co.fenbetec.absenku.data.model.api.request.ReimburseRequest} untuk mengambil detail VDP dari server
         *
         */
        ReimburseRequest request = new ReimburseRequest(null, null, null, null, null, null, null, null, null, null, null);
        // Only the notice id is set; every other request field stays null.
        request.setIdPemberitahuan(_id);

        // Ambil detail VDP dari server melalui API vdpDetail
        this.disposables.add(userRepository.remoteDataSource.apiService.vdpDetail(request)
                .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override public void accept(Disposable disposable) {
                        getViewHelper().showLoading();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        getViewHelper().hideLoading();
                    }
                })
                .subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public void accept(BaseResponse<DashboardDto> response) {
                        if (response.getSuccess()) {

                            // Copied into a mutable list before being read by index.
                            List<String> listOfVdps = CollectionsKt.toMutableList(MediaSessionCompat.Y(((DashboardDto) response.getData()).getData1(), "@@"));
                            List<VdpDto> list = new ArrayList();
                            // An empty first element means no detail: the last element goes to
                            // showMessage, so "" and "Not found" gives showMessage("Not found").
                            if(Intrinsics.areEqual(CollectionsKt.first(listOfVdps),"")){

                                getViewHelper().showMessage(CollectionsKt.last(listOfVdps));
                            }else{

                                // Otherwise the list must hold at least thirteen elements in this
                                // fixed order, and element 0 must parse as an integer id; element
                                // 1 is the title, 2 and 3 the start and end dates, and 9 to 12 the
                                // created and modified dates and users.
                                vdp.setId(Integer.parseInt(listOfVdps.get(0)));
                                vdp.setTitle(listOfVdps.get(1));
                                vdp.setStartDate(listOfVdps.get(2));
                                vdp.setEndDate(listOfVdps.get(3));
                                vdp.setPlnValue(listOfVdps.get(4));
                                vdp.setIconValue(listOfVdps.get(5));
                                vdp.setSpeaker(listOfVdps.get(6));
                                vdp.setNote(listOfVdps.get(7));
                                vdp.setClue(listOfVdps.get(8));
                                vdp.setCreatedDate(listOfVdps.get(9));
                                vdp.setModifiedDate(listOfVdps.get(10));
                                vdp.setCreatedBy(listOfVdps.get(11));
                                vdp.setModifiedBy(listOfVdps.get(12));
                                // The same vdp object is passed each time, so the activity's
                                // submit callback reads the values set above.
                                getViewHelper().showVdp(vdp);
                            }


                        } else {

                            // Non-401 failures hand the server message to showMessage; a 401 shows
                            // the empty state.
                            if (!(response.getStatus() == 401)) {
                                getViewHelper().showMessage(response.getMessage());
                            } else {
                                getViewHelper().showEmptyState();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An empty message goes to the view before handleError receives the
                        // throwable.
                        getViewHelper().showMessage("");
                        handleError(throwable);
                    }
                }));
    }

}
