/*
 * Creates the app's single Room database from a Context, fixing the file name and how schema
 * changes are handled.
 */
package app.di.module;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import dagger.Module;
import dagger.Provides;

import id.co.fenbetec.absenku.data.source.db.AppDatabaseSource;

import javax.inject.Singleton;

@Module
public final class DatabaseModule {
    @Provides
    @Singleton
    public final AppDatabaseSource provideAppDatabase(Context context) {
        RoomDatabase.Builder<AppDatabaseSource> builder = Room.databaseBuilder(context, AppDatabaseSource.class, "stroomid_mobile_database");
        // Both fallbacks make Room drop and recreate all tables, on upgrade or downgrade, when no
        // migration path exists, so locally stored data is lost; queries may also run on the main
        // thread.
        RoomDatabase.Builder<AppDatabaseSource> configured = builder.fallbackToDestructiveMigrationOnDowngrade().allowMainThreadQueries().fallbackToDestructiveMigration();
        AppDatabaseSource database = configured.build();
        return database;
    }
}
