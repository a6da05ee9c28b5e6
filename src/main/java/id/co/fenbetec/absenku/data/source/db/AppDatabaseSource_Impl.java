/*
 * Supplies the Room database behind AppDatabaseSource. It declares four tables (presensi,
 * teamsearch, attendance, presensiV1), creates and validates them through a RoomOpenHelper
 * delegate at schema version 5, and hands out one lazily built DAO object per accessor. Room calls
 * createOpenHelper and createInvalidationTracker while the database is set up. The delegate's
 * onOpen then stores the open connection and starts the tracker, after which the DAO accessors and
 * clearAllTables work against that connection. The four DAO fields are shared state, guarded by
 * double-checked locking on this instance.
 */
package id.co.fenbetec.absenku.data.source.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.local.dao.AttendanceDao;
import app.data.local.dao.AttendanceDaoImpl;
import app.data.local.dao.PresensiDao;
import app.data.local.dao.PresensiDaoImpl;
import app.data.local.dao.PresensiV1Dao;
import app.data.local.dao.PresensiV1DaoImpl;
import app.data.local.dao.PresensiV1Dao_Impl;
import app.data.local.dao.SliderDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AppDatabaseSource_Impl extends AppDatabaseSource {

  /**
   * Each of the four DAO fields starts null and is filled once by its accessor below; volatile
   * makes the unlocked first read see a fully constructed object even when another thread wrote
   * it.
   */
  public volatile AttendanceDao attendanceDao;

  public volatile PresensiDao teamSearchDao;

  public volatile PresensiV1Dao presensiDao;

  public volatile SliderDao presensiV1Dao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Lists the table names the tracker watches; observers registered for these names are notified
    // when writes touch them, and a table left out here would never trigger invalidation.
    String[] array;
    array = new String[4];
    array[0] = "presensi";
    array[1] = "teamsearch";
    array[2] = "attendance";
    String str = "presensiV1";
    array[3] = str;
    // The shadow-table map and the view map are both empty: no table has a shadow copy and no
    // views are declared, so invalidation maps one-to-one onto the four names above.
    HashMap<String, String> hashMap = new HashMap<>();
    Map<String, Set<String>> map = Collections.emptyMap();

    return new InvalidationTracker(this, hashMap, map, array);
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration conf) {
    // Delegate(5) pins schema version 5. The two strings after the delegate are the identity hash
    // and legacy hash that RoomOpenHelper compares with the value stored in room_master_table, so
    // the hash written in createAllTables must match the first of them or opening the file fails.
    RoomOpenHelper simpleSQLiteOpenHelperCallback = new RoomOpenHelper(conf, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
          // No column carries NOT NULL, so all are nullable; idPegawai is the AUTOINCREMENT key,
          // so inserting a row with a null idPegawai gets the next id from sqlite_sequence.
          db.execSQL("CREATE TABLE IF NOT EXISTS `presensi` (`idPegawai` INTEGER PRIMARY KEY AUTOINCREMENT, `radiusPegawai` TEXT, `latitude` TEXT, `longitude` TEXT, `organisasi` TEXT, `waktu` TEXT, `inOut` TEXT, `wfhWfo` TEXT, `kantorId` TEXT, `keterangan` TEXT, `zona` TEXT, `isSync` INTEGER, `tanggal` TEXT, `size` TEXT, `height` TEXT, `width` TEXT)");
          // Allows at most one row per (inOut, wfhWfo) pair: inserting ('in', 'wfh') twice
          // violates the index unless the insert uses a conflict strategy. SQLite treats NULLs as
          // distinct here, so two rows with a null inOut do not collide.
          db.execSQL("CREATE UNIQUE INDEX `index_presensi_inOut_wfhWfo` ON `presensi` (`inOut`, `wfhWfo`)");
          // teamsearch has no index; its key id sits in the middle of the column list, and
          // validateMigration marks it with primary-key position 1 there too.
          db.execSQL("CREATE TABLE IF NOT EXISTS `teamsearch` (`Id_Pegawai` TEXT, `Nama` TEXT, `Url_Foto` TEXT, `Jabatan` TEXT, `WFH_WFO` TEXT, `Jam_Masuk` TEXT, `Jam_Keluar` TEXT, `Lama_Kerja` TEXT, `Keterangan` TEXT, `tanggal` TEXT, `inOut` TEXT, `latitude` TEXT, `longitude` TEXT, `isCheck` INTEGER, `h_1` TEXT, `h_2` TEXT, `h` TEXT, `h1` TEXT, `h2` TEXT, `Bidang` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `totalPage` TEXT, `isLastPage` TEXT, `modifiedDate` TEXT, `page` INTEGER, `checkInLong` INTEGER, `checkOutLong` INTEGER, `present` TEXT)");
          db.execSQL("CREATE TABLE IF NOT EXISTS `attendance` (`Tanggal` TEXT, `Hari` TEXT, `wfh_wfo` TEXT, `Jam_Masuk` TEXT, `Jam_Keluar` TEXT, `Jadwal_Kerja` TEXT, `Lama` TEXT, `Keterangan` TEXT, `tanggalAbsensi` TEXT, `idPegawai` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `totalPage` TEXT, `isLastPage` TEXT, `modifiedDate` TEXT, `page` INTEGER, `checkIn` INTEGER, `isOffline` INTEGER)");
          // Unlike presensi, latitude and longitude are REAL here, and each row holds raw bytes
          // directly in the file BLOB column.
          db.execSQL("CREATE TABLE IF NOT EXISTS `presensiV1` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `file` BLOB, `height` TEXT, `width` TEXT, `size` TEXT, `inOut` TEXT, `keterangan` TEXT, `tanggal` TEXT, `waktu` TEXT, `wfhWfo` TEXT, `zona` TEXT, `latitude` REAL, `longitude` REAL, `statusLocation` INTEGER, `accuracyLocation` TEXT, `month` TEXT, `year` TEXT, `isSync` INTEGER)");
          // Unique index on the primary key id; validateMigration expects it to exist, so a file
          // without it fails validation.
          db.execSQL("CREATE UNIQUE INDEX `index_presensiV1_id` ON `presensiV1` (`id`)");
          // room_master_table holds one row with id 42; INSERT OR REPLACE overwrites that row
          // rather than adding another, and its identity_hash is what RoomOpenHelper checks on
          // later opens.
          db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
          db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"12bc0c610bc593e3b0078156b9554e7b\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
          // Removes only the four entity tables, and their indexes go with them; room_master_table
          // is left alone. RoomOpenHelper calls this during a destructive migration, just before
          // createAllTables rebuilds the schema.
          db.execSQL("DROP TABLE IF EXISTS `presensi`");
          db.execSQL("DROP TABLE IF EXISTS `teamsearch`");
          db.execSQL("DROP TABLE IF EXISTS `attendance`");
          db.execSQL("DROP TABLE IF EXISTS `presensiV1`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
          // mCallbacks is null when no RoomDatabase.Callback was registered; otherwise each
          // callback runs in list order once the tables exist.
          if (mCallbacks != null) {
              int size = mCallbacks.size();
              for (int i = 0; i < size; i++) {
                  mCallbacks.get(i).onCreate(db);
              }
          }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
          // mDatabase is set first so that the database counts as open when the tracker installs
          // its triggers; the callbacks run last so they see a ready tracker.
          mDatabase = db;
          internalInitInvalidationTracker(db);
          if (mCallbacks != null) {
              int size = mCallbacks.size();
              for (int i = 0; i < size; i++) {
                  mCallbacks.get(i).onOpen(db);
              }
          }
      }

      // Compares each table on disk with the expected schema and fails on a mismatch.
      @Override
      public void validateMigration(SupportSQLiteDatabase db) {
          // Capacity 16 matches the column count. In each Column the third argument is notNull,
          // false throughout because no column is declared NOT NULL. The fourth is the position in
          // the primary key, so 1 marks idPegawai as the sole key column and 0 marks every other
          // column.
          HashMap<String, TableInfo.Column> hashMap = new HashMap<>(16);
          hashMap.put("idPegawai", new TableInfo.Column("idPegawai", "INTEGER", false, 1));
          hashMap.put("radiusPegawai", new TableInfo.Column("radiusPegawai", "TEXT", false, 0));
          hashMap.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
          hashMap.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
          hashMap.put("organisasi", new TableInfo.Column("organisasi", "TEXT", false, 0));
          hashMap.put("waktu", new TableInfo.Column("waktu", "TEXT", false, 0));
          hashMap.put("inOut", new TableInfo.Column("inOut", "TEXT", false, 0));
          hashMap.put("wfhWfo", new TableInfo.Column("wfhWfo", "TEXT", false, 0));
          hashMap.put("kantorId", new TableInfo.Column("kantorId", "TEXT", false, 0));
          hashMap.put("keterangan", new TableInfo.Column("keterangan", "TEXT", false, 0));
          hashMap.put("zona", new TableInfo.Column("zona", "TEXT", false, 0));
          hashMap.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0));
          hashMap.put("tanggal", new TableInfo.Column("tanggal", "TEXT", false, 0));
          hashMap.put("size", new TableInfo.Column("size", "TEXT", false, 0));
          hashMap.put("height", new TableInfo.Column("height", "TEXT", false, 0));
          hashMap.put("width", new TableInfo.Column("width", "TEXT", false, 0));
          // No foreign keys are expected; the single expected index must be unique and cover
          // inOut, then wfhWfo, in that order.
          HashSet<TableInfo.ForeignKey> hashSet = new HashSet<>(0);
          HashSet<TableInfo.Index> hashSet2 = new HashSet<>(1);
          hashSet2.add(new TableInfo.Index("index_presensi_inOut_wfhWfo", true, Arrays.asList(new String[]{"inOut", "wfhWfo"})));
          TableInfo presensiInfo = new TableInfo("presensi", hashMap, hashSet, hashSet2);
          // Reads the actual columns, foreign keys and indexes from the open file; equals compares
          // them with the expected description, so a missing column, a changed type or a missing
          // unique index all fail.
          TableInfo presensiExisting = TableInfo.read(db, "presensi");
          if (!presensiInfo.equals(presensiExisting)) {
              // The message carries both descriptions so the differing column or index can be
              // spotted. Because of the nested else branches, checking stops at the first table
              // that fails, in the order presensi, teamsearch, attendance, presensiV1.
              StringBuilder stringBuilder = new StringBuilder("Migration didn't properly handle presensi(id.co.fenbetec.absenku.data.model.local.PresensiDto).\n Expected:\n");
              stringBuilder.append(presensiInfo);
              stringBuilder.append("\n Found:\n");
              stringBuilder.append(presensiExisting);
              throw new IllegalStateException(stringBuilder.toString());
          } else {
              // teamsearch expects 28 columns and no index; id is the only column with primary-key
              // position 1, even though it is the 21st column in the table.
              HashMap<String, TableInfo.Column> hashMap2 = new HashMap<>(28);
              hashMap2.put("Id_Pegawai", new TableInfo.Column("Id_Pegawai", "TEXT", false, 0));
              hashMap2.put("Nama", new TableInfo.Column("Nama", "TEXT", false, 0));
              hashMap2.put("Url_Foto", new TableInfo.Column("Url_Foto", "TEXT", false, 0));
              hashMap2.put("Jabatan", new TableInfo.Column("Jabatan", "TEXT", false, 0));
              hashMap2.put("WFH_WFO", new TableInfo.Column("WFH_WFO", "TEXT", false, 0));
              hashMap2.put("Jam_Masuk", new TableInfo.Column("Jam_Masuk", "TEXT", false, 0));
              hashMap2.put("Jam_Keluar", new TableInfo.Column("Jam_Keluar", "TEXT", false, 0));
              hashMap2.put("Lama_Kerja", new TableInfo.Column("Lama_Kerja", "TEXT", false, 0));
              hashMap2.put("Keterangan", new TableInfo.Column("Keterangan", "TEXT", false, 0));
              hashMap2.put("tanggal", new TableInfo.Column("tanggal", "TEXT", false, 0));
              hashMap2.put("inOut", new TableInfo.Column("inOut", "TEXT", false, 0));
              hashMap2.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
              hashMap2.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
              hashMap2.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", false, 0));
              hashMap2.put("h_1", new TableInfo.Column("h_1", "TEXT", false, 0));
              hashMap2.put("h_2", new TableInfo.Column("h_2", "TEXT", false, 0));
              hashMap2.put("h", new TableInfo.Column("h", "TEXT", false, 0));
              hashMap2.put("h1", new TableInfo.Column("h1", "TEXT", false, 0));
              hashMap2.put("h2", new TableInfo.Column("h2", "TEXT", false, 0));
              hashMap2.put("Bidang", new TableInfo.Column("Bidang", "TEXT", false, 0));
              hashMap2.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
              hashMap2.put("totalPage", new TableInfo.Column("totalPage", "TEXT", false, 0));
              hashMap2.put("isLastPage", new TableInfo.Column("isLastPage", "TEXT", false, 0));
              hashMap2.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0));
              hashMap2.put("page", new TableInfo.Column("page", "INTEGER", false, 0));
              hashMap2.put("checkInLong", new TableInfo.Column("checkInLong", "INTEGER", false, 0));
              hashMap2.put("checkOutLong", new TableInfo.Column("checkOutLong", "INTEGER", false, 0));
              hashMap2.put("present", new TableInfo.Column("present", "TEXT", false, 0));
              TableInfo teamsearchInfo = new TableInfo("teamsearch", hashMap2, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
              TableInfo teamsearchExisting = TableInfo.read(db, "teamsearch");
              if (!teamsearchInfo.equals(teamsearchExisting)) {
                  StringBuilder stringBuilder2 = new StringBuilder("Migration didn't properly handle teamsearch(id.co.fenbetec.absenku.data.model.local.TeamsDto).\n Expected:\n");
                  stringBuilder2.append(teamsearchInfo);
                  stringBuilder2.append("\n Found:\n");
                  stringBuilder2.append(teamsearchExisting);
                  throw new IllegalStateException(stringBuilder2.toString());
              } else {
                  // attendance expects 17 columns keyed by id, with no foreign keys or indexes.
                  HashMap<String, TableInfo.Column> hashMap3 = new HashMap<>(17);
                  hashMap3.put("Tanggal", new TableInfo.Column("Tanggal", "TEXT", false, 0));
                  hashMap3.put("Hari", new TableInfo.Column("Hari", "TEXT", false, 0));
                  hashMap3.put("wfh_wfo", new TableInfo.Column("wfh_wfo", "TEXT", false, 0));
                  hashMap3.put("Jam_Masuk", new TableInfo.Column("Jam_Masuk", "TEXT", false, 0));
                  hashMap3.put("Jam_Keluar", new TableInfo.Column("Jam_Keluar", "TEXT", false, 0));
                  hashMap3.put("Jadwal_Kerja", new TableInfo.Column("Jadwal_Kerja", "TEXT", false, 0));
                  hashMap3.put("Lama", new TableInfo.Column("Lama", "TEXT", false, 0));
                  hashMap3.put("Keterangan", new TableInfo.Column("Keterangan", "TEXT", false, 0));
                  hashMap3.put("tanggalAbsensi", new TableInfo.Column("tanggalAbsensi", "TEXT", false, 0));
                  hashMap3.put("idPegawai", new TableInfo.Column("idPegawai", "TEXT", false, 0));
                  hashMap3.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                  hashMap3.put("totalPage", new TableInfo.Column("totalPage", "TEXT", false, 0));
                  hashMap3.put("isLastPage", new TableInfo.Column("isLastPage", "TEXT", false, 0));
                  hashMap3.put("modifiedDate", new TableInfo.Column("modifiedDate", "TEXT", false, 0));
                  hashMap3.put("page", new TableInfo.Column("page", "INTEGER", false, 0));
                  hashMap3.put("checkIn", new TableInfo.Column("checkIn", "INTEGER", false, 0));
                  hashMap3.put("isOffline", new TableInfo.Column("isOffline", "INTEGER", false, 0));
                  TableInfo attendanceInfo = new TableInfo("attendance", hashMap3, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                  TableInfo attendanceExisting = TableInfo.read(db, "attendance");
                  if (!attendanceInfo.equals(attendanceExisting)) {
                      StringBuilder stringBuilder3 = new StringBuilder("Migration didn't properly handle attendance(id.co.fenbetec.absenku.data.model.local.AttendanceDto).\n Expected:\n");
                      stringBuilder3.append(attendanceInfo);
                      stringBuilder3.append("\n Found:\n");
                      stringBuilder3.append(attendanceExisting);
                      throw new IllegalStateException(stringBuilder3.toString());
                  } else {
                      // presensiV1 expects 18 columns; latitude and longitude must be REAL here,
                      // so a file where they are TEXT, as in presensi, fails this check.
                      HashMap<String, TableInfo.Column> hashMap4 = new HashMap<>(18);
                      hashMap4.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                      hashMap4.put("file", new TableInfo.Column("file", "BLOB", false, 0));
                      hashMap4.put("height", new TableInfo.Column("height", "TEXT", false, 0));
                      hashMap4.put("width", new TableInfo.Column("width", "TEXT", false, 0));
                      hashMap4.put("size", new TableInfo.Column("size", "TEXT", false, 0));
                      hashMap4.put("inOut", new TableInfo.Column("inOut", "TEXT", false, 0));
                      hashMap4.put("keterangan", new TableInfo.Column("keterangan", "TEXT", false, 0));
                      hashMap4.put("tanggal", new TableInfo.Column("tanggal", "TEXT", false, 0));
                      hashMap4.put("waktu", new TableInfo.Column("waktu", "TEXT", false, 0));
                      hashMap4.put("wfhWfo", new TableInfo.Column("wfhWfo", "TEXT", false, 0));
                      hashMap4.put("zona", new TableInfo.Column("zona", "TEXT", false, 0));
                      hashMap4.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
                      hashMap4.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
                      hashMap4.put("statusLocation", new TableInfo.Column("statusLocation", "INTEGER", false, 0));
                      hashMap4.put("accuracyLocation", new TableInfo.Column("accuracyLocation", "TEXT", false, 0));
                      hashMap4.put("month", new TableInfo.Column("month", "TEXT", false, 0));
                      hashMap4.put("year", new TableInfo.Column("year", "TEXT", false, 0));
                      hashMap4.put("isSync", new TableInfo.Column("isSync", "INTEGER", false, 0));
                      HashSet<TableInfo.ForeignKey> hashSet3 = new HashSet<>(0);
                      HashSet<TableInfo.Index> hashSet4 = new HashSet<>(1);
                      // Expects the unique index that createAllTables builds on id alone.
                      hashSet4.add(new TableInfo.Index("index_presensiV1_id", true, Arrays.asList(new String[]{"id"})));
                      TableInfo presensiV1Info = new TableInfo("presensiV1", hashMap4, hashSet3, hashSet4);
                      TableInfo presensiV1Existing = TableInfo.read(db, "presensiV1");
                      if (!presensiV1Info.equals(presensiV1Existing)) {
                          StringBuilder stringBuilder4 = new StringBuilder("Migration didn't properly handle presensiV1(id.co.fenbetec.absenku.data.model.local.PresensiV1Dto).\n Expected:\n");
                          stringBuilder4.append(presensiV1Info);
                          stringBuilder4.append("\n Found:\n");
                          stringBuilder4.append(presensiV1Existing);
                          throw new IllegalStateException(stringBuilder4.toString());
                      }
                  }
              }
          }
      }
    }, "12bc0c610bc593e3b0078156b9554e7b", "70e3ecb69c2b83bcfa19dbee2f8cb8d5");
    // Wraps the RoomOpenHelper callback in a configuration with the caller's context and file
    // name. The factory from the same DatabaseConfiguration then builds the helper that Room opens
    // connections through; a null name yields an in-memory database.
    SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(conf.context);
    builder.name(conf.name);
    builder.callback(simpleSQLiteOpenHelperCallback);
    SupportSQLiteOpenHelper.Configuration configuration = builder.build();
    return conf.sqliteOpenHelperFactory.create(configuration);
  }

  /**
   * Empties the four tables in one transaction, then checkpoints and compacts the file.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed, since the
    // deletes and VACUUM can be slow.
    super.assertNotMainThread();
    SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes share one transaction: if any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls them all back. DELETE without WHERE does not reset
      // sqlite_sequence, so after clearing a table whose last id was 7, the next AUTOINCREMENT
      // insert still gets 8.
      super.beginTransaction();
      db.execSQL("DELETE FROM `presensi`");
      db.execSQL("DELETE FROM `teamsearch`");
      db.execSQL("DELETE FROM `attendance`");
      db.execSQL("DELETE FROM `presensiV1`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failed delete, so the transaction is always closed before the cleanup
      // steps below.
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file; its cursor is closed at once
      // because only the side effect matters.
      db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. When this method was itself called inside an outer
      // transaction, endTransaction leaves that outer one open, so VACUUM is skipped.
      if (!db.inTransaction()) {
        db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AttendanceDao primaryDao() {
    // Double-checked locking: once the DAO exists, the unlocked read returns it without taking the
    // lock. The second check inside the lock stops two racing threads from each building one. All
    // four accessors lock on this, so first calls from different threads briefly wait on each
    // other.
    if (this.attendanceDao != null) {
        return this.attendanceDao;
    }
    synchronized(this) {
        if(this.attendanceDao == null) {
            this.attendanceDao = new AttendanceDaoImpl(this);
        }
    }

    return this.attendanceDao;
  }

  @Override
  public PresensiDao secondaryDao() {
    // Same pattern as primaryDao; the PresensiDao instance is cached in teamSearchDao and reused
    // on every later call.
    if (this.teamSearchDao != null) {
        return this.teamSearchDao;
    }
    synchronized(this) {
        if(this.teamSearchDao == null) {
            this.teamSearchDao = new PresensiDaoImpl(this);
        }
    }

    return this.teamSearchDao;
  }

  @Override
  public PresensiV1Dao tertiaryDao() {
    // Same pattern again; a PresensiV1DaoImpl is built once and cached in presensiDao.
    if (this.presensiDao != null) {
        return this.presensiDao;
    }
    synchronized(this) {
        if(this.presensiDao == null) {
            this.presensiDao = new PresensiV1DaoImpl(this);
        }
    }

    return this.presensiDao;
  }

  @Override
  public SliderDao quaternaryDao() {
    // Caches a PresensiV1Dao_Impl, typed as SliderDao, in presensiV1Dao; every later call returns
    // that same instance.
    if (this.presensiV1Dao != null) {
        return this.presensiV1Dao;
    }
    synchronized(this) {
        if(this.presensiV1Dao == null) {
            this.presensiV1Dao = new PresensiV1Dao_Impl(this);
        }
    }

    return this.presensiV1Dao;
  }
}
