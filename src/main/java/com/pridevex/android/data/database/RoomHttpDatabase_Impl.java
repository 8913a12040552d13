/*
 * Room opens the queued-request store through this helper. On creation it writes one table and the
 * identity row; on each open it passes the connection to the base class and starts change tracking
 * on that table. requestStore lazily builds a single DAO for the database object. clearAllTables
 * deletes every queued request and then compacts the file.
 */
package com.pridevex.android.data.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.RequestDaoImpl;
import app.dao.RequestStore;

import java.util.HashMap;
import java.util.Set;

/**
 * The implementation Room's builder looks up for RoomHttpDatabase (written by hand, in the shape
 * the Room compiler gives it): schema version 1, the table of queued requests.
 */
public final class RoomHttpDatabase_Impl extends RoomHttpDatabase {
  private volatile RequestStore _requestStore;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing ids, even after rows are deleted, so after rows
        // 1 to 5 are cleared the next request still gets 6.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RequestEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `method` TEXT NOT NULL, `body` TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Must match the hash given to RoomOpenHelper below, or Room rejects the file when it
        // opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'pridevex-http-1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RequestEntity`");
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored before the tracker installs its triggers on it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }
    }, "pridevex-http-1", "pridevex-http-1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only RequestEntity is tracked; it has no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RequestEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread; the delete runs in a transaction, and VACUUM follows only when no
    // outer transaction is open.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RequestEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public RequestStore requestStore() {
    // The unlocked read serves later calls; the locked check stops racing threads from each
    // building a RequestDaoImpl.
    if (_requestStore != null) {
      return _requestStore;
    } else {
      synchronized(this) {
        if(_requestStore == null) {
          _requestStore = new RequestDaoImpl(this);
        }
        return _requestStore;
      }
    }
  }
}
