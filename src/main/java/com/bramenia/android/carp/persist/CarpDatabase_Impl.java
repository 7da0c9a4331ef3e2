/*
 * Sets up the SQLite store behind CarpDatabase: a header table and an entry table whose rows point
 * to a header and are deleted along with it. createOpenHelper wraps a RoomOpenHelper delegate that
 * creates, drops, opens and checks this schema at version 3, then hands that callback to the
 * configured helper factory. The invalidation tracker watches both tables, clearAllTables empties
 * them in one transaction, and carpDao lazily builds one CarpDao_Impl that is then returned to
 * every caller.
 */
package com.bramenia.android.carp.persist;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class CarpDatabase_Impl extends CarpDatabase {
  // Volatile so the double-checked lazy init in carpDao publishes a fully built instance to other
  // threads.
  private volatile CarpDao _carpDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Schema version 3. The two strings after the delegate are the identity hashes RoomOpenHelper
    // compares against the row stored in room_master_table to decide whether the file matches this
    // schema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carp_header` (`data` BLOB NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Each entry row must name an existing header through header_id, and deleting a header
        // deletes its entries by cascade.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carp_entry` (`data` BLOB NOT NULL, `header_id` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, FOREIGN KEY(`header_id`) REFERENCES `carp_header`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Index on the foreign key column, so lookups of a header's entries and the cascade delete
        // avoid a full table scan.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_carp_entry_header_id` ON `carp_entry` (`header_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Fixed id 42 with INSERT OR REPLACE keeps a single identity row, which is rewritten on
        // every create.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd81304c674098042cb407f238408c2c0')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `carp_header`");
        _db.execSQL("DROP TABLE IF EXISTS `carp_entry`");
        // Listeners registered on the database are told about a destructive migration only after
        // both tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open connection for the database's own use before any listener runs.
        mDatabase = _db;
        // SQLite leaves foreign key enforcement off on each new connection, so without this the ON
        // DELETE CASCADE on carp_entry would never fire.
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before migrating. Neither table here is an FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // Expected carp_header shape: both columns NOT NULL, with id as the first and only primary
        // key column (position 1) and data outside the key (position 0).
        final HashMap<String, TableInfo.Column> _columnsCarpHeader = new HashMap<String, TableInfo.Column>(2);
        _columnsCarpHeader.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarpHeader.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarpHeader = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarpHeader = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarpHeader = new TableInfo("carp_header", _columnsCarpHeader, _foreignKeysCarpHeader, _indicesCarpHeader);
        final TableInfo _existingCarpHeader = TableInfo.read(_db, "carp_header");
        // TableInfo.read takes the table's real shape from the database. Any difference in
        // columns, foreign keys or indices fails validation, with both shapes in the message.
        if (!_infoCarpHeader.equals(_existingCarpHeader)) {
          return new RoomOpenHelper.ValidationResult(false, "carp_header(com.bramenia.android.carp.persist.HeaderItem).\n"
                  + " Expected:\n" + _infoCarpHeader + "\n"
                  + " Found:\n" + _existingCarpHeader);
        }
        final HashMap<String, TableInfo.Column> _columnsCarpEntry = new HashMap<String, TableInfo.Column>(4);
        _columnsCarpEntry.put("data", new TableInfo.Column("data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarpEntry.put("header_id", new TableInfo.Column("header_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarpEntry.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarpEntry.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarpEntry = new HashSet<TableInfo.ForeignKey>(1);
        // Arguments are target table, onDelete CASCADE, onUpdate NO ACTION, then local and
        // referenced columns, matching the CREATE TABLE for carp_entry.
        _foreignKeysCarpEntry.add(new TableInfo.ForeignKey("carp_header", "CASCADE", "NO ACTION", Arrays.asList("header_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCarpEntry = new HashSet<TableInfo.Index>(1);
        _indicesCarpEntry.add(new TableInfo.Index("index_carp_entry_header_id", false, Arrays.asList("header_id"), Arrays.asList("ASC")));
        final TableInfo _infoCarpEntry = new TableInfo("carp_entry", _columnsCarpEntry, _foreignKeysCarpEntry, _indicesCarpEntry);
        final TableInfo _existingCarpEntry = TableInfo.read(_db, "carp_entry");
        if (!_infoCarpEntry.equals(_existingCarpEntry)) {
          return new RoomOpenHelper.ValidationResult(false, "carp_entry(com.bramenia.android.carp.persist.EntryItem).\n"
                  + " Expected:\n" + _infoCarpEntry + "\n"
                  + " Found:\n" + _existingCarpEntry);
        }
        // Both tables matched, so the open proceeds with no error message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d81304c674098042cb407f238408c2c0", "7f6c8cd4dae2d7434f5587a2d872104d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration builds the actual helper. The RoomOpenHelper callback
    // drives create, upgrade and validation when the database is first opened.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No FTS shadow tables and no views, so observers are only notified for writes to these two
    // tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "carp_header","carp_entry");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign key checks are deferred to commit, so deleting carp_header while carp_entry still
      // has rows does not fail mid-transaction.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `carp_header`");
      _db.execSQL("DELETE FROM `carp_entry`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoints the WAL so the deleted pages reach the main file before VACUUM shrinks it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, for the database builder to check against the
    // converters it was given.
    _typeConvertersMap.put(CarpDao.class, CarpDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Supplies the automatic 2 to 3 migration. It needs no AutoMigrationSpec, so the map argument
    // is ignored.
    return Arrays.asList(new CarpDatabase_AutoMigration_2_3_Impl());
  }

  @Override
  public CarpDao carpDao() {
    // Fast path without locking once the DAO exists. The second null check under the lock keeps
    // two racing threads from building two instances.
    if (_carpDao != null) {
      return _carpDao;
    } else {
      synchronized(this) {
        if(_carpDao == null) {
          _carpDao = new CarpDao_Impl(this);
        }
        return _carpDao;
      }
    }
  }
}
