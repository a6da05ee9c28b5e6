package app.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import c1.y.a.f.f;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Binding code for presensiV1; the column order here must match the INSERT column list.
 */
public final class PresensiV1DaoImpl implements PresensiV1Dao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter insertPresensiAdapter;
    public final SharedSQLiteStatement updateSyncStatement;

    public PresensiV1DaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertPresensiAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public void d(f statement, Object obj) {
                PresensiV1Dto presensiV1Dto = (PresensiV1Dto) obj;
                if (presensiV1Dto.getId() == null) {
                    statement.o.bindNull(1);
                } else {
                    statement.o.bindLong(1, presensiV1Dto.getId().longValue());
                }
                if (presensiV1Dto.getFile() == null) {
                    statement.o.bindNull(2);
                } else {
                    // The file is stored as a BLOB, with its height, width and size stored as
                    // text.
                    statement.o.bindBlob(2, presensiV1Dto.getFile());
                }
                if (presensiV1Dto.getHeight() == null) {
                    statement.o.bindNull(3);
                } else {
                    statement.o.bindString(3, presensiV1Dto.getHeight());
                }
                if (presensiV1Dto.getWidth() == null) {
                    statement.o.bindNull(4);
                } else {
                    statement.o.bindString(4, presensiV1Dto.getWidth());
                }
                if (presensiV1Dto.getSize() == null) {
                    statement.o.bindNull(5);
                } else {
                    statement.o.bindString(5, presensiV1Dto.getSize());
                }
                if (presensiV1Dto.getInOut() == null) {
                    statement.o.bindNull(6);
                } else {
                    statement.o.bindString(6, presensiV1Dto.getInOut());
                }
                if (presensiV1Dto.getKeterangan() == null) {
                    statement.o.bindNull(7);
                } else {
                    statement.o.bindString(7, presensiV1Dto.getKeterangan());
                }
                if (presensiV1Dto.getTanggal() == null) {
                    statement.o.bindNull(8);
                } else {
                    statement.o.bindString(8, presensiV1Dto.getTanggal());
                }
                if (presensiV1Dto.getWaktu() == null) {
                    statement.o.bindNull(9);
                } else {
                    statement.o.bindString(9, presensiV1Dto.getWaktu());
                }
                if (presensiV1Dto.getWfhWfo() == null) {
                    statement.o.bindNull(10);
                } else {
                    statement.o.bindString(10, presensiV1Dto.getWfhWfo());
                }
                if (presensiV1Dto.getZona() == null) {
                    statement.o.bindNull(11);
                } else {
                    statement.o.bindString(11, presensiV1Dto.getZona());
                }
                if (presensiV1Dto.getLatitude() == null) {
                    statement.o.bindNull(12);
                } else {
                    // Coordinates are bound as doubles; a missing fix is stored as NULL, not 0.
                    statement.o.bindDouble(12, presensiV1Dto.getLatitude().doubleValue());
                }
                if (presensiV1Dto.getLongitude() == null) {
                    statement.o.bindNull(13);
                } else {
                    statement.o.bindDouble(13, presensiV1Dto.getLongitude().doubleValue());
                }
                if (presensiV1Dto.getStatusLocation() == null) {
                    statement.o.bindNull(14);
                } else {
                    statement.o.bindLong(14, (long) presensiV1Dto.getStatusLocation().intValue());
                }
                if (presensiV1Dto.getAccuracyLocation() == null) {
                    statement.o.bindNull(15);
                } else {
                    statement.o.bindString(15, presensiV1Dto.getAccuracyLocation());
                }
                if (presensiV1Dto.getMonth() == null) {
                    statement.o.bindNull(16);
                } else {
                    statement.o.bindString(16, presensiV1Dto.getMonth());
                }
                if (presensiV1Dto.getYear() == null) {
                    statement.o.bindNull(17);
                } else {
                    statement.o.bindString(17, presensiV1Dto.getYear());
                }
                // Booleans are stored as 0/1
                Integer num = null;
                // A null isSync becomes NULL, so it matches neither isSync = 0 nor isSync = 1 in
                // the update below.
                if (presensiV1Dto.isSync() != null) {
                    num = Integer.valueOf(presensiV1Dto.isSync().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.o.bindNull(18);
                } else {
                    statement.o.bindLong(18, (long) num.intValue());
                }
            }

            @Override
            public String b() {
                // ABORT makes a duplicate id fail the insert instead of overwriting the row.
                return "INSERT OR ABORT INTO `presensiV1`(`id`,`file`,`height`,`width`,`size`,`inOut`,`keterangan`,`tanggal`,`waktu`,`wfhWfo`,`zona`,`latitude`,`longitude`,`statusLocation`,`accuracyLocation`,`month`,`year`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateSyncStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String b() {
                // Marks matching rows as synced; bind the old isSync value, then the date, then
                // inOut, in that order.
                return "Update presensiV1 set isSync = 1 where isSync = ? and tanggal = ? and inOut= ?;";
            }
        };
        new AtomicBoolean(false);
    }
}
