/*
 * Location callback used by the job service when the last location was missing or too coarse. It
 * ignores a null result or an empty location list. It requests updates again when the first
 * location's accuracy is above 100. Otherwise it uploads presence with that location's own
 * coordinates, the stored user's id and organisation and today's date. The upload finishes the job
 * with reschedule in doFinally and shows Toasts for failed responses and network errors, and the
 * callback held in the shared Ref is removed.
 */
package app.notify;

import android.location.Location;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

import app.data.repository.UserRepository;
import app.util.DateUtils;
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.util.Collection;

public final class PresenceLocationCallback extends com.google.android.gms.location.LocationCallback {
    /**
     * Gives access to the service and to the shared callback and request Refs created for this
     * job.
     */
    public final JobLocationListener $this_handler;

    public PresenceLocationCallback(JobLocationListener jobLocationListener) {
        this.$this_handler = jobLocationListener;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A null result or an empty list returns without sending anything and without finishing
        // the job.
        if (locationResult != null) {
            Collection collection = locationResult.getLocations();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(collection, "locationResult.locations");
            if (!collection.isEmpty()) {
                Location location = locationResult.getLocations().get(0);
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(location, "newLocation");
                // Example: accuracy 250 registers the callback in the Ref again with the same
                // request and returns; accuracy 30 falls through to the upload.
                if (location.getAccuracy() > 100) {
                    this.$this_handler.service.getFusedLocationClient().requestLocationUpdates((LocationRequest) this.$this_handler.requestRef.element, (com.google.android.gms.location.LocationCallback) this.$this_handler.callbackRef.element, null);
                    return;
                }
                PresensiRequest presensiRequest = new PresensiRequest();
                UserDto currentUser = this.$this_handler.service.getCurrentUser();
                presensiRequest.setIdPegawai(currentUser != null ? currentUser.getId() : null);
                // Unlike JobLocationListener, the coordinates come from this new fix.
                presensiRequest.setLatitude(String.valueOf(location.getLatitude()));
                presensiRequest.setLongitude(String.valueOf(location.getLongitude()));
                DateUtils dateUtils = DateUtils.instance;
                // Only the date, formatted as MM-dd-yyyy, is sent.
                presensiRequest.setWaktu(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MM-dd-yyyy"));
                UserDto currentUser2 = this.$this_handler.service.getCurrentUser();
                presensiRequest.setOrganisasi(currentUser2 != null ? currentUser2.getOrganisasi() : null);
                PresenceJobService presenceJobService = this.$this_handler.service;
                io.reactivex.disposables.CompositeDisposable disposables = presenceJobService.disposables;
                UserRepository userRepository = presenceJobService.userRepository;
                if (userRepository == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                    throw null;
                }
                // The call runs on the io scheduler and delivers on the ui scheduler; doFinally
                // calls jobFinished with reschedule set to true after either success or error.
                disposables.add(userRepository.sendPresensi(presensiRequest)
                        .subscribeOn(this.$this_handler.service.getSchedulerProvider().io())
                        .observeOn(this.$this_handler.service.getSchedulerProvider().ui())
                        .doOnSubscribe(SubscriptionStartConsumer.INSTANCE)
                        .doFinally(() -> this.$this_handler.service.jobFinished(this.$this_handler.service.jobParameters, true))
                        .subscribe(new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object value) {
                                BaseResponse baseResponse = (BaseResponse) value;
                                // Only failed responses show a Toast: status 401 shows
                                // "onAuthFailed", and any other status shows the server message.
                                if (!baseResponse.getSuccess()) {
                                    if (baseResponse.getStatus() != 401) {
                                        Toast.makeText(PresenceLocationCallback.this.$this_handler.service.getApplicationContext(), baseResponse.getMessage().toString(), 1).show();
                                    } else {
                                        Toast.makeText(PresenceLocationCallback.this.$this_handler.service.getApplicationContext(), "onAuthFailed", 1).show();
                                    }
                                }
                            }
                        }, new io.reactivex.functions.Consumer() {
                            @Override
                            public void accept(Object value) {
                                Throwable th = (Throwable) value;
                                // Every error shows the same fixed text, whatever the Throwable
                                // is.
                                Toast.makeText(PresenceLocationCallback.this.$this_handler.service.getApplicationContext(), "onNetworkErrorHandling", 1).show();
                            }
                        }));
                // Runs right after subscribing, before the upload completes, and unregisters the
                // callback held in the Ref.
                this.$this_handler.service.getFusedLocationClient().removeLocationUpdates((com.google.android.gms.location.LocationCallback) this.$this_handler.callbackRef.element);
            }
        }
    }
}
