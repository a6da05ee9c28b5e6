/*
 * Handles a settings switch toggle: one id passes the new state to the presenter, and the other
 * turns a recurring attendance sync on or off. Enabling builds a start time from the user's
 * offline sync hour and minute and sets a repeating alarm that starts the sync service. Disabling
 * rebuilds the same PendingIntent so that alarm can be cancelled.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.widget.CompoundButton;
import com.orhanobut.hawk.Hawk;
import id.co.fenbetec.absenku.data.model.local.UserDto;
import id.co.fenbetec.absenku.service.SyncAttendanceServices;
import id.co.fenbetec.absenku.ui.settings.SettingsActivity;
import java.util.Calendar;

// Checked-change listener shared by two settings switches; listenerId selects which one.
public final class TaldeTixListener implements CompoundButton.OnCheckedChangeListener {
    public final int listenerId;
    /**
     * Both ids cast this to SettingsActivity, so it must be one.
     */
    public final Object target;

    public TaldeTixListener(int listenerId, Object target) {
        this.listenerId = listenerId;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.listenerId) {
            case 0:
                ((SettingsActivity) this.target).getPresenter().setNotificationEnabled((SettingsActivity) this.target, isChecked);
                return;
            case 1:
                // The flag is stored before branching, so it follows the switch even if scheduling
                // or cancelling fails afterwards.
                Hawk.put("is_sync", isChecked);
                if (isChecked) {
                    UserDto user = ((SettingsActivity) this.target).getPresenter().getUser((SettingsActivity) this.target);
                    String offlineSyncHour = user != null ? user.getOfflineSyncHour() : null;
                    UserDto user2 = ((SettingsActivity) this.target).getPresenter().getUser((SettingsActivity) this.target);
                    String offlineSyncMinutes = user2 != null ? user2.getOfflineSyncMinutes() : null;
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    UserDto user3 = ((SettingsActivity) this.target).getPresenter().getUser((SettingsActivity) this.target);
                    if (user3 != null) {
                        String offlineSyncHour2 = user3.getOfflineSyncHour();
                        if (offlineSyncHour2 != null) {
                            // Fields 11 and 12 are hour of day and minute. A missing user or value
                            // keeps the current time's field, and a non-numeric value throws
                            // NumberFormatException.
                            calendar.set(11, Integer.parseInt(offlineSyncHour2));
                        }
                    }
                    UserDto user4 = ((SettingsActivity) this.target).getPresenter().getUser((SettingsActivity) this.target);
                    if (user4 != null) {
                        String offlineSyncMinutes2 = user4.getOfflineSyncMinutes();
                        if (offlineSyncMinutes2 != null) {
                            calendar.set(12, Integer.parseInt(offlineSyncMinutes2));
                        }
                    }
                    // With seconds and milliseconds zeroed, hour "7" and minute "30" give
                    // 07:30:00.000 today, even if that time has already passed.
                    calendar.set(13, 0);
                    calendar.set(14, 0);
                    // Run the sync service every hour, starting at the configured offline sync time.
                    AlarmManager alarmManager = (AlarmManager) ((SettingsActivity) this.target).getSystemService("alarm");
                    Intent intent = new Intent((SettingsActivity) this.target, SyncAttendanceServices.class);
                    // Type 0 is RTC_WAKEUP, so the start time is wall-clock time and the device
                    // wakes for it.
                    alarmManager.setRepeating(0, calendar.getTimeInMillis(), 3600000L, PendingIntent.getService((SettingsActivity) this.target, 0, intent, PendingIntent.FLAG_IMMUTABLE));
                    return;
                }
                AlarmManager alarmManager2 = (AlarmManager) ((SettingsActivity) this.target).getSystemService("alarm");
                Intent intent2 = new Intent((SettingsActivity) this.target, SyncAttendanceServices.class);
                // Request code 0 and an equal Intent make this PendingIntent match the one
                // scheduled when enabling, which lets cancel find that alarm.
                alarmManager2.cancel(PendingIntent.getService((SettingsActivity) this.target, 0, intent2, PendingIntent.FLAG_IMMUTABLE));
                return;
            default:
                // Throwing null raises a NullPointerException for any other id.
                throw null;
        }
    }
}
