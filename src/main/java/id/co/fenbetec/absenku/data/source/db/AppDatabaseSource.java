/*
 * Room database base class whose four abstract methods hand out the AttendanceDao, PresensiDao,
 * PresensiV1Dao and SliderDao; Room's generated subclass supplies their implementations.
 */
package id.co.fenbetec.absenku.data.source.db;

import androidx.room.RoomDatabase;

import app.data.local.dao.AttendanceDao;
import app.data.local.dao.PresensiDao;
import app.data.local.dao.PresensiV1Dao;
import app.data.local.dao.SliderDao;

public abstract class AppDatabaseSource extends RoomDatabase {
    public abstract PresensiV1Dao tertiaryDao();
    public abstract PresensiDao secondaryDao();
    public abstract AttendanceDao primaryDao();
    public abstract SliderDao quaternaryDao();
}
