package app.notify;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.location.LocationRequest;

import d1.e.a.b.d.m.h0;
import d1.e.a.b.d.m.i0;
import d1.e.a.b.h.k.f0;
import d1.e.a.b.h.k.g0;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;
import id.co.fenbetec.absenku.data.model.local.UserDto;

import java.util.Objects;

import javax.inject.Inject;

/**
 * Scheduled job that sends presence. It runs only when the location manager check passes and a GPS
 * last known location exists, and it always asks to be rescheduled.
 */
public final class PresenceJobService extends JobService {
    @Inject
    public UserRepository userRepository;
    @Inject
    public PresensiRepository localRepository;
    @Inject
    public SchedulerProvider schedulerProvider;
    public d1.e.a.b.i.a fusedLocationClient;
    public Location lastLocation;
    public LocationManager locationManager;
    public final h1.d.b0.a disposables = new h1.d.b0.a();

    /**
     * Throws if called before onStartJob has created the client. Listener and callbacks rely on
     * that ordering.
     */
    public final d1.e.a.b.i.a getFusedLocationClient() {
        d1.e.a.b.i.a client = this.fusedLocationClient;
        if (client != null) {
            return client;
        }
        i1.q.c.i.l("fusedLocationClient");
        throw null;
    }

    public final SchedulerProvider getSchedulerProvider() {
        SchedulerProvider schedulerProvider2 = this.schedulerProvider;
        if (schedulerProvider2 != null) {
            return schedulerProvider2;
        }
        i1.q.c.i.l("schedulerProvider");
        throw null;
    }

    /**
     * The stored user is looked up under the UserDto simple class name as key, and may be null.
     */
    public final UserDto getCurrentUser() {
        return d1.l.a.g.c(UserDto.class.getSimpleName(), null);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        e1.a.a.a(this);
        // The location manager is fetched once here. onStartJob throws if it is still null.
        this.locationManager = (LocationManager) getSystemService("location");
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        LocationManager locationManager2 = this.locationManager;
        // The GPS provider's last known fix is stored for JobLocationListener, which sends this
        // value rather than the task's location.
        this.lastLocation = locationManager2 != null ? locationManager2.getLastKnownLocation("gps") : null;
        LocationManager locationManager3 = this.locationManager;
        if (locationManager3 == null) {
            i1.q.c.i.k();
            throw null;
        } else if (c1.j.f.a.a(locationManager3) && this.lastLocation != null) {
            i1.q.c.u callbackRef = new i1.q.c.u<>();
            callbackRef.o = new d1.e.a.b.i.b();
            i1.q.c.u requestRef = new i1.q.c.u<>();
            requestRef.o = new LocationRequest();
            // Update request: priority value 100 with a 20000 ms interval; no fastest interval is
            // set.
            i1.q.c.i.b((LocationRequest) requestRef.o, "locationRequest");
            ((LocationRequest) requestRef.o).a1(100);
            i1.q.c.i.b((LocationRequest) requestRef.o, "locationRequest");
            ((LocationRequest) requestRef.o).Z0(20000L);
            d1.e.a.b.d.k.a.g<d1.e.a.b.h.k.r> locationApi = d1.e.a.b.i.c.a;
            // A new client is created on each run and replaces the previous one in the field.
            d1.e.a.b.i.a locationClient = new d1.e.a.b.i.a(this);
            i1.q.c.i.b(locationClient, "LocationServices.getFuse…ationProviderClient(this)");
            this.fusedLocationClient = locationClient;
            if (locationClient != null) {
                Objects.requireNonNull(locationClient);
                f0 locationApiImpl = d1.e.a.b.i.c.d;
                d1.e.a.b.d.k.d apiClient = locationClient.g_3;
                Objects.requireNonNull(locationApiImpl);
                BasePendingResult pendingResult = apiClient.h(new g0(apiClient));
                d1.e.a.b.d.m.q.b defaultMapper = d1.e.a.b.d.m.q.a;
                i0 pendingResponse = new i0();
                d1.e.a.b.d.m.q.b mapper = d1.e.a.b.d.m.q.a;
                d1.e.a.b.p.j_2 taskSource = new d1.e.a.b.p.j_2<>();
                pendingResult.b(new h0(pendingResult, taskSource, pendingResponse, mapper));
                d1.e.a.b.i.a client = this.fusedLocationClient;
                if (client == null) {
                    i1.q.c.i.l("fusedLocationClient");
                    throw null;
                }
                // The listener receives this task's result. A null or coarse result switches to
                // live updates through callbackRef and requestRef.
                d1.e.a.b.p.i<Location> lastLocationTask = client.e();
                JobLocationListener listener = new JobLocationListener<>(this, callbackRef, requestRef);
                d1.e.a.b.p.g0 task = (d1.e.a.b.p.g0) lastLocationTask;
                Objects.requireNonNull(task);
                task.f(d1.e.a.b.p.k.a, listener);
            } else {
                i1.q.c.i.l("fusedLocationClient");
                throw null;
            }
        }
        // jobFinished with reschedule true is called right away, before the location task
        // completes, and onStartJob still reports work pending.
        jobFinished(jobParameters, true);
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        // Returning true asks the system to reschedule the job when it is stopped.
        return true;
    }
}
