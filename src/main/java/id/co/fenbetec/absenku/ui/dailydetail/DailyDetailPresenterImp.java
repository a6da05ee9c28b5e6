/*
 * Loads one employee's daily record for a date through the user repository and turns the reply
 * into view calls, and it checks whether given ids belong to the signed-in user. submitDailyDetail
 * fills the three held objects below from the list built out of the reply's data2 field. If data1
 * is empty it shows a leave submission with one attachment; otherwise it shows attendance times
 * with two map points. Those objects live as long as the presenter, so getDailyDetail returns
 * whatever the last successful load wrote into them.
 */
package id.co.fenbetec.absenku.ui.dailydetail;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.media.session.MediaSessionCompat;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.dailydetail.DailyDetailPresenter;
import app.dailydetail.DailyDetailView;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import id.co.fenbetec.absenku.data.model.api.request.DailyDetailRequest;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.DailyDetailDto;
import id.co.fenbetec.absenku.data.model.local.SubmissionDto;
import id.co.fenbetec.absenku.data.model.local.UploadFileDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class DailyDetailPresenterImp extends BasePresenterImp<DailyDetailView> implements DailyDetailPresenter {

    public final UserRepository userRepository;


    /**
     * Empty until a successful load fills it, then overwritten field by field on each later load.
     */
    public DailyDetailDto dailyDetail;


    /**
     * Only the attendance branch adds to this list, two entries per reply, and nothing here clears
     * it, so repeated loads keep appending.
     */
    public ArrayList<ArrOfficeLocationDto> officeLocations;


    /**
     * Filled only in the submission branch, when data1 is empty.
     */
    public SubmissionDto submission;


    /**
     * The reference repository is null-checked but not stored, so none of this presenter's calls
     * use it.
     */
    @Inject
    public DailyDetailPresenterImp(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        Intrinsics.checkParameterIsNotNull(provider, "provider");

        this.userRepository = userRepository;
        dailyDetail = new DailyDetailDto();
        officeLocations = new ArrayList<>();
        submission = new SubmissionDto();
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isSubmissionValid(String idSubmission, String idPegawai) {
        // Returns true when the current user's id equals idPegawai or idSubmission. With no stored
        // user the id is null, so the result is true only if one of the given ids is also null.
        UserDto user = userRepository.getUser();
        if (!Intrinsics.areEqual(user == null ? null : user.getId(), idPegawai)) {
            UserDto currentUser = userRepository.getUser();
            if (!Intrinsics.areEqual(currentUser == null ? null : currentUser.getId(), idSubmission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean canCorrect(Context context, String idPegawai) {
        // The context is only null-checked.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(idPegawai, "idPegawai");
        UserDto user = userRepository.getUser();
        // With no stored user this compares the non-null idPegawai with null, so it returns false.
        return Intrinsics.areEqual(idPegawai, user == null ? null : user.getId());
    }

    @Override
    public DailyDetailDto getDailyDetail(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Returns the held object and does not fetch anything; before the first successful
        // submitDailyDetail its fields are those of a new DailyDetailDto.
        return dailyDetail;
    }

    @Override
    public void submitDailyDetail(Context context, String idPegawai, String startDate) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(idPegawai, "idPegawai");

        PackageInfo pinfo;
        try {
            // A missing package turns into an unchecked throw, so this method declares no checked
            // exception.
            pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw sneakyThrow(e);
        }
        Intrinsics.checkExpressionValueIsNotNull(pinfo, "context.packageManager.g\u2026o(context.packageName, 0)");

        DailyDetailRequest request = new DailyDetailRequest();
        request.setIdPegawai(idPegawai);
        // A null or whitespace-only date falls back to the current date formatted as
        // month/day/year, the same pattern a caller is expected to pass.
        if (startDate == null || StringsKt.isBlank(startDate)) {
            startDate = DateUtils.instance
                    .formatMillis(DateUtils.instance.getCurrentDate().getTime(), "MM/dd/yyyy");
        }
        request.setTanggalIn(startDate);
        // The request runs on the io scheduler and its results arrive on the ui scheduler. Loading
        // is shown on subscribe and hidden in doFinally, which runs after success, after error, or
        // on disposal.
        disposables.add(userRepository.getDailyDetail(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(disposable -> getViewHelper().showLoading())
                .doFinally(() -> getViewHelper().hideLoading())
                .subscribe(it -> {
                    // The branch is picked by data1: only an exact empty string selects the
                    // submission layout. A null data1 also goes to the attendance branch, because
                    // areEqual(null, "") is false.
                    if (it.getSuccess()) {
                        String data1 = it.getData().getData1();
                        List<String> result = MediaSessionCompat.Y(it.getData().getData2(), "@@");
                        if (Intrinsics.areEqual(data1, "")) {
                            // This layout reads positions 1 to 17, so the list needs at least 18
                            // entries. Positions 0, 9, 13, 14 and 16 are not read. Position 10
                            // also serves as the attachment's first constructor argument.
                            dailyDetail.setNama(result.get(1));
                            dailyDetail.setJabatan(result.get(2));
                            dailyDetail.setBidang(result.get(3));
                            dailyDetail.setFoto(result.get(4));
                            dailyDetail.setNik(result.get(5));
                            dailyDetail.setEmail(result.get(6));
                            submission.setStartDate(result.get(7));
                            submission.setEndDate(result.get(8));
                            submission.setPerihal(result.get(10));
                            submission.setReason(result.get(11));
                            submission.setApprove(result.get(12));
                            submission.setApproverName(result.get(15));

                            ArrayList<UploadFileDto> files = new ArrayList<>();
                            // Path segments of the attachment without the last one
                            List<String> temp = CollectionsKt.toMutableList(MediaSessionCompat.Y(result.get(17), "/"));
                            // Removing the last element makes last() return the element before it,
                            // so a list [a, b, c] yields b. A one-element list is empty after
                            // removal and last() throws.
                            temp.remove(CollectionsKt.getLastIndex(temp));
                            files.add(new UploadFileDto(result.get(10), null, null, CollectionsKt.last(temp), null, null, null, result.get(17), false, false, ""));
                            getViewHelper().showDetail(submission, dailyDetail, files);
                        } else {
                            // This layout reads positions 0 to 25, so it needs at least 26
                            // entries.
                            dailyDetail.setNama(result.get(0));
                            dailyDetail.setJabatan(result.get(1));
                            dailyDetail.setBidang(result.get(2));
                            dailyDetail.setNik(result.get(3));
                            dailyDetail.setEmail(result.get(4));
                            dailyDetail.setFoto(result.get(5));
                            dailyDetail.setAbsensiStatus(result.get(6));
                            dailyDetail.setJadwalMasuk(result.get(7));
                            dailyDetail.setJadwalKeluar(result.get(8));
                            dailyDetail.setJamMasuk(result.get(9));
                            dailyDetail.setJamKeluar(result.get(10));
                            dailyDetail.setLama(result.get(11));
                            dailyDetail.setAkurasiMasuk(result.get(12));
                            dailyDetail.setAkurasiKeluar(result.get(13));
                            dailyDetail.setNamaKantorMasuk(result.get(14));
                            dailyDetail.setJarak(result.get(15));
                            dailyDetail.setIdKantorMasuk(result.get(16));
                            dailyDetail.setIdKantorKeluar(result.get(17));
                            dailyDetail.setLatitudeMasuk(result.get(18));
                            dailyDetail.setLongitudeMasuk(result.get(19));
                            dailyDetail.setLatituteKeluar(result.get(20));
                            dailyDetail.setLongitudeKeluar(result.get(21));
                            dailyDetail.setFotoMasuk(result.get(22));
                            dailyDetail.setFotoKeluar(result.get(23));
                            dailyDetail.setIdPeg(result.get(24));
                            dailyDetail.setIdPegAtasan(result.get(25));
                            // Positions 18–19 become the first point and 20–21 the second, the
                            // same values stored above as the check-in and check-out coordinates.
                            officeLocations.add(new ArrOfficeLocationDto(null, null, result.get(18), result.get(19), null, null, null));
                            officeLocations.add(new ArrOfficeLocationDto(null, null, result.get(20), result.get(21), null, null, null));
                            getViewHelper().showOfficeLocations(dailyDetail, officeLocations);
                        }
                    } else {
                        // A 401 status shows only the empty state with no message; any other
                        // failed status shows empty and the server message.
                        if (it.getStatus() != 401) {
                            getViewHelper().showEmpty();
                            getViewHelper().showErrorMessage(it.getMessage());
                        } else {
                            getViewHelper().showEmptyState();
                        }
                    }
                }, it -> {
                    // Stream errors clear the screen first and then go to the base class's
                    // handleError.
                    getViewHelper().showEmpty();
                    Intrinsics.checkExpressionValueIsNotNull(it, "");
                    handleError(it);
                }));
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(e), which
        // satisfies the compiler's definite-assignment check.
        throw (T) thrown;
    }
}
