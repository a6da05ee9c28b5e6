/*
 * Feeds the attendance tab from three sources: the month's rows from attendanceHistory, the
 * employee's offices from pegawaiKantorLihat, and the unsynced check-ins in PresensiRepository.
 * syncOfflineData stores today's row in today, and updateLocation stores the position.
 * loadAttendanceMonth reads both to pair each office with a distance and to hand today's times to
 * the view, so they need to run before it for times and distances to be filled. The office list
 * built there goes back with the next month list. Both requests are added to disposables, so
 * clearing it drops their answers.
 */
package id.co.fenbetec.absenku.ui.master.attendance;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import app.attendance.ui.AttendancePresenter;
import app.attendance.ui.AttendanceView;
import app.data.repository.AppRepository;
import app.data.repository.LocalRepository;
import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import app.util.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import id.co.fenbetec.absenku.data.model.api.request.DetailAbsensiRequest;
import id.co.fenbetec.absenku.data.model.api.request.PegawaiLihatRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.ArrOfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.AttendanceDto;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.LocationDto;
import id.co.fenbetec.absenku.data.model.local.OfficeLocationDto;
import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.ui.base.BasePresenterImp;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The attendance tab: the month's list (attendanceHistory), today's status with the employee's
 * offices (pegawaiKantorLihat) once a location is known, and the offline check-ins kept in Room.
 */
public final class AttendancePresenterImp extends BasePresenterImp<AttendanceView> implements AttendancePresenter {
    public final UserRepository userRepository;
    public final PresensiRepository referenceRepository;
    /**
     * Position and time from updateLocation; until it runs they stay null and showStatus leaves
     * distances unset.
     */
    public Double latitude;
    public Double longitude;
    public Long dateTime;
    /**
     * Today's row from the last month load, or null when there was none or after resetAttendance;
     * isOfficeHour, getTodayWfhWfo and showStatus read it.
     */
    public AttendanceDto today;
    /**
     * Offices from the last status, sent with every month list; empty until the first status
     * arrives.
     */
    public ArrayList<ArrOfficeLocationDto> offices;

    @Inject
    public AttendancePresenterImp(UserRepository userRepository, AppRepository informasiRepository, LocalRepository orderRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
        super(provider);
        // Kotlin's parameter check throws on null before anything is stored.
        Intrinsics.checkParameterIsNotNull(userRepository, "userRepository");
        Intrinsics.checkParameterIsNotNull(referenceRepository, "referenceRepository");
        this.userRepository = userRepository;
        this.referenceRepository = referenceRepository;
        this.offices = new ArrayList<>();
    }

    @Override
    public UserDto getUser(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        return userRepository.getUser();
    }

    @Override
    public String getToken() {
        // Reads the value stored in Hawk under "token"; null when nothing was saved.
        return com.orhanobut.hawk.Hawk.get("token");
    }

    @Override
    public void updateLocation(Double latitude, Double longitude, Long dateTime) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.dateTime = dateTime;
    }

    /**
     * Loads the current month into the list; today's row gives the check-in and check-out times.
     */
    @Override
    public void syncOfflineData(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        UserDto user = userRepository.getUser();
        DetailAbsensiRequest request = new DetailAbsensiRequest();
        request.setIdPegawai(user != null ? user.getId() : null);
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        // One instant serves for the month, the year and today's key, so they agree even across
        // midnight.
        long now = DateUtils.instance.getCurrentDate().getTime();
        // Pattern "M" gives the month without a leading zero, for example 3, while "yyyy" gives
        // four digits.
        request.setBulan(DateUtils.instance.formatMillis(now, "M"));
        request.setTahun(DateUtils.instance.formatMillis(now, "yyyy"));
        request.setPolaAbsensi(user != null ? user.getPolaAbsensi() : null);
        request.setKodePolaAbsensi(user != null ? user.getKodePolaAbsensi() : null);
        request.setShiftAktif(user != null ? user.getShiftAktif() : null);
        // Limit 31 on page 1 fits the longest month into one request.
        request.setLimit("31");
        request.setPageIn("1");
        disposables.add(userRepository.apiService.api.attendanceHistory(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnSubscribe(d -> getViewHelper().showAttendanceLoading())
                .doFinally(() -> getViewHelper().hideAttendanceLoading())
                .subscribe(response -> {
                    // Status 401 shows the empty state, any other failure shows the server's
                    // message, and a transport error goes to handleError.
                    if (response.getSuccess()) {
                        showMonth(response.getData(), DateUtils.instance.formatMillis(now, "MM/dd/yyyy"));
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, this::handleError));
    }

    private void showMonth(DashboardDto data, String today) {
        ArrayList<AttendanceDto> items = new ArrayList<>();
        // Reset before parsing so a month without today's row leaves no earlier row behind.
        this.today = null;
        for (String row : MediaSessionCompat.Y(data.getData1(), "@@")) {
            if (row.isEmpty()) {
                continue;
            }
            List<String> f = MediaSessionCompat.Y(row, "##");
            // Rows with fewer than nine fields are skipped; the first nine fill the record by
            // position, and the remaining fields stay null or false.
            if (f.size() < 9) {
                continue;
            }
            AttendanceDto dto = new AttendanceDto(f.get(0), f.get(1), f.get(2), f.get(3), f.get(4), f.get(5), f.get(6), f.get(7), f.get(8), null, null, null, null, null, null, null, false);
            items.add(dto);
            // Plain string equality, so today's row is found only when its date is written exactly
            // as MM/dd/yyyy, with leading zeros.
            if (today.equals(dto.getTanggalAbsensi())) {
                this.today = dto;
            }
        }
        // An empty month calls showEmpty and still sends the empty list together with the stored
        // offices.
        if (items.isEmpty()) {
            getViewHelper().showEmpty();
        }
        getViewHelper().showAttendanceList(items, 1, offices);
    }

    /**
     * Called once a location is known: loads the employee's offices, picks the nearest one and
     * hands today's status to the tab, which opens the camera screen.
     */
    @Override
    public void loadAttendanceMonth(Context context, int month, int year) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        UserDto user = userRepository.getUser();
        PegawaiLihatRequest request = new PegawaiLihatRequest();
        request.setPegawaiId(user != null ? user.getId() : null);
        request.setOrganisasi(user != null ? user.getOrganisasi() : null);
        disposables.add(userRepository.apiService.api.pegawaiKantorLihat(request)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe(response -> {
                    // 401 gives the empty state and other failures show the message; a transport
                    // error builds the status offline with no offices, so the check-in can go on
                    // without a network.
                    if (response.getSuccess()) {
                        showStatus(response.getData(), false);
                    } else if (response.getStatus() != 401) {
                        getViewHelper().showErrorMessage(response.getMessage());
                    } else {
                        getViewHelper().showEmptyState();
                    }
                }, error -> showStatus(null, true)));
    }

    private void showStatus(DashboardDto data, boolean isOffline) {
        ArrayList<ArrOfficeLocationDto> list = new ArrayList<>();
        OfficeLocationDto nearest = null;
        // Starts at the largest float so the first office always becomes the nearest.
        float best = Float.MAX_VALUE;
        if (data != null) {
            for (String row : MediaSessionCompat.Y(data.getData1(), "@@")) {
                List<String> f = MediaSessionCompat.Y(row, "##");
                // Rows with fewer than thirteen fields are skipped; fields 2 and 3 give the id and
                // name, 10 and 11 the coordinates, and 12 the radius.
                if (f.size() < 13) {
                    continue;
                }
                ArrOfficeLocationDto office = new ArrOfficeLocationDto();
                office.setKantorId(f.get(2));
                office.setName(f.get(3));
                office.setLat(f.get(10));
                office.setLon(f.get(11));
                float[] distance = new float[1];
                if (latitude != null && longitude != null) {
                    // distanceBetween gives metres, and a coordinate that is not a number makes
                    // parseDouble throw. For example, 84.6 m with radius "100" stores distance
                    // "85" and "true"; an empty radius counts as 0, so only a distance of 0
                    // passes.
                    android.location.Location.distanceBetween(latitude, longitude, Double.parseDouble(f.get(10)), Double.parseDouble(f.get(11)), distance);
                    office.setDistance(String.valueOf(Math.round(distance[0])));
                    office.setTrue(String.valueOf(distance[0] <= Double.parseDouble(f.get(12).isEmpty() ? "0" : f.get(12))));
                }
                list.add(office);
                // Without a position distance[0] stays 0, and the strict comparison keeps the
                // first office as nearest; ties also keep the earlier office.
                if (nearest == null || distance[0] < best) {
                    best = distance[0];
                    // A separate OfficeLocationDto carries the nearest office's fields to the
                    // camera screen.
                    nearest = new OfficeLocationDto();
                    nearest.setKantorId(office.getKantorId());
                    nearest.setName(office.getName());
                    nearest.setLat(office.getLat());
                    nearest.setLon(office.getLon());
                    nearest.setDistance(office.getDistance());
                    nearest.setTrue(office.isTrue());
                }
            }
        }
        this.offices = list;
        LocationDto location = new LocationDto();
        location.setLat(latitude);
        location.setLon(longitude);
        // The time given to updateLocation goes into zona.
        location.setZona(dateTime);
        String checkIn = today != null ? today.getJam_Masuk() : null;
        String checkOut = today != null ? today.getJam_Keluar() : null;
        // isWorkingDay is passed as true; check-in and check-out come from today and are null when
        // there is no row.
        getViewHelper().showAttendanceStatus(true, checkIn, checkOut, nearest, list, location, isOffline);
    }

    @Override
    public boolean isOfficeHour(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // True only when today has a check-in time and no check-out time.
        return today != null && today.getJam_Masuk() != null && !today.getJam_Masuk().isEmpty()
                && (today.getJam_Keluar() == null || today.getJam_Keluar().isEmpty());
    }

    @Override
    public Integer getTodayWfhWfo() {
        // Null without a row or value; a non-numeric value makes Integer.valueOf throw.
        return today != null && today.getWfh_wfo() != null && !today.getWfh_wfo().isEmpty() ? Integer.valueOf(today.getWfh_wfo()) : null;
    }

    @Override
    public void resetAttendance(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Stores false under "ischeckout" and drops today, so isOfficeHour reads false until the
        // next month load.
        com.orhanobut.hawk.Hawk.put("ischeckout", Boolean.FALSE);
        this.today = null;
    }

    @Override
    public void uploadPhoto(Context context, String type, File photo) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The photo is sent by InOutActivity; here only the list is brought up to date.
        syncOfflineData(context);
    }

    @Override
    public PresensiV1Dto getPresensi(Context context, String type) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Returns the first unsynced record whose tanggal equals type; a null type or no match
        // gives null. The list is read from the repository on every call.
        for (PresensiV1Dto presensi : referenceRepository.getUnsyncedPresensiList()) {
            if (type != null && type.equals(presensi.getTanggal())) {
                return presensi;
            }
        }
        return null;
    }

    @Override
    public Integer getPendingCount() {
        // Read fresh on each call, so the count follows records saved or synced in the meantime.
        return referenceRepository.getUnsyncedPresensiList().size();
    }
}
