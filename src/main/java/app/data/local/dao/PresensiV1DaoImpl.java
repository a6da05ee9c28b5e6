/*
 * Persists PresensiV1Dto records in the presensiV1 table through Room and tracks which ones are
 * synced. insert writes one record inside its own transaction. getUnsyncedPresensiList and
 * getFirstUnsyncedPresensi select rows whose isSync is 0 in ascending id order, both through
 * readPresensi, which turns cursor rows back into DTOs. updatePresensiSync then sets isSync to 1
 * on rows matched by tanggal and inOut. The insert adapter and update statement are built once and
 * reused, while each query borrows a pooled RoomSQLiteQuery that readPresensi hands back.
 */
package app.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.co.fenbetec.absenku.data.model.local.PresensiV1Dto;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PresensiV1DaoImpl implements PresensiV1Dao {
    public final RoomDatabase db;
    public final EntityInsertionAdapter insertPresensiAdapter;
    public final SharedSQLiteStatement updateSyncStatement;

    public PresensiV1DaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertPresensiAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // Each index must match its column's position in createQuery, and a null field
                // binds SQL NULL. The file bytes go in as a BLOB, latitude and longitude as
                // doubles, id and statusLocation as integers, and the rest as text.
                PresensiV1Dto presensiV1Dto = (PresensiV1Dto) obj;
                if (presensiV1Dto.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindLong(1, presensiV1Dto.getId().longValue());
                }
                if (presensiV1Dto.getFile() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, presensiV1Dto.getFile());
                }
                if (presensiV1Dto.getHeight() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, presensiV1Dto.getHeight());
                }
                if (presensiV1Dto.getWidth() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, presensiV1Dto.getWidth());
                }
                if (presensiV1Dto.getSize() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, presensiV1Dto.getSize());
                }
                if (presensiV1Dto.getInOut() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, presensiV1Dto.getInOut());
                }
                if (presensiV1Dto.getKeterangan() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, presensiV1Dto.getKeterangan());
                }
                if (presensiV1Dto.getTanggal() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, presensiV1Dto.getTanggal());
                }
                if (presensiV1Dto.getWaktu() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, presensiV1Dto.getWaktu());
                }
                if (presensiV1Dto.getWfhWfo() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, presensiV1Dto.getWfhWfo());
                }
                if (presensiV1Dto.getZona() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, presensiV1Dto.getZona());
                }
                if (presensiV1Dto.getLatitude() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindDouble(12, presensiV1Dto.getLatitude().doubleValue());
                }
                if (presensiV1Dto.getLongitude() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindDouble(13, presensiV1Dto.getLongitude().doubleValue());
                }
                if (presensiV1Dto.getStatusLocation() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, (long) presensiV1Dto.getStatusLocation().intValue());
                }
                if (presensiV1Dto.getAccuracyLocation() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, presensiV1Dto.getAccuracyLocation());
                }
                if (presensiV1Dto.getMonth() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, presensiV1Dto.getMonth());
                }
                if (presensiV1Dto.getYear() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, presensiV1Dto.getYear());
                }
                // Booleans are stored as 0/1
                Integer num = null;
                if (presensiV1Dto.isSync() != null) {
                    // Example: isSync FALSE binds 0, which is exactly what the unsynced queries
                    // look for. A null isSync binds NULL, and such a row is never returned by
                    // them, since NULL = 0 is not true in SQL.
                    num = Integer.valueOf(presensiV1Dto.isSync().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, (long) num.intValue());
                }
            }

            @Override
            protected String createQuery() {
                // On a constraint conflict this statement throws, and insert then rolls its
                // transaction back.
                return "INSERT OR ABORT INTO `presensiV1`(`id`,`file`,`height`,`width`,`size`,`inOut`,`keterangan`,`tanggal`,`waktu`,`wfhWfo`,`zona`,`latitude`,`longitude`,`statusLocation`,`accuracyLocation`,`month`,`year`,`isSync`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateSyncStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // The parameter filters on the current isSync value, not the new one; every
                // matched row ends at 1. If tanggal or inOut is bound to NULL, = NULL never
                // matches and nothing changes.
                return "Update presensiV1 set isSync = 1 where isSync = ? and tanggal = ? and inOut= ?;";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public void insert(PresensiV1Dto presensi) {
        // Throws when reached from a coroutine context inherited from a Room suspending
        // transaction, which this blocking call cannot use.
        this.db.assertNotSuspendingTransaction();
        this.db.beginTransaction();
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back; the exception still reaches the caller.
        try {
            this.insertPresensiAdapter.insert(presensi);
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
        }
    }

    @Override
    public List<PresensiV1Dto> getUnsyncedPresensiList() {
        // The argument count 1 sizes the pooled query's bindings, and readPresensi returns the
        // query to the pool. No unsynced row gives an empty list, never null.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM presensiV1 WHERE isSync = ? ORDER BY id", 1);
        query.bindLong(1, 0L);
        return readPresensi(query);
    }

    @Override
    public PresensiV1Dto getFirstUnsyncedPresensi() {
        // ORDER BY id with LIMIT 1 returns the unsynced row with the smallest id. readPresensi
        // still builds a list, so an empty result becomes null here.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM presensiV1 WHERE isSync = ? ORDER BY id LIMIT 1", 1);
        query.bindLong(1, 0L);
        List<PresensiV1Dto> list = readPresensi(query);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void updatePresensiSync(boolean isSync, String tanggal, String inOut) {
        this.db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateSyncStatement.acquire();
        // Example: updatePresensiSync(false, t, io) matches rows still at 0 for that tanggal and
        // inOut and sets them to 1. Passing true matches rows already at 1, so their value stays
        // the same.
        statement.bindLong(1, isSync ? 1L : 0L);
        if (tanggal == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, tanggal);
        }
        if (inOut == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, inOut);
        }
        // Binding happens before the transaction starts. The shared statement is released only
        // after endTransaction, so it is not handed to another caller while still executing.
        this.db.beginTransaction();
        try {
            // The count of changed rows is discarded, so callers cannot tell whether any row
            // matched.
            statement.executeUpdateDelete();
            this.db.setTransactionSuccessful();
        } finally {
            this.db.endTransaction();
            this.updateSyncStatement.release(statement);
        }
    }

    /**
     * Runs the query and copies every row into a new PresensiV1Dto. The finally block closes the
     * cursor and returns the query to Room's pool even if mapping throws.
     */
    private List<PresensiV1Dto> readPresensi(RoomSQLiteQuery query) {
        this.db.assertNotSuspendingTransaction();
        // false skips copying the cursor into memory first, and null means no cancellation signal.
        Cursor cursor = DBUtil.query(this.db, query, false, null);
        try {
            // Column indexes are resolved by name once, before the loop, so the mapping does not
            // depend on the table's column order; an absent name throws here.
            int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int file = CursorUtil.getColumnIndexOrThrow(cursor, "file");
            int height = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            int width = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            int size = CursorUtil.getColumnIndexOrThrow(cursor, "size");
            int inOut = CursorUtil.getColumnIndexOrThrow(cursor, "inOut");
            int keterangan = CursorUtil.getColumnIndexOrThrow(cursor, "keterangan");
            int tanggal = CursorUtil.getColumnIndexOrThrow(cursor, "tanggal");
            int waktu = CursorUtil.getColumnIndexOrThrow(cursor, "waktu");
            int wfhWfo = CursorUtil.getColumnIndexOrThrow(cursor, "wfhWfo");
            int zona = CursorUtil.getColumnIndexOrThrow(cursor, "zona");
            int latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int statusLocation = CursorUtil.getColumnIndexOrThrow(cursor, "statusLocation");
            int accuracyLocation = CursorUtil.getColumnIndexOrThrow(cursor, "accuracyLocation");
            int month = CursorUtil.getColumnIndexOrThrow(cursor, "month");
            int year = CursorUtil.getColumnIndexOrThrow(cursor, "year");
            int isSync = CursorUtil.getColumnIndexOrThrow(cursor, "isSync");
            // getCount sizes the list up front, and an empty result returns this empty list.
            List<PresensiV1Dto> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                PresensiV1Dto dto = new PresensiV1Dto();
                // Each nullable column is checked first, so a SQL NULL becomes a Java null instead
                // of 0, 0.0 or an empty value.
                dto.setId(cursor.isNull(id) ? null : cursor.getLong(id));
                dto.setFile(cursor.isNull(file) ? null : cursor.getBlob(file));
                dto.setHeight(cursor.isNull(height) ? null : cursor.getString(height));
                dto.setWidth(cursor.isNull(width) ? null : cursor.getString(width));
                dto.setSize(cursor.isNull(size) ? null : cursor.getString(size));
                dto.setInOut(cursor.isNull(inOut) ? null : cursor.getString(inOut));
                dto.setKeterangan(cursor.isNull(keterangan) ? null : cursor.getString(keterangan));
                dto.setTanggal(cursor.isNull(tanggal) ? null : cursor.getString(tanggal));
                dto.setWaktu(cursor.isNull(waktu) ? null : cursor.getString(waktu));
                dto.setWfhWfo(cursor.isNull(wfhWfo) ? null : cursor.getString(wfhWfo));
                dto.setZona(cursor.isNull(zona) ? null : cursor.getString(zona));
                dto.setLatitude(cursor.isNull(latitude) ? null : cursor.getDouble(latitude));
                dto.setLongitude(cursor.isNull(longitude) ? null : cursor.getDouble(longitude));
                dto.setStatusLocation(cursor.isNull(statusLocation) ? null : cursor.getInt(statusLocation));
                dto.setAccuracyLocation(cursor.isNull(accuracyLocation) ? null : cursor.getString(accuracyLocation));
                dto.setMonth(cursor.isNull(month) ? null : cursor.getString(month));
                dto.setYear(cursor.isNull(year) ? null : cursor.getString(year));
                // Any nonzero stored value reads as true; for example, 1 gives true and 0 gives
                // false.
                dto.setSync(cursor.isNull(isSync) ? null : cursor.getInt(isSync) != 0);
                list.add(dto);
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
