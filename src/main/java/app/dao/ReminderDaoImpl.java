/*
 * Stores and reads ReminderEntity rows through Room: batch insert, delete all, replace the set,
 * and load every row. The constructor sets up one insertion adapter and one shared DELETE
 * statement, and the write methods reuse them on the same RoomDatabase. Two list fields are
 * flattened to text for storage: messages through StringListConverter, and days as JSON through
 * Gson. loadAll reverses both conversions per row. Writes run in explicit transactions, and
 * replace runs the superclass's replace inside withTransaction so its steps commit together.
 */
package app.dao;

import kotlin.jvm.functions.Function1;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pridevex.android.data.model.local.ReminderEntity;

import app.json.IntegerListType;
import converters.StringListConverter;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.gson.Gson;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ReminderDaoImpl extends ReminderStore {
  public final RoomDatabase database;

  /**
   * Compiles the INSERT once for this database and binds each ReminderEntity passed to
   * insertReminderEntities.
   */
  public final EntityInsertionAdapter<ReminderEntity> insertionAdapter;

  /**
   * A compiled DELETE shared between calls of clear through acquire and release.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public ReminderDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReminderEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a clash on a unique key overwrite the stored row. Here practiceType
        // comes before days and time, which fixes the bind indexes used below.
        return "INSERT OR REPLACE INTO `ReminderEntity` (`id`,`messages`,`practiceId`,`practiceName`,`practiceType`,`days`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ReminderEntity entity) {
        // A null id is bound as NULL through bindNull; the other nullable strings follow the same
        // pattern.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // messages is stored as one string produced by StringListConverter.fromList, and NULL is
        // bound if that returns null.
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
        // practiceType is a primitive int bound as a long at index 5.
        statement.bindLong(5, entity.getPracticeType());
        // The days list is serialized to JSON with a new Gson instance per entity. For example, a
        // list of 1, 3 and 5 is stored as the text [1,3,5].
        final List<Integer> _tmp_1 = entity.getDays();
        final String _tmp_2 = new Gson().toJson(_tmp_1);
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        // time is the last column, index 7.
        if (entity.getTime() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getTime());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ReminderEntity";
        return _query;
      }
    };
  }

  public Object insertReminderEntities(final List<? extends ReminderEntity> reminders,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // A throw from any entity in the list skips setTransactionSuccessful, so endTransaction
        // rolls back all rows of this call.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          insertionAdapter.insert(reminders);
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
        // The shared statement is taken before the transaction and given back after endTransaction
        // in finally, even if the delete fails.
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
  public Object replace(final List<ReminderEntity> entities,
      final Continuation<? super Unit> continuation) {
    // Supplies the transaction's continuation to the superclass's replace, so each suspending DAO
    // call inside it joins the same transaction.
    return RoomDatabaseKt.withTransaction(database, new Function1() {
      @Override
      public Object invoke(final Object transactionContinuation) {
        return ReminderDaoImpl.super.replace(entities,
            (Continuation) transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public Object loadAll(final Continuation<? super List<ReminderEntity>> continuation) {
    final String _sql = "SELECT * FROM ReminderEntity";
    // No placeholders, so the pooled query needs zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Reads outside a transaction (false). The cancellation signal lets the query stop if the
    // coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<ReminderEntity>>() {
      @Override
      public List<ReminderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Indexes are resolved by name once, so the row loop does not depend on SELECT * column
          // order. A missing column throws immediately.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfPracticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceId");
          final int _cursorIndexOfPracticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceName");
          final int _cursorIndexOfPracticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceType");
          final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          // Presized from the row count; an empty table gives an empty list.
          final List<ReminderEntity> _result = new ArrayList<ReminderEntity>(_cursor.getCount());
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
            // The converter also receives null when the column is NULL.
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
            final int _tmpPracticeType;
            // Read with getInt and no null check, matching the entity's primitive int.
            _tmpPracticeType = _cursor.getInt(_cursorIndexOfPracticeType);
            final List<Integer> _tmpDays;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDays);
            }
            // The Type from IntegerListType tells Gson what to build from the JSON text. The
            // result is then cast unchecked to List<Integer>. A NULL days column gives Gson a null
            // string, for which fromJson returns null.
            final Type _type = new IntegerListType().getType();
            final Object _result_1 = new Gson().fromJson(_tmp_1, _type);
            _tmpDays = ((List<Integer>) _result_1);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            // Argument order matches the entity constructor: practiceType and days come before
            // time.
            final ReminderEntity _item = new ReminderEntity(_tmpId,_tmpMessages,_tmpPracticeId,_tmpPracticeName,_tmpPracticeType,_tmpDays,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cursor and pooled query are released after mapping or on error.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
