/*
 * Dagger module for the notification screen that supplies its list adapter and presenter; neither
 * provider is scoped, so every injection builds a new instance.
 */
package app.notification;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import app.data.repository.PresensiRepository;
import app.data.repository.UserRepository;
import app.notification.adapter.NotificationAdapter;
import app.rx.scheduler.SchedulerProvider;

import id.co.fenbetec.absenku.ui.notification.NotificationPresenterImp;

@Module
public final class NotificationModule {
     @Provides
     public final NotificationAdapter provideNotificationAdapter(Context context) {
          return new NotificationAdapter(context);
     }

     @Provides
     public final NotificationView provideNotificationPresenter(UserRepository userRepository, PresensiRepository referenceRepository, SchedulerProvider provider) {
          return new NotificationPresenterImp(userRepository, referenceRepository, provider);
     }
}
