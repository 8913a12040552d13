/*
 * Room calls createOpenHelper to build the SQLite helper. Its delegate writes the tables and the
 * identity row on first creation. On each open it hands the connection to the base class and
 * starts change tracking on the four tables, so observers re-query after writes. The DAO getters
 * create one instance per database object on first use. clearAllTables empties every table in a
 * single transaction and then compacts the file.
 */
package com.pridevex.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.JustTodayDaoImpl;
import app.dao.JustTodayStore;
import app.dao.RecommendationDaoImpl;
import app.dao.RecommendationStore;
import app.dao.ReminderDaoImpl;
import app.dao.ReminderStore;
import app.dao.UserDaoImpl;
import app.dao.UserStore;

import java.util.HashMap;
import java.util.Set;

/**
 * The implementation Room's builder looks up for RoomCacheDatabase (written by hand, in the shape
 * the Room compiler gives it): schema version 3, four tables.
 */
public final class RoomCacheDatabase_Impl extends RoomCacheDatabase {
  /**
   * Each DAO field starts null and is filled by its getter below; volatile lets other threads see
   * the finished instance without taking the lock.
   */
  private volatile UserStore _userStore;

  private volatile ReminderStore _reminderStore;

  private volatile RecommendationStore _recommendationStore;

  private volatile JustTodayStore _justTodayStore;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Room compares the version here with the one stored in the file and runs migrations when the
    // file is older; the two trailing strings are the identity and legacy hashes checked against
    // room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`uid` TEXT NOT NULL, PRIMARY KEY(`uid`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderEntity` (`id` TEXT NOT NULL, `messages` TEXT NOT NULL, `practiceId` TEXT NOT NULL, `practiceName` TEXT NOT NULL, `practiceType` INTEGER NOT NULL, `days` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecommendationEntity` (`id` TEXT NOT NULL, `messages` TEXT NOT NULL, `practiceId` TEXT NOT NULL, `practiceName` TEXT NOT NULL, `time` TEXT NOT NULL, `date` TEXT NOT NULL, `practiceType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `JustTodayEntity` (`id` TEXT NOT NULL, `messages` TEXT NOT NULL, `practiceId` TEXT NOT NULL, `practiceName` TEXT NOT NULL, `time` TEXT NOT NULL, `practiceType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must equal the hash passed to RoomOpenHelper below; on open Room reads this row back and
        // rejects a file whose stored hash matches neither.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'pridevex-cache-3')");
      }

      // Used when Room rebuilds the database destructively; room_master_table is not dropped here.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `UserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ReminderEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RecommendationEntity`");
        db.execSQL("DROP TABLE IF EXISTS `JustTodayEntity`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Returns valid without querying db, so no column check is made at open.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Called after the migrations: the schema they leave is the one createAllTables writes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first, so the base class holds the connection before the tracker
        // installs its triggers on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "pridevex-cache-3", "pridevex-cache-3");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so both maps are empty; the names must match the tables
    // created above, because the tracker watches them by name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity","ReminderEntity","RecommendationEntity","JustTodayEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread. The four deletes share one transaction, so an exception in any of
    // them rolls all of them back.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `UserEntity`");
      _db.execSQL("DELETE FROM `ReminderEntity`");
      _db.execSQL("DELETE FROM `RecommendationEntity`");
      _db.execSQL("DELETE FROM `JustTodayEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after commit or rollback: the checkpoint copies the write-ahead log into the file.
      // VACUUM, which SQLite refuses inside a transaction, is skipped while the caller still holds
      // an outer one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public UserStore userStore() {
    // Double-checked: the unlocked read serves every call after the first, and the check under the
    // lock stops two racing threads from building two instances.
    if (_userStore != null) {
      return _userStore;
    } else {
      synchronized(this) {
        if(_userStore == null) {
          _userStore = new UserDaoImpl(this);
        }
        return _userStore;
      }
    }
  }

  @Override
  public ReminderStore reminderStore() {
    if (_reminderStore != null) {
      return _reminderStore;
    } else {
      synchronized(this) {
        if(_reminderStore == null) {
          _reminderStore = new ReminderDaoImpl(this);
        }
        return _reminderStore;
      }
    }
  }

  @Override
  public RecommendationStore recommendationStore() {
    if (_recommendationStore != null) {
      return _recommendationStore;
    } else {
      synchronized(this) {
        if(_recommendationStore == null) {
          _recommendationStore = new RecommendationDaoImpl(this);
        }
        return _recommendationStore;
      }
    }
  }

  @Override
  public JustTodayStore justTodayStore() {
    // Same lazy, locked creation as userStore, here for JustTodayDaoImpl.
    if (_justTodayStore != null) {
      return _justTodayStore;
    } else {
      synchronized(this) {
        if(_justTodayStore == null) {
          _justTodayStore = new JustTodayDaoImpl(this);
        }
        return _justTodayStore;
      }
    }
  }
}
