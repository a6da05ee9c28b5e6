/*
 * Loads and deletes the signed-in employee's office entries through the user repository's API,
 * then drives the view from the results. Both methods build a request from the cached user's id
 * and organisation. They run the call on the io scheduler, deliver results on the ui scheduler and
 * show loading while it runs. reloadOffices turns the "@@" and "##" separated text in data1 into
 * OfficeDto rows for showOffices. deleteOffice asks the view to refresh afterwards, so the list is
 * reloaded through reloadOffices.
 */
package id.co.fenbetec.absenku.ui.editofficedata;

import android.support.v4.media.session.MediaSessionCompat;

import id.co.fenbetec.absenku.data.model.api.request.OfficeRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;
import editoffice.EditOfficeDataPresenter;
import editoffice.EditOfficeDataView;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class EditOfficeDataPresenterImp extends BasePresenterImp<EditOfficeDataView> implements EditOfficeDataPresenter {

    /**
     * Source of the cached user and of the API object that both requests go through.
     */
    public final UserRepository userRepository;

    private final ArrayList<OfficeDto> offices = new ArrayList();

    @Inject
    public EditOfficeDataPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);

        this.userRepository = userRepository;
    }

    @Override
    public void reloadOffices() {
        PegawaiLihatRequest request = new PegawaiLihatRequest();
        UserDto user = this.userRepository.getUser();
        // A missing user leaves the id and organisation null; the request is still sent.
        request.setPegawaiId(user != null ? user.getId() : null);
        UserDto user1 = this.userRepository.getUser();
        request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
        // Adding the subscription to the inherited disposables lets the base presenter dispose it
        // together with the others.
        disposables.add(this.userRepository.apiService.api.pegawaiKantorLihat(request).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        EditOfficeDataPresenterImp.this.getViewHelper().showLoading();
                    }
                }).doFinally(new Action() {
                    // doFinally runs on success, error or disposal, so the loading indicator
                    // started in doOnSubscribe is always hidden again.
                    @Override
                    public final void run() {
                        EditOfficeDataPresenterImp.this.getViewHelper().hideLoading();
                    }
                }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public final void accept(BaseResponse<DashboardDto> baseResponse) {
                        ArrayList<OfficeDto> arrayList;
                        // Only a successful response is parsed; status 401 and other failures are
                        // handled in the branches below.
                        if (baseResponse.getSuccess()) {
                            List<String> splitString = MediaSessionCompat.Y(baseResponse.getData().getData1(), "@@");
                            ArrayList<String> arrayList2 = new ArrayList<>(splitString);
                            // Drop the trailing entry produced by the final "@@" separator
                            int lastIndex = CollectionsKt.getLastIndex(arrayList2);
                            arrayList2.remove(lastIndex);
                            // An empty first piece means the server sent no office rows, and the
                            // last remaining piece is shown as the error text. Any other first
                            // piece means each piece is an office record.
                            if (!Intrinsics.areEqual((String) CollectionsKt.first(arrayList2), "")) {
                                try {
                                    arrayList = new ArrayList<>();
                                    int i = 0;
                                    for (String str : arrayList2) {
                                        if (i < 0) {
                                            CollectionsKt.throwIndexOverflow();
                                        }
                                        // The counter is raised before use, so the first office
                                        // gets position 1, the second 2, and so on.
                                        i++;
                                        List<String> splitString2 = MediaSessionCompat.Y(str, "##");
                                        // Each record must give at least ten "##" pieces (indices
                                        // 0 to 9). Piece 3 fills two constructor slots and piece 8
                                        // is not read. A record with fewer pieces throws
                                        // IndexOutOfBoundsException, which is caught below.
                                        arrayList.add(new OfficeDto(splitString2.get(3), splitString2.get(1), splitString2.get(2), splitString2.get(0), splitString2.get(3), splitString2.get(4), null, null, splitString2.get(5), splitString2.get(6), null, null, splitString2.get(7), null, null, null, null, splitString2.get(9), Integer.valueOf(i)));
                                    }
                                    ((EditOfficeDataView) EditOfficeDataPresenterImp.this.getViewHelper()).showOffices(arrayList);
                                } catch (Exception e) {
                                    // One malformed record aborts the whole list, so showOffices
                                    // is never called with a partial result.
                                    EditOfficeDataPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(e.getMessage()));
                                }
                            } else {
                                EditOfficeDataPresenterImp.this.getViewHelper().showError((String) CollectionsKt.last(arrayList2));
                            }
                        } else if (baseResponse.getStatus() == 401) {
                            // A 401 status shows the empty state rather than an error message.
                            EditOfficeDataPresenterImp.this.getViewHelper().showEmptyState();
                        } else {
                            EditOfficeDataPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        EditOfficeDataPresenterImp editOfficeDataPresenterImp = EditOfficeDataPresenterImp.this;
                        // Transport or other stream errors go to the base presenter's shared
                        // handler.
                        editOfficeDataPresenterImp.handleError(th);
                    }
                })
        );
    }

    @Override
    public void deleteOffice(String unix, String type, String officeId) {
        // The officeId, type and unix values are passed to the server unchanged; this method does
        // no validation.
        OfficeRequest request = new OfficeRequest();
        request.setIdKantor(officeId);
        request.setTipe(type);
        request.setUnix(unix);
        UserDto user = this.userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);
        UserDto user1 = this.userRepository.getUser();
        request.setOrganisasi(user1 != null ? user1.getOrganisasi() : null);
        // Deletion goes through pegawaiKantorSimpan, and the request fields select the office and
        // the operation.
        disposables.add(this.userRepository.apiService.api.pegawaiKantorSimpan(request).subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public final void accept(Disposable disposable) {
                        EditOfficeDataPresenterImp.this.getViewHelper().showLoading();
                    }
                }).doFinally(new Action() {
                    @Override
                    public final void run() {
                        EditOfficeDataPresenterImp.this.getViewHelper().hideLoading();
                    }
                }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                    @Override
                    public final void accept(BaseResponse<DashboardDto> baseResponse) {
                        if (baseResponse.getSuccess()) {
                            // No trailing piece is removed here, unlike in reloadOffices, because
                            // only the first and second pieces are read.
                            ArrayList arrayList = new ArrayList(MediaSessionCompat.Y(baseResponse.getData().getData1(), "@@"));
                            // When the first piece is empty, the second piece is shown as a
                            // message before refreshing. In both branches the view is asked to
                            // refresh, so the list reflects the server's state.
                            if (Intrinsics.areEqual((String) CollectionsKt.first(arrayList), "")) {
                                EditOfficeDataPresenterImp.this.getViewHelper().showMessage((String) arrayList.get(1));
                                EditOfficeDataPresenterImp.this.getViewHelper().refreshOffices();
                            } else {
                                EditOfficeDataPresenterImp.this.getViewHelper().refreshOffices();
                            }
                        } else if (baseResponse.getStatus() == 401) {
                            // Same 401 handling as in reloadOffices.
                            EditOfficeDataPresenterImp.this.getViewHelper().showEmptyState();
                        } else {
                            EditOfficeDataPresenterImp.this.getViewHelper().showErrorMessage(baseResponse.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        EditOfficeDataPresenterImp editOfficeDataPresenterImp = EditOfficeDataPresenterImp.this;
                        editOfficeDataPresenterImp.handleError(th);
                    }
                })
        );
    }
}
