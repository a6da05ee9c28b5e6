/*
 * Holds the prepared SQL for the attendance table on top of a Room database. It has an insert
 * adapter that maps each AttendanceDto field to one column, a statement that sets isLastPage on
 * the newest row, and a statement that empties the table. All three are built once in the
 * constructor and share the given RoomDatabase, which compiles and reuses each statement.
 */
package app.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import id.co.fenbetec.absenku.data.model.local.AttendanceDto;

public final class AttendanceDaoImpl implements AttendanceDao {
    public final RoomDatabase db;
    /**
     * Compiles the INSERT once and binds one AttendanceDto into it per insert.
     */
    public final EntityInsertionAdapter insertAttendanceAdapter;
    /**
     * Its single parameter is the new isLastPage value; the target row is the one with the largest
     * id.
     */
    public final SharedSQLiteStatement updateLastPageStatement;
    /**
     * Removes every row, since the DELETE has no WHERE clause.
     */
    public final SharedSQLiteStatement deleteAllStatement;

    /**
     * Only creates the statement wrappers; Room compiles each SQL string later, when that
     * statement is first acquired.
     */
    public AttendanceDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.insertAttendanceAdapter = new EntityInsertionAdapter(__db) {
            @Override
            protected void bind(SupportSQLiteStatement statement, Object obj) {
                // Binds 17 values. Each index must match the position of its column in
                // createQuery, and a null field binds SQL NULL rather than being skipped.
                AttendanceDto attendanceDto = (AttendanceDto) obj;
                if (attendanceDto.getTanggal() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, attendanceDto.getTanggal());
                }
                if (attendanceDto.getHari() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, attendanceDto.getHari());
                }
                if (attendanceDto.getWfh_wfo() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, attendanceDto.getWfh_wfo());
                }
                if (attendanceDto.getJam_Masuk() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, attendanceDto.getJam_Masuk());
                }
                if (attendanceDto.getJam_Keluar() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, attendanceDto.getJam_Keluar());
                }
                if (attendanceDto.getJadwal_Kerja() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, attendanceDto.getJadwal_Kerja());
                }
                if (attendanceDto.getLama() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, attendanceDto.getLama());
                }
                if (attendanceDto.getKeterangan() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, attendanceDto.getKeterangan());
                }
                if (attendanceDto.getTanggalAbsensi() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, attendanceDto.getTanggalAbsensi());
                }
                if (attendanceDto.getIdPegawai() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, attendanceDto.getIdPegawai());
                }
                if (attendanceDto.getId() == null) {
                    statement.bindNull(11);
                } else {
                    // The numeric fields go in as longs: id directly, and page and checkIn widened
                    // from int. For example, page 3 binds 3L.
                    statement.bindLong(11, attendanceDto.getId().longValue());
                }
                if (attendanceDto.getTotalPage() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, attendanceDto.getTotalPage());
                }
                // isLastPage is a string here, so it is stored as text, unlike isOffline, which is
                // stored as 0 or 1.
                if (attendanceDto.isLastPage() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, attendanceDto.isLastPage());
                }
                if (attendanceDto.getModifiedDate() == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindString(14, attendanceDto.getModifiedDate());
                }
                if (attendanceDto.getPage() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, (long) attendanceDto.getPage().intValue());
                }
                if (attendanceDto.getCheckIn() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, (long) attendanceDto.getCheckIn().intValue());
                }
                // Booleans are stored as 0/1
                Integer num = null;
                // Example: isOffline TRUE binds 1 and FALSE binds 0. A null value leaves num null,
                // so column 17 gets NULL.
                if (attendanceDto.isOffline() != null) {
                    num = Integer.valueOf(attendanceDto.isOffline().booleanValue() ? 1 : 0);
                }
                if (num == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, (long) num.intValue());
                }
            }

            @Override
            protected String createQuery() {
                // OR ABORT makes a constraint conflict fail this statement with an exception and
                // back out only its own change. Earlier changes in the same transaction stay.
                return "INSERT OR ABORT INTO `attendance`(`Tanggal`,`Hari`,`wfh_wfo`,`Jam_Masuk`,`Jam_Keluar`,`Jadwal_Kerja`,`Lama`,`Keterangan`,`tanggalAbsensi`,`idPegawai`,`id`,`totalPage`,`isLastPage`,`modifiedDate`,`page`,`checkIn`,`isOffline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.updateLastPageStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                // The subquery picks the largest id. On an empty table it yields NULL, so id =
                // NULL matches nothing and no row changes.
                return "UPDATE attendance SET isLastPage = ? Where id = (Select id from attendance order by id desc LIMIT 1)";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "delete FROM attendance";
            }
        };
    }
}
