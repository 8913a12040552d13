package app.dao;

import ak.Function1;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pridevex.android.data.model.local.ReminderEntity;

import converters.IntListTypeToken;
import converters.StringListConverter;

import i4.CoroutinesRoom;
import i4.EntityInsertionAdapter;
import i4.RoomDatabase;
import i4.RoomDatabaseKt;
import i4.RoomSQLiteQuery;
import i4.SharedSQLiteStatement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ji.Gson;

import k4.CursorUtil;
import k4.DBUtil;

import app.ui.theme.SupportSQLiteStatement;

import pj.Unit;
import tj.Continuation;

/**
 * Persists ReminderEntity rows. Writes run as i(), then the work, then n(), with j() in finally,
 * so n() is reached only when the work completes.
 */
public final class ReminderDaoImpl extends ReminderStore {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ReminderEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public ReminderDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ReminderEntity>(database) {
      @Override
      public String c() {
        // OR REPLACE overwrites a row that clashes on a key. Column order here differs from the
        // other stores: practiceType is slot 5, ahead of days (6) and time (7). e() binds by these
        // positions, so the two must stay in step.
        return "INSERT OR REPLACE INTO `ReminderEntity` (`id`,`messages`,`practiceId`,`practiceName`,`practiceType`,`days`,`time`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void e(final SupportSQLiteStatement statement,
          final ReminderEntity entity) {
        // Nullable fields go to o() when null and to e() otherwise. Slots start at 1.
        if (entity.getId() == null) {
          statement.o(1);
        } else {
          statement.e(1, entity.getId());
        }
        // messages is held as one text column through StringListConverter. A null result leaves it
        // NULL.
        final String _tmp = StringListConverter.fromList(entity.getMessages());
        if (_tmp == null) {
          statement.o(2);
        } else {
          statement.e(2, _tmp);
        }
        if (entity.getPracticeId() == null) {
          statement.o(3);
        } else {
          statement.e(3, entity.getPracticeId());
        }
        if (entity.getPracticeName() == null) {
          statement.o(4);
        } else {
          statement.e(4, entity.getPracticeName());
        }
        // practiceType is a primitive and is always bound, never NULL.
        statement.k(5, entity.getPracticeType());
        final List<Integer> _tmp_1 = entity.getDays();
        // days is stored as Gson JSON text. For example, the list [1, 3, 5] is written as
        // "[1,3,5]" and parsed back in loadAll.
        final String _tmp_2 = new Gson().toJson(_tmp_1);
        if (_tmp_2 == null) {
          statement.o(6);
        } else {
          statement.e(6, _tmp_2);
        }
        if (entity.getTime() == null) {
          statement.o(7);
        } else {
          statement.e(7, entity.getTime());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM ReminderEntity";
        return _query;
      }
    };
  }

  /**
   * Inserts every reminder in a single i()/n()/j() block, so a throw on any element keeps n() from
   * running for the batch.
   */
  public Object insertReminderEntities(final List<? extends ReminderEntity> reminders,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.a();
        database.i();
        try {
          insertionAdapter.f(reminders);
          database.n();
          return Unit.INSTANCE;
        } finally {
          database.j();
        }
      }
    }, continuation);
  }

  /**
   * Deletes every row. _stmt is obtained before the block and returned through d() in finally,
   * after j(), even if Z() throws.
   */
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteAllStatement.a();
        database.a();
        database.i();
        try {
          _stmt.Z();
          database.n();
          return Unit.INSTANCE;
        } finally {
          database.j();
          deleteAllStatement.d(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Delegates to the store's shared replaceAll body, passing along the continuation handed to
   * invoke.
   */
  @Override
  public Object replaceAll(final List<ReminderEntity> entities,
      final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.b(database, new Function1() {
      @Override
      public Object invoke(final Object transactionContinuation) {
        return ReminderStore.replaceAll$suspendImpl(ReminderDaoImpl.this, entities,
            (Continuation) transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public Object loadAll(final Continuation<? super List<ReminderEntity>> continuation) {
    final String _sql = "SELECT * FROM ReminderEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.b(database, false, _cancellationSignal, new Callable<List<ReminderEntity>>() {
      @Override
      public List<ReminderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.a(_cursor, "id");
          final int _cursorIndexOfMessages = CursorUtil.a(_cursor, "messages");
          final int _cursorIndexOfPracticeId = CursorUtil.a(_cursor, "practiceId");
          final int _cursorIndexOfPracticeName = CursorUtil.a(_cursor, "practiceName");
          final int _cursorIndexOfPracticeType = CursorUtil.a(_cursor, "practiceType");
          final int _cursorIndexOfDays = CursorUtil.a(_cursor, "days");
          final int _cursorIndexOfTime = CursorUtil.a(_cursor, "time");
          // The list is sized from the row count. An empty table gives an empty list, never null.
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
            // A NULL messages column reaches toList as null, and the converter decides the result.
            if (_cursor.isNull(_cursorIndexOfMessages)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfMessages);
            }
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
            // There is no null check; practiceType is read as a plain int.
            _tmpPracticeType = _cursor.getInt(_cursorIndexOfPracticeType);
            final List<Integer> _tmpDays;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfDays)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfDays);
            }
            // The type token supplies the generic List<Integer> type to Gson. A NULL days column
            // is passed to fromJson as null.
            final Type _type = new IntListTypeToken().b;
            final Object _result_1 = new Gson().fromJson(_tmp_1, _type);
            _tmpDays = ((List<Integer>) _result_1);
            final String _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getString(_cursorIndexOfTime);
            }
            final ReminderEntity _item = new ReminderEntity(_tmpId,_tmpMessages,_tmpPracticeId,_tmpPracticeName,_tmpPracticeType,_tmpDays,_tmpTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Runs even when a row fails: the cursor is closed and _statement is passed to d().
          _cursor.close();
          _statement.d();
        }
      }
    }, continuation);
  }
}
