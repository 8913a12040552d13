/*
 * Holds the single local user record in Room: insert or replace a uid, delete all rows, and
 * observe the first row as a Flow. The constructor builds one insertion adapter and one shared
 * DELETE statement for the write methods. Both writes run in explicit transactions. get emits an
 * entity built from the uid column, or null when the table is empty, and re-emits on each change
 * to UserEntity.
 */
package app.dao;

import android.database.Cursor;

import com.pridevex.android.data.model.local.UserEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class UserDaoImpl implements UserStore {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE lets inserting a uid that clashes with a stored key overwrite that row rather
        // than fail.
        return "INSERT OR REPLACE INTO `UserEntity` (`uid`) VALUES (?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        // A null uid is bound as NULL via bindNull.
        if (entity.getUid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUid());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A throw skips setTransactionSuccessful, so endTransaction in finally rolls the insert
        // back.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          insertionAdapter.insert(user);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared DELETE is borrowed before the transaction and released after it ends, even if
        // the delete throws.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<UserEntity> get() {
    // LIMIT 1 means only the first row returned is mapped, even if the table holds several.
    final String _sql = "SELECT * FROM UserEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow re-runs this query after every change to UserEntity and emits the latest result
    // each time.
    return CoroutinesRoom.createFlow(database, false, new String[] {"UserEntity"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final UserEntity _result;
          // An empty table makes moveToFirst false, so the Flow emits null rather than throwing.
          if (_cursor.moveToFirst()) {
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            _result = new UserEntity(_tmpUid);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the pooled query is kept for later emissions.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The pooled query is released when the callable is finalized, once the Flow no longer
        // holds it.
        _statement.release();
      }
    });
  }
}
