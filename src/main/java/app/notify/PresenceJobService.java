/*
 * JobService that reports presence from a scheduled job. onCreate injects the repositories and
 * scheduler provider and fetches the LocationManager. onStartJob stores the job parameters and
 * reads the last GPS fix. When location is enabled and a fix exists, it builds a LocationRequest
 * with priority 100 and a 20000 ms interval, creates a fused client, and passes the client's
 * last-location task to a JobLocationListener on the main thread. That listener and its callback
 * use this service's fields, disposables and job parameters, and call jobFinished with reschedule
 * when the upload ends. onStartJob returns true on every path that does not throw.
 */
package app.notify;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;


import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.util.Objects;

import javax.inject.Inject;

public final class PresenceJobService extends JobService {
    @Inject
    public UserRepository userRepository;
    @Inject
    public PresensiRepository localRepository;
    @Inject
    public SchedulerProvider schedulerProvider;
    /**
     * Set in onStartJob; getFusedLocationClient throws until then.
     */
    public com.google.android.gms.location.FusedLocationProviderClient fusedLocationClient;
    /**
     * Last known GPS fix from LocationManager, read in onStartJob; JobLocationListener takes its
     * coordinates from here.
     */
    public Location lastLocation;
    /**
     * Kept so the listener and callback can call jobFinished for this job.
     */
    public JobParameters jobParameters;
    public LocationManager locationManager;
    /**
     * Collects the upload subscriptions created by JobLocationListener and
     * PresenceLocationCallback.
     */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Throws an uninitialized-property exception if called before onStartJob has created the
     * client.
     */
    public final com.google.android.gms.location.FusedLocationProviderClient getFusedLocationClient() {
        com.google.android.gms.location.FusedLocationProviderClient client = this.fusedLocationClient;
        if (client != null) {
            return client;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
        throw null;
    }

    public final SchedulerProvider getSchedulerProvider() {
        SchedulerProvider schedulerProvider2 = this.schedulerProvider;
        if (schedulerProvider2 != null) {
            return schedulerProvider2;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("schedulerProvider");
        throw null;
    }

    /**
     * Reads the stored user from Hawk under UserDto's simple class name, returning null when
     * nothing is stored.
     */
    public final UserDto getCurrentUser() {
        return com.orhanobut.hawk.Hawk.get(UserDto.class.getSimpleName(), null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before any @Inject field is read; the getters throw if a field is
        // still null.
        dagger.android.AndroidInjection.inject(this);
        // If this is null, onStartJob throws NullPointerException.
        this.locationManager = (LocationManager) getSystemService("location");
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        this.jobParameters = jobParameters;
        LocationManager locationManager2 = this.locationManager;
        this.lastLocation = locationManager2 != null ? locationManager2.getLastKnownLocation("gps") : null;
        LocationManager locationManager3 = this.locationManager;
        if (locationManager3 == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        } else if (androidx.core.location.LocationManagerCompat.isLocationEnabled(locationManager3) && this.lastLocation != null) {
            kotlin.jvm.internal.Ref.ObjectRef callbackRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            // Placeholder callback; JobLocationListener replaces it with a
            // PresenceLocationCallback when it needs updates.
            callbackRef.element = new com.google.android.gms.location.LocationCallback();
            kotlin.jvm.internal.Ref.ObjectRef requestRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
            requestRef.element = new LocationRequest();
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((LocationRequest) requestRef.element, "locationRequest");
            ((LocationRequest) requestRef.element).setPriority(100);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull((LocationRequest) requestRef.element, "locationRequest");
            ((LocationRequest) requestRef.element).setInterval(20000L);
            com.google.android.gms.location.FusedLocationProviderClient locationClient = new com.google.android.gms.location.FusedLocationProviderClient(this);
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(locationClient, "LocationServices.getFuse…ationProviderClient(this)");
            this.fusedLocationClient = locationClient;
            if (locationClient != null) {
                Objects.requireNonNull(locationClient);
                // Asks the client to deliver any batched locations before the last location is
                // requested.
                locationClient.flushLocations();
                com.google.android.gms.location.FusedLocationProviderClient client = this.fusedLocationClient;
                if (client == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                    throw null;
                }
                com.google.android.gms.tasks.Task<Location> lastLocationTask = client.getLastLocation();
                JobLocationListener listener = new JobLocationListener<>(this, callbackRef, requestRef);
                Objects.requireNonNull(lastLocationTask);
                // The listener runs on the main thread; returning true keeps the job running until
                // jobFinished is called.
                lastLocationTask.addOnSuccessListener(com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD, listener);
                return true;
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fusedLocationClient");
                throw null;
            }
        }
        // With no location to send, the job ends here; otherwise the upload ends it. Either way it
        // asks to be rescheduled.
        jobFinished(jobParameters, true);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule a job that is stopped before it finishes.
        return true;
    }
}
