/*
 * Handles the result of a last-location request for the GPS service and decides how presence is
 * reported. A null location does nothing. On API levels above 29 it first checks background
 * location permission: without it, a request with coordinates "0" and "0", the stored user's id
 * and organisation and today's date is sent through the user repository. With permission, or on
 * API 29 and below, a fix with accuracy up to 100 is sent at once, while a coarser one registers a
 * retrying callback on the main looper. The shared Ref lets that callback re-register and remove
 * itself.
 */
package app.notify;

import android.location.Location;
import android.os.Build;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import app.data.repository.UserRepository;
import app.util.DateUtils;
import app.rx.scheduler.SchedulerProvider;
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.service.GpsServices;

import java.util.Objects;

public final class GpsLocationListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener {
    public final GpsServices services;
    public final com.google.android.gms.location.FusedLocationProviderClient locationClient;

    public GpsLocationListener(GpsServices gpsServices, com.google.android.gms.location.FusedLocationProviderClient client) {
        this.services = gpsServices;
        this.locationClient = client;
    }

    @Override
    public void onSuccess(Object obj) {
        // Starts true and is cleared only when the background permission check fails.
        boolean hasBackgroundPermission = true;
        Location location = (Location) obj;
        // A null last location ends the method with nothing sent and without calling stopSelf.
        if (location != null) {
            GpsServices gpsServices = this.services;
            com.google.android.gms.location.FusedLocationProviderClient client = this.locationClient;
            int i = GpsServices.foregroundServiceId;
            // Throws NullPointerException if the service reference is null.
            Objects.requireNonNull(gpsServices);
            // Holder shared with the retry callback; a plain LocationCallback placeholder sits in
            // it until a retry callback replaces it.
            kotlin.jvm.internal.Ref.ObjectRef callbackRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            callbackRef.element = new com.google.android.gms.location.LocationCallback();
            // Request used for retries: a 10000 ms interval, a 5000 ms fastest interval and
            // priority 100.
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(5000L);
            locationRequest.setPriority(100);
            // Only API levels 30 and up check background permission; lower levels go straight to
            // the accuracy test in the else-if branch below.
            if (Build.VERSION.SDK_INT > 29) {
                // Any result other than PackageManager.PERMISSION_GRANTED (0) counts as not
                // granted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(gpsServices, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
                    hasBackgroundPermission = false;
                }
                if (hasBackgroundPermission) {
                    // Example: accuracy 120 is above 100, so the retry callback is registered on
                    // the main looper and nothing is sent yet; accuracy 40 is sent immediately.
                    if (location.getAccuracy() > 100) {
                        callbackRef.element = new GpsLocationCallback(gpsServices, client, locationRequest, callbackRef);
                        client.requestLocationUpdates(locationRequest, (com.google.android.gms.location.LocationCallback) callbackRef.element, Looper.getMainLooper());
                    } else {
                        gpsServices.sendPresence(location);
                        // On this path the Ref still holds the placeholder callback, which was
                        // never passed to requestLocationUpdates.
                        client.removeLocationUpdates((com.google.android.gms.location.LocationCallback) callbackRef.element);
                        gpsServices.stopSelf();
                    }
                } else {
                    // Without background location permission a zero position is reported, and the
                    // service then stops, as on the other paths
                    PresensiRequest presensiRequest = new PresensiRequest();
                    UserRepository userRepository = gpsServices.userRepository;
                    // Each read of userRepository or schedulerProvider throws an
                    // uninitialized-property exception if injection has not set the field.
                    if (userRepository == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                        throw null;
                    }
                    UserDto user = userRepository.getUser();
                    // The id is null when no user is stored.
                    presensiRequest.setIdPegawai(user != null ? user.getId() : null);
                    presensiRequest.setLatitude("0");
                    presensiRequest.setLongitude("0");
                    DateUtils dateUtils = DateUtils.instance;
                    // Waktu gets only the current date, formatted as MM-dd-yyyy, with no time of
                    // day.
                    presensiRequest.setWaktu(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MM-dd-yyyy"));
                    UserRepository userRepository2 = gpsServices.userRepository;
                    if (userRepository2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                        throw null;
                    }
                    UserDto user2 = userRepository2.getUser();
                    presensiRequest.setOrganisasi(user2 != null ? user2.getOrganisasi() : null);
                    io.reactivex.disposables.CompositeDisposable disposables = gpsServices.getDisposables();
                    UserRepository userRepository3 = gpsServices.userRepository;
                    if (userRepository3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userRepository");
                        throw null;
                    }
                    io.reactivex.Observable<BaseResponse<DashboardDto>> presensi = userRepository3.sendPresensi(presensiRequest);
                    SchedulerProvider schedulerProvider = gpsServices.schedulerProvider;
                    if (schedulerProvider == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
                        throw null;
                    }
                    // The network call runs on the io scheduler and its results are delivered on
                    // the ui scheduler.
                    io.reactivex.Observable<BaseResponse<DashboardDto>> subscribed = presensi.subscribeOn(schedulerProvider.io());
                    SchedulerProvider schedulerProvider2 = gpsServices.schedulerProvider;
                    if (schedulerProvider2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
                        throw null;
                    }
                    // The subscription is added to the service's CompositeDisposable; the
                    // subscribe hook, finally hook and both handlers show nothing to the user.
                    disposables.add(subscribed
                            .observeOn(schedulerProvider2.ui())
                            .doOnSubscribe(DisposableConsumer.INSTANCE)
                            .doFinally(EmptyAction.INSTANCE)
                            .subscribe(ResponseConsumer.INSTANCE, ErrorConsumer.INSTANCE));
                    // stopSelf is called right after subscribing, without waiting for the
                    // response.
                    gpsServices.stopSelf();
                }
            } else if (location.getAccuracy() > 100) {
                callbackRef.element = new FallbackLocationCallback(gpsServices, client, locationRequest, callbackRef);
                client.requestLocationUpdates(locationRequest, (com.google.android.gms.location.LocationCallback) callbackRef.element, Looper.getMainLooper());
            } else {
                gpsServices.sendPresence(location);
                client.removeLocationUpdates((com.google.android.gms.location.LocationCallback) callbackRef.element);
                gpsServices.stopSelf();
            }
        }
    }
}
