package app.data.local.dao;

import c1.w.h;
import c1.w.l;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds only the statement that clears the presensi table.
 */
public final class PresensiDaoImpl implements PresensiDao {
    public final h db;
    public final l deleteStatement;

    public PresensiDaoImpl(h __db) {
        this.db = __db;
        // These two flags are created and discarded; nothing holds them.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.deleteStatement = new l(__db) {
            @Override
            public String b() {
                return "delete FROM presensi";
            }
        };
    }
}
