/*
 * Wraps a Room database and prepares one reusable statement that deletes every row of the presensi
 * table.
 */
package app.data.local.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PresensiDaoImpl implements PresensiDao {
    public final RoomDatabase db;
    public final SharedSQLiteStatement deleteStatement;

    public PresensiDaoImpl(RoomDatabase __db) {
        this.db = __db;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        // Compiled the first time it is acquired and reused after that whenever it is not in use.
        this.deleteStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "delete FROM presensi";
            }
        };
    }
}
