/*
 * Room database implementation backed by one table, home_data, at schema version 1.
 * createOpenHelper wraps a RoomOpenHelper whose delegate creates, drops and validates the table
 * and forwards create, open and destructive-migration events to any registered callbacks.
 * clearAllTables empties the table inside a transaction, and createInvalidationTracker watches
 * that same table. getDao lazily builds one HomeDao_Impl that every caller then shares.
 */
package com.brimetor.art.app.home.room.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import homedao.HomeDao;
import homedao.HomeDao_Impl;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDataBase_Impl extends AppDataBase {
  public volatile HomeDao homeDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate reports schema version 1, and the two hash strings passed after it are what the
    // helper compares with the hash stored in room_master_table to detect a changed schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `home_data` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `listData` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The current identity hash is stored under a fixed row id in room_master_table, so the
        // next open can compare it with the hash built into this class.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b9e31c3a2894f04a0924fb5d39c908c')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Invoked on destructive migration: the table is dropped first, and then each registered
        // callback is told before the tables are recreated.
        db.execSQL("DROP TABLE IF EXISTS `home_data`");
        if (AppDataBase_Impl.this.mCallbacks != null) {
          final int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (AppDataBase_Impl.this.mCallbacks != null) {
          final int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The opened database is stored and the invalidation tracker is initialised before any
        // user callback runs, so callbacks already see a working tracker.
        AppDataBase_Impl.this.mDatabase = db;
        AppDataBase_Impl.this.internalInitInvalidationTracker(db);
        if (AppDataBase_Impl.this.mCallbacks != null) {
          final int _size = AppDataBase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDataBase_Impl.this.mCallbacks.get(_i)).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Full-text-search sync triggers are dropped before migrating; the helper recreates what
        // it needs afterwards.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The expected shape of home_data is built by hand: id is primary-key column 1, and the
        // other two columns have position 0, meaning they are not part of the key. All three are
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHomeData = new HashMap<String, TableInfo.Column>(3);
        _columnsHomeData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsHomeData.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsHomeData.put("listData", new TableInfo.Column("listData", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHomeData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHomeData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHomeData = new TableInfo("home_data", _columnsHomeData, _foreignKeysHomeData, _indicesHomeData);
        final TableInfo _existingHomeData = TableInfo.read(db, "home_data");
        // Any difference from the columns read off disk fails validation, with the expected and
        // found descriptions placed in the message.
        if (!_infoHomeData.equals(_existingHomeData)) {
          return new RoomOpenHelper.ValidationResult(false, "home_data(com.brimetor.art.app.home.data.local.HomeTopLocalData).\n"
                  + " Expected:\n" + _infoHomeData + "\n"
                  + " Found:\n" + _existingHomeData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b9e31c3a2894f04a0924fb5d39c908c", "227f7f018be7648a171087b88238891a");
    final SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper db = config.sqliteOpenHelperFactory.create(configuration);
    return db;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because the delete and the VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `home_data`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction is closed even if the delete throws. A full WAL checkpoint is then run,
      // and VACUUM runs only when no outer transaction is still open, since SQLite refuses VACUUM
      // inside a transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only home_data is tracked; there are no shadow tables and no views, so both maps are empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_data");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The converters HomeDao_Impl reports it needs are registered against the DAO interface.
    _typeConvertersMap.put(HomeDao.class, HomeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public HomeDao getDao() {
    // Double-checked locking: the volatile field lets the fast path skip locking once a DAO
    // exists, and the second check inside the lock stops two threads from each creating one.
    if (homeDao != null) {
      return homeDao;
    } else {
      synchronized(this) {
        if(homeDao == null) {
          homeDao = new HomeDao_Impl(this);
        }
        return homeDao;
      }
    }
  }
}
