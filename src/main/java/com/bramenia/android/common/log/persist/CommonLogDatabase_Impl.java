package com.bramenia.android.common.log.persist;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's annotation processor writes for {@link CommonLogDatabase} (version 1, tables Header
 * and Entry), written by hand in the form of the carp one.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonLogDatabase_Impl extends CommonLogDatabase {
  // Volatile for the double-checked lazy creation in commonLogDao().
  private volatile CommonLogDao _commonLogDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Schema version 1; opening a file of another version goes through migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps ids from being reused, so an insert with id 0 always gets a fresh
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Header` (`data` BLOB NOT NULL, `headerId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Entry` (`data` BLOB NOT NULL, `headerId` INTEGER NOT NULL, `entryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`headerId`) REFERENCES `Header`(`headerId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The headerId index serves the join and the lookup of headers without entries.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Entry_headerId` ON `Entry` (`headerId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash must equal the two passed to RoomOpenHelper below; Room compares them on
        // every open.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '46b4bde551cb175e583b62a6f3c4bb98')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Header`");
        _db.execSQL("DROP TABLE IF EXISTS `Entry`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Assigned first, so the tracker and callbacks below see the open database.
        mDatabase = _db;
        // The Entry rows reference their Header through a foreign key.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsHeader = new HashMap<String, TableInfo.Column>(3);
        _columnsHeader.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Primary-key position 1 marks headerId as the only key column; these columns must match
        // the CREATE TABLE, or the open fails validation.
        _columnsHeader.put("headerId", new TableInfo.Column("headerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeader.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeader = new TableInfo("Header", _columnsHeader, _foreignKeysHeader, _indicesHeader);
        final TableInfo _existingHeader = TableInfo.read(_db, "Header");
        // A table of another shape fails the open with this message instead of being used.
        if (!_infoHeader.equals(_existingHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "Header(com.bramenia.android.common.log.persist.HeaderItem).\n"
                  + " Expected:\n" + _infoHeader + "\n"
                  + " Found:\n" + _existingHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsEntry.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("headerId", new TableInfo.Column("headerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("entryId", new TableInfo.Column("entryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntry = new HashSet<TableInfo.ForeignKey>(1);
        // Must match the REFERENCES clause in createAllTables, actions included.
        _foreignKeysEntry.add(new TableInfo.ForeignKey("Header", "NO ACTION", "NO ACTION", Arrays.asList("headerId"), Arrays.asList("headerId")));
        final HashSet<TableInfo.Index> _indicesEntry = new HashSet<TableInfo.Index>(1);
        _indicesEntry.add(new TableInfo.Index("index_Entry_headerId", false, Arrays.asList("headerId"), Arrays.asList("ASC")));
        final TableInfo _infoEntry = new TableInfo("Entry", _columnsEntry, _foreignKeysEntry, _indicesEntry);
        final TableInfo _existingEntry = TableInfo.read(_db, "Entry");
        if (!_infoEntry.equals(_existingEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "Entry(com.bramenia.android.common.log.persist.EntryItem).\n"
                  + " Expected:\n" + _infoEntry + "\n"
                  + " Found:\n" + _existingEntry);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "46b4bde551cb175e583b62a6f3c4bb98", "46b4bde551cb175e583b62a6f3c4bb98");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tables watched for changes; there are no views and no FTS shadow tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Header","Entry");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign-key checks to commit, so Header can be emptied before Entry in the same
      // transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `Header`");
      _db.execSQL("DELETE FROM `Entry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and VACUUM run after the transaction ends, because VACUUM can't run inside one;
      // an outer transaction still open skips it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CommonLogDao.class, CommonLogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public CommonLogDao commonLogDao() {
    // The lock is taken only until the DAO exists; each database holds one DAO.
    if (_commonLogDao != null) {
      return _commonLogDao;
    } else {
      synchronized(this) {
        if(_commonLogDao == null) {
          _commonLogDao = new CommonLogDao_Impl(this);
        }
        return _commonLogDao;
      }
    }
  }
}
