/*
 * Stores and reads RecommendationEntity rows through Room: batch insert, delete all, replace the
 * whole set, and load every row. One insertion adapter and one shared DELETE statement are created
 * in the constructor and reused by every write on the same RoomDatabase. Inserts and deletes run
 * inside an explicit transaction via CoroutinesRoom.execute. loadAll queries without one and maps
 * each row, including the date column, back to an entity. replace runs the superclass's replace
 * under withTransaction, so everything it calls lands as one unit.
 */
package app.dao;

import kotlin.jvm.functions.Function1;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.pridevex.android.data.model.local.RecommendationEntity;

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

public final class RecommendationDaoImpl extends RecommendationStore {
  public final RoomDatabase database;

  /**
   * Compiles the seven-column INSERT for this database and binds each entity in turn when
   * insertRecommendationEntities passes it a list.
   */
  public final EntityInsertionAdapter<RecommendationEntity> insertionAdapter;

  /**
   * A reusable compiled DELETE that clear borrows with acquire and returns with release.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public RecommendationDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RecommendationEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites a stored row that clashes on a unique key instead of aborting. The
        // listed column order defines the bind indexes 1 to 7.
        return "INSERT OR REPLACE INTO `RecommendationEntity` (`id`,`messages`,`practiceId`,`practiceName`,`time`,`date`,`practiceType`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RecommendationEntity entity) {
        // Nullable strings get bindNull rather than bindString, so a null id is stored as NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // The messages list becomes one string through StringListConverter.fromList and is read
        // back with toList. A null conversion result is bound as NULL.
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
        // date sits at index 6, between time and practiceType, because of the column list in
        // createQuery.
        if (entity.getDate() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDate());
        }
        // practiceType is a primitive int and is always bound as a long, never as NULL.
        statement.bindLong(7, entity.getPracticeType());
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RecommendationEntity";
        return _query;
      }
    };
  }

  public Object insertRecommendationEntities(final List<? extends RecommendationEntity> recommendations,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws partway through the list, setTransactionSuccessful never runs and
        // endTransaction in finally discards every row written so far. A list of four with a bad
        // fourth entity therefore stores nothing.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
          insertionAdapter.insert(recommendations);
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
        // Borrowed before the transaction starts and released after it ends, inside finally, so a
        // failing delete still frees the shared statement.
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
  public Object replace(final List<RecommendationEntity> entities,
      final Continuation<? super Unit> continuation) {
    // withTransaction hands the superclass's replace a continuation bound to the transaction. The
    // reads and writes it performs thus commit together or not at all.
    return RoomDatabaseKt.withTransaction(database, new Function1() {
      @Override
      public Object invoke(final Object transactionContinuation) {
        return RecommendationDaoImpl.super.replace(entities,
            (Continuation) transactionContinuation);
      }
    }, continuation);
  }

  @Override
  public Object loadAll(final Continuation<? super List<RecommendationEntity>> continuation) {
    final String _sql = "SELECT * FROM RecommendationEntity";
    // The pooled query has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Not run as a transaction (false). The cancellation signal lets the running query stop when
    // the coroutine is cancelled.
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<RecommendationEntity>>() {
      @Override
      public List<RecommendationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Each index is resolved by column name once, before iterating. A column missing from
          // the table makes getColumnIndexOrThrow throw before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "messages");
          final int _cursorIndexOfPracticeId = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceId");
          final int _cursorIndexOfPracticeName = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceName");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfPracticeType = CursorUtil.getColumnIndexOrThrow(_cursor, "practiceType");
          // getCount presizes the result list; an empty table yields an empty list, not null.
          final List<RecommendationEntity> _result = new ArrayList<RecommendationEntity>(_cursor.getCount());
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
            // toList is called even when the column is NULL, so the converter decides the list for
            // that case.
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
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final int _tmpPracticeType;
            // No null check here, since the entity's practiceType is a primitive int.
            _tmpPracticeType = _cursor.getInt(_cursorIndexOfPracticeType);
            // Constructor arguments follow the entity's parameter order, which differs from the
            // column order of the INSERT only in naming, not position.
            final RecommendationEntity _item = new RecommendationEntity(_tmpId,_tmpMessages,_tmpPracticeId,_tmpPracticeName,_tmpTime,_tmpDate,_tmpPracticeType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen after mapping or on error
          // alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
