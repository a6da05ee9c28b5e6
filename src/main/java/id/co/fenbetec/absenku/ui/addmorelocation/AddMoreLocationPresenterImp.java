/*
 * Sends office search and office save requests and turns the replies into calls on the attached
 * AddLocationView. searchLocation and saveOffice each build an OfficeRequest from their arguments
 * plus the stored user's organisation (and the user id for saves). Each request goes through the
 * user repository's API on the io scheduler, and the reply is handled on the ui scheduler. The
 * reply's data1 text is passed with the markers "@@" and "##" through MediaSessionCompat.Y to get
 * string lists, which become OfficeDto objects or a message for the view. Every subscription goes
 * into the base class's shared disposables, and stream errors go to handleError.
 */
package id.co.fenbetec.absenku.ui.addmorelocation;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.util.helpers.CommonHelpers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.OfficeRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.OfficeDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import app.addlocation.AddLocationPresenter;
import app.addlocation.AddLocationView;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class AddMoreLocationPresenterImp extends BasePresenterImp<AddLocationView> implements AddLocationPresenter {
    public final UserRepository userRepository;

    @Inject
    public AddMoreLocationPresenterImp(UserRepository userRepository2, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        CommonHelpers.checkNotNullParams(userRepository2, "userRepository", referenceRepository, "referenceRepository", provider, "provider");
        this.userRepository = userRepository2;
        new OfficeDto();
    }


    @Override
    public void searchLocation(Context context, String query) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The query becomes the request's name; the organisation comes from the stored user and is
        // null when no user is stored.
        OfficeRequest request = new OfficeRequest();
        request.setNama(query);
        UserDto user = this.userRepository.getUser();
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        CompositeDisposable disposables2 = this.disposables;
        UserRepository userRepository2 = this.userRepository;
        if (userRepository2 != null) {
            Intrinsics.checkParameterIsNotNull(request, "request");
            // A search shows no progress: the subscribe and finally hooks are no-ops, unlike those
            // in saveOffice.
            disposables2.add(userRepository2.apiService.api.kantorLihatByName(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(NoOpConsumer.INSTANCE).doFinally(NoOpAction.INSTANCE).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                @Override
                public void accept(BaseResponse<DashboardDto> baseResponse) {
                    BaseResponse<DashboardDto> response = baseResponse;
                    if (response.getSuccess()) {
                        // The result of Y on data1 with "@@" is copied into a mutable list so that
                        // its last entry can be removed.
                        List<String> datas = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                        int lastIndex = CollectionsKt.getLastIndex(datas);
                        // array is the same list object as datas, so the removal below also
                        // changes what first and last see; for example, entries [r1, r2, tail]
                        // become [r1, r2].
                        ArrayList<String> array = (ArrayList<String>) datas;
                        array.remove(lastIndex);
                        // An empty first entry means there are no offices, and the warning shows
                        // the last remaining entry; otherwise every entry is parsed as an office.
                        if (!Intrinsics.areEqual(CollectionsKt.first(datas), "")) {
                            try {
                                // The old list is cleared before rebuilding, and any exception
                                // while parsing lands in the catch below.
                                AddMoreLocationPresenterImp.this.getViewHelper().clearOffices();
                                ArrayList<OfficeDto> officeDto = new ArrayList<>();
                                for (String item : array) {
                                    // Each entry must yield at least 11 fields (indexes 0 to 10).
                                    // Fewer throws an IndexOutOfBoundsException, which the catch
                                    // shows as an error and which leaves the list cleared.
                                    List<String> splitDto = MediaSessionCompat.Y(item, "##");
                                    // columns are read in row order before building the office
                                    String col0 = splitDto.get(0);
                                    String col1 = splitDto.get(1);
                                    String col2 = splitDto.get(2);
                                    String col2Again = splitDto.get(2);
                                    String col3 = splitDto.get(3);
                                    String col4 = splitDto.get(4);
                                    String col5 = splitDto.get(5);
                                    String col6 = splitDto.get(6);
                                    String col7 = splitDto.get(7);
                                    String col8 = splitDto.get(8);
                                    String col9 = splitDto.get(9);
                                    String col10 = splitDto.get(10);
                                    // Field 2 fills both the first and the fifth constructor
                                    // slots, field 1 the third, field 0 the fourth, and fields 3
                                    // to 10 the later slots in order; every unmapped slot gets
                                    // null.
                                    officeDto.add(new OfficeDto(col2, null, col1, col0, col2Again, col3, null, null, col4, col5, null, null, col6, col7, col8, col9, col10, null, null));
                                }
                                AddMoreLocationPresenterImp.this.getViewHelper().showOffices(officeDto);
                            } catch (Exception ex) {
                                // String.valueOf turns a null exception message into the text
                                // "null" instead of passing null on.
                                AddMoreLocationPresenterImp.this.getViewHelper().showErrorMessage(String.valueOf(ex.getMessage()));
                            }
                        } else {
                            AddMoreLocationPresenterImp.this.getViewHelper().showWarningMessage(CollectionsKt.last(datas));
                        }
                    } else if (response.getStatus() != 401) {
                        AddMoreLocationPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        AddMoreLocationPresenterImp.this.getViewHelper().showEmptyState();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    // Network and stream errors go to the base class's handleError.
                    AddMoreLocationPresenterImp.this.handleError(error);
                }
            }));
            return;
        }
        throw null;
    }


    @Override
    public void saveOffice(Context context, String query, String idKantor, String unix) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The request carries the type from query, the chosen office id, the unix argument, and
        // the stored user's id and organisation, each null when no user is stored.
        OfficeRequest request = new OfficeRequest();
        request.setTipe(query);
        request.setIdKantor(idKantor);
        UserDto user = this.userRepository.getUser();
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setUnix(unix);
        UserDto user2 = this.userRepository.getUser();
        request.setOrganisasi(user2 != null ? user2.getOrganisasi() : null);
        CompositeDisposable disposables2 = this.disposables;
        UserRepository userRepository2 = this.userRepository;
        if (userRepository2 != null) {
            Intrinsics.checkParameterIsNotNull(request, "request");
            // Progress is shown when the request is subscribed and hidden in doFinally, which runs
            // after success, error or disposal.
            disposables2.add(userRepository2.apiService.api.pegawaiKantorSimpan(request).subscribeOn(this.schedulerProvider.io()).observeOn(this.schedulerProvider.ui()).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public final void accept(Disposable disposable) {
                    AddMoreLocationPresenterImp.this.getViewHelper().showProgress();
                }
            }).doFinally(new Action() {
                @Override
                public final void run() {
                    AddMoreLocationPresenterImp.this.getViewHelper().hideProgress();
                }
            }).subscribe(new Consumer<BaseResponse<DashboardDto>>() {
                @Override
                public void accept(BaseResponse<DashboardDto> baseResponse) {
                    BaseResponse<DashboardDto> response = baseResponse;
                    if (response.getSuccess()) {
                        List<String> datas = CollectionsKt.toMutableList(MediaSessionCompat.Y(response.getData().getData1(), "@@"));
                        // An empty first entry means success, with the message in the second
                        // entry, so the list needs at least two entries. Any other first entry
                        // calls showErrorMessage3 with empty text, which in
                        // AddMoreLocationActivity closes the screen with RESULT_OK.
                        if (CollectionsKt.first(datas).equals("")) {
                            AddMoreLocationPresenterImp.this.getViewHelper().showSuccessMessage2(datas.get(1));
                        } else {
                            AddMoreLocationPresenterImp.this.getViewHelper().showErrorMessage3("");
                        }
                    } else if (response.getStatus() != 401) {
                        // Status handling is the same as in searchLocation: 401 shows the empty
                        // state, and any other status shows the server message.
                        AddMoreLocationPresenterImp.this.getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        AddMoreLocationPresenterImp.this.getViewHelper().showEmptyState();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public final void accept(Throwable error) {
                    AddMoreLocationPresenterImp.this.handleError(error);
                }
            }));
            return;
        }
        throw null;
    }
}
