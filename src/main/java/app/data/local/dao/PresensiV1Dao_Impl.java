package app.data.local.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import c1.y.a.f.f;

import id.co.fenbetec.absenku.data.model.local.TeamsDto;

/**
 * Implementasi DAO untuk tabel teamsearch
 */
public final class PresensiV1Dao_Impl implements SliderDao {
  /**
   * Database handle passed to the insert adapter and to both prepared statements.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter __insertionAdapterOfTeamsDto;

  public final SharedSQLiteStatement __preparedStmtOfUpdateLastPage;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Builds the insert adapter and both statements once for each DAO instance, all against the same
   * database handle.
   */
  public PresensiV1Dao_Impl(RoomDatabase db) {
    this.__db = db;
    // Menyisipkan TeamsDto; kolom isCheck disimpan sebagai 1/0
    this.__insertionAdapterOfTeamsDto = new EntityInsertionAdapter(db) {
      @Override
      public void d(f statement, Object entity) {
        // Binds 28 values in exactly the column order of the INSERT text below. Positions are
        // 1-based, so moving a column in only one place shifts every later value.
        TeamsDto value = (TeamsDto) entity;
        if (value.getId_Pegawai() == null) {
          statement.o.bindNull(1);
        } else {
          statement.o.bindString(1, value.getId_Pegawai());
        }
        if (value.getNama() == null) {
          statement.o.bindNull(2);
        } else {
          statement.o.bindString(2, value.getNama());
        }
        if (value.getUrl_Foto() == null) {
          statement.o.bindNull(3);
        } else {
          statement.o.bindString(3, value.getUrl_Foto());
        }
        if (value.getJabatan() == null) {
          statement.o.bindNull(4);
        } else {
          statement.o.bindString(4, value.getJabatan());
        }
        if (value.getWFH_WFO() == null) {
          statement.o.bindNull(5);
        } else {
          statement.o.bindString(5, value.getWFH_WFO());
        }
        if (value.getJam_Masuk() == null) {
          statement.o.bindNull(6);
        } else {
          statement.o.bindString(6, value.getJam_Masuk());
        }
        if (value.getJam_Keluar() == null) {
          statement.o.bindNull(7);
        } else {
          statement.o.bindString(7, value.getJam_Keluar());
        }
        if (value.getLama_Kerja() == null) {
          statement.o.bindNull(8);
        } else {
          statement.o.bindString(8, value.getLama_Kerja());
        }
        if (value.getKeterangan() == null) {
          statement.o.bindNull(9);
        } else {
          statement.o.bindString(9, value.getKeterangan());
        }
        if (value.getTanggal() == null) {
          statement.o.bindNull(10);
        } else {
          statement.o.bindString(10, value.getTanggal());
        }
        if (value.getInOut() == null) {
          statement.o.bindNull(11);
        } else {
          statement.o.bindString(11, value.getInOut());
        }
        if (value.getLatitude() == null) {
          statement.o.bindNull(12);
        } else {
          statement.o.bindString(12, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          statement.o.bindNull(13);
        } else {
          statement.o.bindString(13, value.getLongitude());
        }
        // isCheck keeps three states: null stays NULL, true becomes 1 and false becomes 0.
        Integer isCheckValue;
        if (value.isCheck() == null) {
          isCheckValue = null;
        } else {
          isCheckValue = value.isCheck().booleanValue() ? 1 : 0;
        }
        if (isCheckValue == null) {
          statement.o.bindNull(14);
        } else {
          statement.o.bindLong(14, isCheckValue.intValue());
        }
        if (value.getH_1() == null) {
          statement.o.bindNull(15);
        } else {
          statement.o.bindString(15, value.getH_1());
        }
        if (value.getH_2() == null) {
          statement.o.bindNull(16);
        } else {
          statement.o.bindString(16, value.getH_2());
        }
        if (value.getH() == null) {
          statement.o.bindNull(17);
        } else {
          statement.o.bindString(17, value.getH());
        }
        if (value.getH1() == null) {
          statement.o.bindNull(18);
        } else {
          statement.o.bindString(18, value.getH1());
        }
        if (value.getH2() == null) {
          statement.o.bindNull(19);
        } else {
          statement.o.bindString(19, value.getH2());
        }
        if (value.getBidang() == null) {
          statement.o.bindNull(20);
        } else {
          statement.o.bindString(20, value.getBidang());
        }
        // id is bound as an integer, unlike most of the text columns around it.
        if (value.getId() == null) {
          statement.o.bindNull(21);
        } else {
          statement.o.bindLong(21, value.getId());
        }
        if (value.getTotalPage() == null) {
          statement.o.bindNull(22);
        } else {
          statement.o.bindString(22, value.getTotalPage());
        }
        // isLastPage is bound as text, not as 1/0 like isCheck.
        if (value.isLastPage() == null) {
          statement.o.bindNull(23);
        } else {
          statement.o.bindString(23, value.isLastPage());
        }
        if (value.getModifiedDate() == null) {
          statement.o.bindNull(24);
        } else {
          statement.o.bindString(24, value.getModifiedDate());
        }
        // page binds its int value. checkInLong and checkOutLong bind as longs.
        if (value.getPage() == null) {
          statement.o.bindNull(25);
        } else {
          statement.o.bindLong(25, value.getPage().intValue());
        }
        if (value.getCheckInLong() == null) {
          statement.o.bindNull(26);
        } else {
          statement.o.bindLong(26, value.getCheckInLong());
        }
        if (value.getCheckOutLong() == null) {
          statement.o.bindNull(27);
        } else {
          statement.o.bindLong(27, value.getCheckOutLong());
        }
        if (value.getPresent() == null) {
          statement.o.bindNull(28);
        } else {
          statement.o.bindString(28, value.getPresent());
        }
      }

      @Override
      public String b() {
        // With OR ABORT, a constraint conflict fails this insert instead of replacing or skipping
        // the existing row.
        return "INSERT OR ABORT INTO `teamsearch`(`Id_Pegawai`,`Nama`,`Url_Foto`,`Jabatan`,`WFH_WFO`,`Jam_Masuk`,`Jam_Keluar`,`Lama_Kerja`,`Keterangan`,`tanggal`,`inOut`,`latitude`,`longitude`,`isCheck`,`h_1`,`h_2`,`h`,`h1`,`h2`,`Bidang`,`id`,`totalPage`,`isLastPage`,`modifiedDate`,`page`,`checkInLong`,`checkOutLong`,`present`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Memperbarui isLastPage pada baris dengan id terbesar
    this.__preparedStmtOfUpdateLastPage = new SharedSQLiteStatement(db) {
      @Override
      public String b() {
        // Only the row with the highest id is changed. On an empty table the subquery yields NULL
        // and no row is updated. The single placeholder is the new isLastPage value.
        return "UPDATE teamsearch SET isLastPage = ? Where id = (Select id from teamsearch order by id desc LIMIT 1)";
      }
    };
    // Menghapus semua entri dari tabel teamsearch
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(db) {
      @Override
      public String b() {
        // There is no WHERE clause, so every row in teamsearch is removed.
        return "delete FROM teamsearch";
      }
    };
  }
}
