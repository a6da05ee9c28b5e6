/*
 * Takes a location from AppLocationProvider and either reports it to the server or, when no fix
 * came, reschedules the next sync and finishes the service. With a location it builds a
 * PresensiRequest from the stored user, the coordinates and today's date, and subscribes to the
 * repository call on the service's io scheduler, observing on its ui scheduler. Without a location
 * it sets the alarm itself, marks the notification completed, cancels it and stops the service.
 * The service's userRepository, compositeDisposable and schedulerProvider are the shared state
 * both branches read.
 */
package app.notify;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import app.util.AppLocationProvider;
import app.util.DateUtils;
import id.co.fenbetec.absenku.data.model.api.request.PresensiRequest;
import id.co.fenbetec.absenku.data.model.api.response.BaseResponse;
import id.co.fenbetec.absenku.data.model.local.DashboardDto;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.service.SyncTrackingServices;

import java.util.Calendar;

/**
 * Holds the service and notification objects so each location result can reach them; all four
 * fields are set once in the constructor.
 */
public final class PresensiLocationCallback implements AppLocationProvider.LocationCallBack {
    public final SyncTrackingServices syncService;
    public final com.google.android.gms.location.FusedLocationProviderClient dataSource;
    public final androidx.core.app.NotificationCompat.Builder notificationBuilder;
    public final NotificationManager notificationManager;

    public PresensiLocationCallback(
            SyncTrackingServices syncService,
            com.google.android.gms.location.FusedLocationProviderClient dataSource,
            androidx.core.app.NotificationCompat.Builder notificationBuilder,
            NotificationManager notificationManager) {
        this.syncService = syncService;
        this.dataSource = dataSource;
        this.notificationBuilder = notificationBuilder;
        this.notificationManager = notificationManager;
    }

    @Override
    public void onLocation(Location location, String lastProvider) {
        Context cntx;
        if (location != null) {
            SyncTrackingServices service = syncService;
            new com.google.android.gms.location.LocationCallback();
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setInterval(10000L);
            locationRequest.setFastestInterval(5000L);
            locationRequest.setPriority(100);
            location.getAccuracy();
            // Next-run time is now plus the user's GPS interval in minutes, e.g. interval "15" at
            // 10:00 gives 10:15. Without a user or an interval it stays now, and a non-numeric
            // interval makes parseInt throw NumberFormatException.
            Calendar c = Calendar.getInstance();
            UserDto uDto = service.userRepository.getUser();
            if (uDto != null) {
                String sLocationTimer = uDto.getIntervalGps();
                if (sLocationTimer != null) {
                    c.add(Calendar.MINUTE, Integer.parseInt(sLocationTimer));
                }
            }
            // The user is read again for each field; a missing user leaves the employee id and
            // organisation null rather than stopping the request.
            PresensiRequest request = new PresensiRequest();
            UserDto idDto = service.userRepository.getUser();
            request.setIdPegawai(idDto != null ? idDto.getId() : null);
            request.setLatitude(String.valueOf(location.getLatitude()));
            request.setLongitude(String.valueOf(location.getLongitude()));
            DateUtils dateUtils = DateUtils.instance;
            // Only the date is sent, as month-day-year in English locale, so no time of day
            // reaches the server.
            request.setWaktu(dateUtils.formatMillis(dateUtils.getCurrentDate().getTime(), "MM-dd-yyyy"));
            UserDto organisasiDto = service.userRepository.getUser();
            request.setOrganisasi(organisasiDto != null ? organisasiDto.getOrganisasi() : null);
            io.reactivex.disposables.CompositeDisposable disposables = service.compositeDisposable;
            io.reactivex.Observable<BaseResponse<DashboardDto>> presensiCall = service.userRepository.sendPresensi(request);
            // Adding to the service's CompositeDisposable ties this call to the service's other
            // subscriptions. Both consumers run on the ui scheduler and receive c, the next-run
            // time, along with the notification objects.
            disposables.add(presensiCall
                    .subscribeOn(service.schedulerProvider.io())
                    .observeOn(service.schedulerProvider.ui())
                    .doOnSubscribe(SubscribeTraceConsumer.INSTANCE)
                    .doFinally(ProgressEndAction.INSTANCE)
                    .subscribe(new SyncSuccessConsumer(service, c, notificationBuilder, notificationManager),
                            new SyncErrorConsumer(service, c, notificationBuilder, notificationManager)));
        } else {
            // No fix: the same next-run time as above is computed, and the alarm is scheduled here
            // because no request is made.
            Calendar c = Calendar.getInstance();
            UserDto uDto = syncService.userRepository.getUser();
            if (uDto != null) {
                String sLocationTimer = uDto.getIntervalGps();
                if (sLocationTimer != null) {
                    c.add(Calendar.MINUTE, Integer.parseInt(sLocationTimer));
                }
            }
            cntx = syncService.getApplicationContext();
            // Scheduling is skipped when the context or the pending intent is null, but the
            // notification is still finished and the service still stops.
            if (cntx != null) {
                PendingIntent pendingIntent =
                        AlarmHelper.Companion.getSyncTrackingPendingIntent(
                                cntx, 2, "SYNCLOCATION");
                if (pendingIntent != null) {
                    cntx = syncService.getApplicationContext();
                    c.get(Calendar.MINUTE);
                    AlarmHelper.Companion.scheduleAlarm(cntx, pendingIntent, c);
                }
            }
            // The notification is posted once as finished, with a full bar and not ongoing, then
            // cancelled at once under the same id.
            androidx.core.app.NotificationCompat.Builder notification = notificationBuilder;
            notification.setContentText("Completed");
            notification.setProgress(100, 100, false);
            notification.setOngoing(false);
            notificationManager.notify(100, notificationBuilder.build());
            notificationManager.cancel(100);
            // Only this no-location branch stops the service here; the other branch returns while
            // its request is still pending.
            syncService.stopSelf();
        }
    }
}
