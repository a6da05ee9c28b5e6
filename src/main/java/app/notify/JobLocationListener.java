/*
 * Receives the job service's last-location task result and either waits for a better fix or
 * uploads presence. A null location or accuracy above 100 puts a PresenceLocationCallback into the
 * shared callback Ref and requests updates with the request held in the other Ref. Otherwise it
 * builds the presence request, but the coordinates come from the service's lastLocation field, the
 * LocationManager GPS fix read at job start, not from the location passed in. The upload finishes
 * the job with a reschedule request in doFinally.
 */
package app.notify;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import app.data.repository.UserRepository;
import app.util.DateUtils;
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest;
import id.co.fenbetec.absenku.data.model.local.UserDto;

public final class JobLocationListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener {
    public final PresenceJobService service;
    /**
     * Both Refs are created in onStartJob: callbackRef's element is the callback to register or
     * remove, and requestRef's element is the LocationRequest.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef callbackRef;
    public final kotlin.jvm.internal.Ref.ObjectRef requestRef;

    public JobLocationListener(PresenceJobService presenceJobService, kotlin.jvm.internal.Ref.ObjectRef callbackRef, kotlin.jvm.internal.Ref.ObjectRef requestRef) {
        this.service = presenceJobService;
        this.callbackRef = callbackRef;
        this.requestRef = requestRef;
    }

    @Override
    public void onSuccess(Object obj) {
        Location location = (Location) obj;
        // Missing or inaccurate fix: wait for location updates instead
        if (location == null || location.getAccuracy() > 100) {
            // The Ref element is replaced first so the new callback can re-register and later
            // remove itself through the same Ref.
            this.callbackRef.element = new PresenceLocationCallback(this);
            this.service.getFusedLocationClient().requestLocationUpdates((LocationRequest) this.requestRef.element, (com.google.android.gms.location.LocationCallback) this.callbackRef.element, null);
            return;
        }
        PresensiRequest presensiRequest = new PresensiRequest();
        UserDto currentUser = this.service.getCurrentUser();
        presensiRequest.setIdPegawai(currentUser != null ? currentUser.getId() : null);
        // onStartJob reaches this listener only when lastLocation was non-null; a null here throws
        // NullPointerException in the branches below.
        Location location2 = this.service.lastLocation;
        if (location2 != null) {
            presensiRequest.setLatitude(String.valueOf(location2.getLatitude()));
            Location location3 = this.service.lastLocation;
            if (location3 != null) {
                presensiRequest.setLongitude(String.valueOf(location3.getLongitude()));
                DateUtils dateUtils = DateUtils.instance;
                // Only the current date is sent, formatted as MM-dd-yyyy.
                presensiRequest.setWaktu(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MM-dd-yyyy"));
                UserDto currentUser2 = this.service.getCurrentUser();
                presensiRequest.setOrganisasi(currentUser2 != null ? currentUser2.getOrganisasi() : null);
                PresenceJobService presenceJobService = this.service;
                io.reactivex.disposables.CompositeDisposable disposables = presenceJobService.disposables;
                UserRepository userRepository = presenceJobService.userRepository;
                if (userRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                    throw null;
                }
                // doFinally runs after success or error and calls jobFinished with reschedule set
                // to true, so the job ends only when the upload completes.
                disposables.add(userRepository.sendPresensi(presensiRequest)
                        .subscribeOn(this.service.getSchedulerProvider().io())
                        .observeOn(this.service.getSchedulerProvider().ui())
                        .doOnSubscribe(ProgressStartConsumer.INSTANCE)
                        .doFinally(() -> this.service.jobFinished(this.service.jobParameters, true))
                        .subscribe(new ResponseToastConsumer(this), new ErrorToastConsumer(this)));
                // Runs right after subscribing; on this path the Ref still holds the placeholder
                // callback from onStartJob.
                this.service.getFusedLocationClient().removeLocationUpdates((com.google.android.gms.location.LocationCallback) this.callbackRef.element);
                return;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }
}
