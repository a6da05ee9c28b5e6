/*
 * Room data access for the teamsearch table, read and written as TeamsDto rows that carry a page
 * number. The constructor builds one insertion adapter and two shared statements over the same
 * RoomDatabase. searchTeams acquires a pooled query on each call, maps every cursor row back into
 * a TeamsDto, then releases the cursor and the query. updateLastPage and deleteAll each bind and
 * run their shared statement inside a transaction. Each of the three methods first asserts that it
 * is not running inside a suspending transaction.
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

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementasi DAO untuk tabel teamsearch
 */
public final class PresensiV1Dao_Impl implements SliderDao {
  /**
   * The database that every statement and query here is built on and run against.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor; its bind step fills all 28 placeholders of the INSERT from one
   * TeamsDto.
   */
  public final EntityInsertionAdapter __insertionAdapterOfTeamsDto;

  /**
   * Reused UPDATE statement, acquired and released around each updateLastPage call.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastPage;

  /**
   * Reused DELETE statement, acquired and released around each deleteAll call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PresensiV1Dao_Impl(RoomDatabase db) {
    this.__db = db;
    // Menyisipkan TeamsDto; kolom isCheck disimpan sebagai 1/0
    this.__insertionAdapterOfTeamsDto = new EntityInsertionAdapter(db) {
      @Override
      protected void bind(SupportSQLiteStatement statement, Object entity) {
        // The adapter is declared without a type argument, so the entity arrives as Object and is
        // cast; passing any other type throws ClassCastException.
        TeamsDto value = (TeamsDto) entity;
        // Every column follows the same rule: a null getter binds SQL NULL, and otherwise the
        // value goes to the 1-based placeholder whose position matches the column list in
        // createQuery, so the binding order and that list must change together.
        if (value.getId_Pegawai() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId_Pegawai());
        }
        if (value.getNama() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getNama());
        }
        if (value.getUrl_Foto() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUrl_Foto());
        }
        if (value.getJabatan() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getJabatan());
        }
        if (value.getWFH_WFO() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getWFH_WFO());
        }
        if (value.getJam_Masuk() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getJam_Masuk());
        }
        if (value.getJam_Keluar() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getJam_Keluar());
        }
        if (value.getLama_Kerja() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getLama_Kerja());
        }
        if (value.getKeterangan() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getKeterangan());
        }
        if (value.getTanggal() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTanggal());
        }
        if (value.getInOut() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getInOut());
        }
        if (value.getLatitude() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getLongitude());
        }
        // A null Boolean stays NULL instead of becoming 0, so true, false and unset remain
        // distinct in the table.
        Integer isCheckValue;
        if (value.isCheck() == null) {
          isCheckValue = null;
        } else {
          isCheckValue = value.isCheck().booleanValue() ? 1 : 0;
        }
        if (isCheckValue == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, isCheckValue.intValue());
        }
        if (value.getH_1() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getH_1());
        }
        if (value.getH_2() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getH_2());
        }
        if (value.getH() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getH());
        }
        if (value.getH1() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getH1());
        }
        if (value.getH2() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getH2());
        }
        if (value.getBidang() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getBidang());
        }
        if (value.getId() == null) {
          statement.bindNull(21);
        } else {
          statement.bindLong(21, value.getId());
        }
        if (value.getTotalPage() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getTotalPage());
        }
        // isLastPage() returns text, so this column holds a string, matching what updateLastPage
        // writes.
        if (value.isLastPage() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.isLastPage());
        }
        if (value.getModifiedDate() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, value.getModifiedDate());
        }
        // The Integer page is stored as a whole number; searchTeams later filters rows by this
        // value.
        if (value.getPage() == null) {
          statement.bindNull(25);
        } else {
          statement.bindLong(25, value.getPage().intValue());
        }
        if (value.getCheckInLong() == null) {
          statement.bindNull(26);
        } else {
          statement.bindLong(26, value.getCheckInLong());
        }
        if (value.getCheckOutLong() == null) {
          statement.bindNull(27);
        } else {
          statement.bindLong(27, value.getCheckOutLong());
        }
        if (value.getPresent() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getPresent());
        }
      }

      @Override
      protected String createQuery() {
        // OR ABORT makes any constraint conflict cancel this insert and raise an exception instead
        // of replacing or skipping the existing row.
        return "INSERT OR ABORT INTO `teamsearch`(`Id_Pegawai`,`Nama`,`Url_Foto`,`Jabatan`,`WFH_WFO`,`Jam_Masuk`,`Jam_Keluar`,`Lama_Kerja`,`Keterangan`,`tanggal`,`inOut`,`latitude`,`longitude`,`isCheck`,`h_1`,`h_2`,`h`,`h1`,`h2`,`Bidang`,`id`,`totalPage`,`isLastPage`,`modifiedDate`,`page`,`checkInLong`,`checkOutLong`,`present`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Memperbarui isLastPage pada baris dengan id terbesar
    this.__preparedStmtOfUpdateLastPage = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        // The subquery picks the largest id, so only the newest row changes; on an empty table it
        // yields NULL, id = NULL matches nothing, and no row is updated.
        return "UPDATE teamsearch SET isLastPage = ? Where id = (Select id from teamsearch order by id desc LIMIT 1)";
      }
    };
    // Menghapus semua entri dari tabel teamsearch
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      protected String createQuery() {
        return "delete FROM teamsearch";
      }
    };
  }

  /**
   * The cached rows of one page whose name contains the search text.
   */
  @Override
  public List<TeamsDto> searchTeams(String search, int page) {
    // The term is wrapped in % on both sides, so "an" matches both "Andi" and "Hanna" because
    // SQLite LIKE ignores ASCII case; a % or _ inside the term also acts as a wildcard. Results
    // come back in id order.
    RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM teamsearch WHERE Nama LIKE '%' || ? || '%' AND page = ? ORDER BY id", 2);
    // A null term becomes "", which gives the pattern %% and matches every non-null Nama on that
    // page; rows with a NULL Nama never match.
    if (search == null) {
      query.bindString(1, "");
    } else {
      query.bindString(1, search);
    }
    query.bindLong(2, page);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal; the cursor must be closed
    // afterwards, which the finally block does.
    Cursor cursor = DBUtil.query(__db, query, false, null);
    try {
      // The first 13 columns are all read as strings, so their indexes are looked up once here, in
      // the same order as the first 13 TeamsDto constructor arguments.
      String[] text = {"Id_Pegawai", "Nama", "Url_Foto", "Jabatan", "WFH_WFO", "Jam_Masuk", "Jam_Keluar", "Lama_Kerja", "Keterangan", "tanggal", "inOut", "latitude", "longitude"};
      int[] at = new int[text.length];
      for (int i = 0; i < text.length; i++) {
        // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so a
        // schema mismatch fails before any row is read.
        at[i] = CursorUtil.getColumnIndexOrThrow(cursor, text[i]);
      }
      int isCheck = CursorUtil.getColumnIndexOrThrow(cursor, "isCheck");
      int h_1 = CursorUtil.getColumnIndexOrThrow(cursor, "h_1");
      int h_2 = CursorUtil.getColumnIndexOrThrow(cursor, "h_2");
      int h = CursorUtil.getColumnIndexOrThrow(cursor, "h");
      int h1 = CursorUtil.getColumnIndexOrThrow(cursor, "h1");
      int h2 = CursorUtil.getColumnIndexOrThrow(cursor, "h2");
      int bidang = CursorUtil.getColumnIndexOrThrow(cursor, "Bidang");
      int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int totalPage = CursorUtil.getColumnIndexOrThrow(cursor, "totalPage");
      int isLastPage = CursorUtil.getColumnIndexOrThrow(cursor, "isLastPage");
      int modifiedDate = CursorUtil.getColumnIndexOrThrow(cursor, "modifiedDate");
      int pageAt = CursorUtil.getColumnIndexOrThrow(cursor, "page");
      int checkInLong = CursorUtil.getColumnIndexOrThrow(cursor, "checkInLong");
      int checkOutLong = CursorUtil.getColumnIndexOrThrow(cursor, "checkOutLong");
      int present = CursorUtil.getColumnIndexOrThrow(cursor, "present");
      // Sized to the row count up front; an empty result returns an empty list, never null.
      List<TeamsDto> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        String[] v = new String[text.length];
        for (int i = 0; i < text.length; i++) {
          // isNull is checked first so that a NULL column is passed on as null.
          v[i] = cursor.isNull(at[i]) ? null : cursor.getString(at[i]);
        }
        // The remaining columns are mapped by type: isCheck becomes true for any non-zero value,
        // false for 0 and null for NULL; id, checkInLong and checkOutLong come back as Long, and
        // page comes back as Integer.
        list.add(new TeamsDto(v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12],
            cursor.isNull(isCheck) ? null : cursor.getInt(isCheck) != 0,
            cursor.isNull(h_1) ? null : cursor.getString(h_1),
            cursor.isNull(h_2) ? null : cursor.getString(h_2),
            cursor.isNull(h) ? null : cursor.getString(h),
            cursor.isNull(h1) ? null : cursor.getString(h1),
            cursor.isNull(h2) ? null : cursor.getString(h2),
            cursor.isNull(bidang) ? null : cursor.getString(bidang),
            cursor.isNull(id) ? null : cursor.getLong(id),
            cursor.isNull(totalPage) ? null : cursor.getString(totalPage),
            cursor.isNull(isLastPage) ? null : cursor.getString(isLastPage),
            cursor.isNull(modifiedDate) ? null : cursor.getString(modifiedDate),
            cursor.isNull(pageAt) ? null : cursor.getInt(pageAt),
            cursor.isNull(checkInLong) ? null : cursor.getLong(checkInLong),
            cursor.isNull(checkOutLong) ? null : cursor.getLong(checkOutLong),
            cursor.isNull(present) ? null : cursor.getString(present)));
      }
      return list;
    } finally {
      // The cursor is closed and the query is returned to Room's shared pool even when mapping
      // throws, so the query must not be used after release.
      cursor.close();
      query.release();
    }
  }

  /**
   * Writes isLastPage on the newest row only; a null argument stores NULL in that column.
   */
  @Override
  public void updateLastPage(String isLastPage) {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = __preparedStmtOfUpdateLastPage.acquire();
    if (isLastPage == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, isLastPage);
    }
    // The write runs in its own transaction; if executeUpdateDelete throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the change back.
    __db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the shared statement is free for the next
      // call.
      __preparedStmtOfUpdateLastPage.release(statement);
    }
  }

  /**
   * The delete runs in one transaction that is committed only if the statement succeeds.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(statement);
    }
  }
}
