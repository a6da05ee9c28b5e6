/*
 * A WorkManager coroutine worker whose doWork launches GpsServices as an Android service and
 * reports the outcome back to WorkManager. Assisted injection splits the constructor: WorkManager
 * supplies the context and parameters, and the injector supplies the repositories and scheduler
 * provider. doWork does not wait for the service to run, so a success result means only that the
 * start request was issued.
 */
package id.co.fenbetec.absenku.service;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.CoroutineWorker;
import androidx.work.WorkerParameters;

import com.squareup.inject.assisted.Assisted;
import com.squareup.inject.assisted.AssistedInject;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.rx.scheduler.SchedulerProvider;

public final class WorkerServices extends CoroutineWorker {
    public Intent serviceIntent;
    public GpsServices gpsServices;
    public final SchedulerProvider schedulerProvider;

    static {
        new WorkerServices.Companion(null);
    }

    /** Starts the GPS service, in the foreground on Android O and later. */
    @Override
    public Object doWork(kotlin.coroutines.Continuation<? super Result> continuation) {
        try {
            // A fresh GpsServices is built on every run so that its runtime class can name the
            // target in the Intent; the system creates its own service instance from that class.
            this.gpsServices = new GpsServices();
            this.serviceIntent = new Intent(getApplicationContext(), this.gpsServices.getClass());
            if (Build.VERSION.SDK_INT >= 26) {
                Context appContext = getApplicationContext();
                Intent intent = this.serviceIntent;

                appContext.startForegroundService(intent);
            } else {
                Context appContext = getApplicationContext();
                Intent intent = this.serviceIntent;

                appContext.startService(intent);
            }

            Result success = Result.success();
            return success;
        } catch (Throwable throwable) {
            Result failure = Result.failure();
            return failure;
        }
    }

    @AssistedInject
    public WorkerServices(@Assisted Context appContext, @Assisted WorkerParameters params, UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider schedulerProvider) {
        super(appContext, params);
        this.schedulerProvider = schedulerProvider;
        this.gpsServices = new GpsServices();
        new io.reactivex.disposables.CompositeDisposable();
    }

    public static final class Companion {
        private Companion() {

        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
