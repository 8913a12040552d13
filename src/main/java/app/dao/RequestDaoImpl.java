/*
 * Room access for queued RequestEntity rows: insert one, delete a set by id, and observe all rows
 * as a Flow. Each row holds a numeric id, a user id, a method and a body. Inserts run in their own
 * transaction. deleteByIds builds a DELETE with one placeholder per id at call time, compiles it,
 * and runs it in a transaction. getRequests returns a Flow that re-runs its SELECT when the
 * RequestEntity table changes, mapping each row to a new entity.
 */
package app.dao;

import android.database.Cursor;

import com.pridevex.android.data.model.api.RequestEntity;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RequestDaoImpl implements RequestStore {
  public final RoomDatabase database;

  /**
   * Compiles the INSERT for this database; insert hands it one entity per call.
   */
  public final EntityInsertionAdapter<RequestEntity> insertionAdapter;

  public RequestDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RequestEntity>(database) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. For an integer primary key, SQLite then assigns a
        // fresh rowid instead of storing 0. OR ABORT makes a duplicate key fail the statement with
        // an exception instead of overwriting.
        return "INSERT OR ABORT INTO `RequestEntity` (`id`,`userId`,`method`,`body`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RequestEntity entity) {
        // The id is a primitive long and is always bound. The value 0 is what triggers key
        // assignment through nullif.
        statement.bindLong(1, entity.getId());
        if (entity.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUserId());
        }
        if (entity.getMethod() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMethod());
        }
        if (entity.getBody() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getBody());
        }
      }
    };
    new AtomicBoolean(false);
    new AtomicBoolean(false);
  }

  @Override
  public Object insert(final RequestEntity entity, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, the success mark is skipped and endTransaction rolls the insert
        // back before the exception reaches the caller.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteByIds(final long[] ids, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The SQL is built per call because the placeholder count depends on ids.length. For ids
        // 4, 9 and 12 the statement becomes DELETE FROM RequestEntity WHERE id IN (?,?,?).
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM RequestEntity WHERE id IN (");
        final int _inputSize = ids.length;
        // one placeholder per id, separated by commas
        for (int i = 0; i < _inputSize; i++) {
          _stringBuilder.append("?");
          if (i < _inputSize - 1) {
            _stringBuilder.append(",");
          }
        }
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        database.assertNotSuspendingTransaction();
        // Compiling directly against the writable database must not happen on the main thread, and
        // this assertion enforces that.
        database.assertNotMainThread();
        // A fresh statement is compiled per call rather than taken from a shared slot, since its
        // text changes with the number of ids.
        final SupportSQLiteStatement _stmt = database.getOpenHelper().getWritableDatabase().compileStatement(_sql);
        int _argIndex = 1;
        // Bind indexes start at 1 and follow the array order. For 4, 9 and 12, index 1 gets 4,
        // index 2 gets 9 and index 3 gets 12.
        for (long _item : ids) {
          _stmt.bindLong(_argIndex, _item);
          _argIndex++;
        }
        database.assertNotSuspendingTransaction();
        // Binding happens before the transaction; only the execution is wrapped, so a failing
        // delete removes none of the listed rows.
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Flow<List<RequestEntity>> getRequests() {
    final String _sql = "SELECT * FROM RequestEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow watches the RequestEntity table and re-runs the callable after each change,
    // emitting the whole current list each time.
    return CoroutinesRoom.createFlow(database, false, new String[] {"RequestEntity"}, new Callable<List<RequestEntity>>() {
      @Override
      public List<RequestEntity> call() throws Exception {
        // The same pooled query is reused for every emission, which is why it is released in
        // finalize rather than after each call.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "method");
          final int _cursorIndexOfBody = CursorUtil.getColumnIndexOrThrow(_cursor, "body");
          // Presized from the row count; an empty table emits an empty list.
          final List<RequestEntity> _result = new ArrayList<RequestEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RequestEntity _item;
            final long _tmpId;
            // Read with getLong with no null check, since the entity's id is a primitive long.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpMethod;
            if (_cursor.isNull(_cursorIndexOfMethod)) {
              _tmpMethod = null;
            } else {
              _tmpMethod = _cursor.getString(_cursorIndexOfMethod);
            }
            final String _tmpBody;
            if (_cursor.isNull(_cursorIndexOfBody)) {
              _tmpBody = null;
            } else {
              _tmpBody = _cursor.getString(_cursorIndexOfBody);
            }
            _item = new RequestEntity(_tmpId,_tmpUserId,_tmpMethod,_tmpBody);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per emission; the query stays alive for later re-runs of
          // this Flow.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Returns the pooled query once the callable object is finalized, after the Flow can no
        // longer use it.
        _statement.release();
      }
    });
  }
}
