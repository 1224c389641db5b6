package com.brimetor.art.app.home.room.base;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import homedao.HomeDao;
import homedao.HomeDao_Impl;

import i1.g_2;
import i1.h_2;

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
  public h_2 h(DatabaseConfiguration config) {
    // Schema version 1. The identity hash written in a must equal the first hash passed after this
    // delegate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void a(final g_2 db) {
        // Creates home_data with id as its primary key and records the identity hash in
        // room_master_table.
        db.n("CREATE TABLE IF NOT EXISTS `home_data` (`id` INTEGER NOT NULL, `content` TEXT NOT NULL, `listData` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.n("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.n("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b9e31c3a2894f04a0924fb5d39c908c')");
      }

      @Override
      public void b(final g_2 db) {
        // Drops home_data, then notifies every registered callback in list order.
        db.n("DROP TABLE IF EXISTS `home_data`");
        if (AppDataBase_Impl.this.h != null) {
          final int _size = AppDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDataBase_Impl.this.h.get(_i)).b(db);
          }
        }
      }

      @Override
      public void c(final g_2 db) {
        // h may be null when no callbacks were registered; the loop is then skipped.
        if (AppDataBase_Impl.this.h != null) {
          final int _size = AppDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDataBase_Impl.this.h.get(_i)).a(db);
          }
        }
      }

      @Override
      public void d(final g_2 db) {
        // Stores the opened database on this instance before notifying the registered callbacks.
        AppDataBase_Impl.this.a = db;
        AppDataBase_Impl.this.t(db);
        if (AppDataBase_Impl.this.h != null) {
          final int _size = AppDataBase_Impl.this.h.size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDataBase_Impl.this.h.get(_i)).c(db);
          }
        }
      }

      @Override
      public void e(final g_2 db) {
      }

      @Override
      public void f(final g_2 db) {
        g1.c_2.a(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult g(final g_2 db) {
        // The expected columns must mirror the CREATE TABLE in a, with id as the only primary-key
        // column. Any difference makes validation fail, and the message holds both the expected
        // and the found layout.
        final HashMap<String, g1.g_2.a_2> _columnsHomeData = new HashMap<String, g1.g_2.a_2>(3);
        _columnsHomeData.put("id", new g1.g_2.a_2("id", "INTEGER", true, 1, null, 1));
        _columnsHomeData.put("content", new g1.g_2.a_2("content", "TEXT", true, 0, null, 1));
        _columnsHomeData.put("listData", new g1.g_2.a_2("listData", "INTEGER", true, 0, null, 1));
        final HashSet<g1.g_2.b_2> _foreignKeysHomeData = new HashSet<g1.g_2.b_2>(0);
        final HashSet<g1.g_2.d_2> _indicesHomeData = new HashSet<g1.g_2.d_2>(0);
        final g1.g_2 _infoHomeData = new g1.g_2("home_data", _columnsHomeData, _foreignKeysHomeData, _indicesHomeData);
        final g1.g_2 _existingHomeData = g1.g_2.a(db, "home_data");
        if (!_infoHomeData.equals(_existingHomeData)) {
          return new RoomOpenHelper.ValidationResult(false, "home_data(com.brimetor.art.app.home.data.local.HomeTopLocalData).\n"
                  + " Expected:\n" + _infoHomeData + "\n"
                  + " Found:\n" + _existingHomeData);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b9e31c3a2894f04a0924fb5d39c908c", "227f7f018be7648a171087b88238891a");
    final h_2.b_2 configuration = h_2.b_2.a(config.b)
        .c(config.c)
        .b(_openCallback)
        .a();
    final h_2 db = config.a.a(configuration);
    return db;
  }

  @Override
  public InvalidationTracker g() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only home_data is tracked; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "home_data");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> o() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(HomeDao.class, HomeDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends f1.a_2>> n() {
    // No auto-migration specs are declared, and j returns no auto-migrations.
    final HashSet<Class<? extends f1.a_2>> _autoMigrationSpecsSet = new HashSet<Class<? extends f1.a_2>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<f1.b_2> j(
      final Map<Class<? extends f1.a_2>, f1.a_2> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public HomeDao getDao() {
    // Double-checked locking on a volatile field: at most one HomeDao_Impl is created per database
    // instance.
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
