/*
 * Stores and reads JustTodayEntity rows through Room: batch insert, delete all, replace the whole
 * set, and load every row. The constructor builds one insertion adapter and one shared DELETE
 * statement, and every later call reuses them against the same RoomDatabase. Writes run through
 * CoroutinesRoom.execute with the transaction flag set and an explicit begin, mark-successful and
 * end sequence. loadAll reads outside a transaction and builds a new entity from each cursor row.
 * replace wraps the superclass's replace in withTransaction, so the calls it makes commit or roll
 * back together.
 */
package app.dao;

import kotlin.jvm.functions.Function1;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pridevex.android.data.model.local.JustTodayEntity;

import converters.StringListConverter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class JustTodayDaoImpl extends JustTodayStore {
  public final RoomDatabase database;

  /**
   * Compiles its INSERT against this database and binds one entity at a time;
   * insertJustTodayEntities hands it the whole list.
   */
  public final EntityInsertionAdapter<JustTodayEntity> insertionAdapter;

  /**
   * Holds a compiled DELETE that callers borrow with acquire and hand back with release, so clear
   * does not recompile it on each call.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public JustTodayDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<JustTodayEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes on a unique key overwrite the stored one instead of
        // failing. The column order here fixes the bind indexes 1 to 6 used below.
        return "INSERT OR REPLACE INTO `JustTodayEntity` (`id`,`messages`,`practiceId`,`practiceName`,`time`,`practiceType`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final JustTodayEntity entity) {
        // Each nullable string is bound as NULL explicitly rather than passing null to bindString.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The message list is packed into one string by StringListConverter.fromList; loadAll
        // reverses this with toList. A null result is stored as NULL.
        final String _tmp = StringListConverter.fromList(entity.getMessages());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (entity.getPracticeId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPracticeId());
        }
        if (entity.getPracticeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPracticeName());
        }
        if (entity.getTime() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTime());
        }
        // practiceType is a primitive int, so it has no null case and is bound as a long at index
        // 6.
        statement.bindLong(6, entity.getPracticeType());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM JustTodayEntity";
        return _query;
      }
    };
  }

  public Object insertJustTodayEntities(final List<? extends JustTodayEntity> justToday,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Begin, insert, mark successful, then end in finally. If any entity throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the batch back. For
        // example, a failure on the third of five entities leaves none of the five written.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          insertionAdapter.insert(justToday);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is borrowed before the transaction and released only after endTransaction.
        // This returns it to the shared slot even when the delete throws.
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
    }, continuation);
  }

  @Override
  public Object replace(final List<JustTodayEntity> entities,
      final Continuation<? super Unit> continuation) {
    // Runs the superclass's replace inside Room's withTransaction and passes it the transaction's
    // continuation. Its suspending DAO calls therefore all join one transaction.
    return RoomDatabaseKt.withTransaction(database, new Function1() {
      @Override
      public Object invoke(final Object transactionContinuation) {
        return JustTodayDaoImpl.super.replace(entities,
            (Continuation) transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public Object loadAll(final Continuation<? super List<JustTodayEntity>> continuation) {
    final String _sql = "SELECT * FROM JustTodayEntity";
    // Zero bind arguments, since the SELECT has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // The false flag runs the read outside a transaction. The cancellation signal lets the query
    // stop if the calling coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<JustTodayEntity>>() {
      @Override
      public List<JustTodayEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, so the order of columns in SELECT
          // * does not matter. A missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfPracticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceId");
          final int _cursorIndexOfPracticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceName");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfPracticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceType");
          // The row count only presizes the list; rows are appended as the cursor advances.
          final List<JustTodayEntity> _result = new ArrayList<JustTodayEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final List<String> _tmpMessages;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessages);
            }
            // toList receives null when the messages column is NULL, so how that case is handled
            // is left to the converter.
            _tmpMessages = StringListConverter.toList(_tmp);
            final String _tmpPracticeId;
            if (_cursor.isNull(_cursorIndexOfPracticeId)) {
              _tmpPracticeId = null;
            } else {
              _tmpPracticeId = _cursor.getString(_cursorIndexOfPracticeId);
            }
            final String _tmpPracticeName;
            if (_cursor.isNull(_cursorIndexOfPracticeName)) {
              _tmpPracticeName = null;
            } else {
              _tmpPracticeName = _cursor.getString(_cursorIndexOfPracticeName);
            }
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final int _tmpPracticeType;
            // Read with getInt without an isNull check, matching the primitive int the entity
            // takes.
            _tmpPracticeType = _cursor.getInt(_cursorIndexOfPracticeType);
            final JustTodayEntity _item = new JustTodayEntity(_tmpId,_tmpMessages,_tmpPracticeId,_tmpPracticeName,_tmpTime,_tmpPracticeType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released whether mapping finished or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
