package app.dao;

import android.database.Cursor;

import com.pridevex.android.data.model.local.UserEntity;

import i4.CoroutinesRoom;
import i4.EntityInsertionAdapter;
import i4.RoomDatabase;
import i4.RoomSQLiteQuery;
import i4.SharedSQLiteStatement;

import java.util.concurrent.Callable;

import k4.CursorUtil;
import k4.DBUtil;

import app.ui.theme.SupportSQLiteStatement;

import ok.Flow;

import pj.Unit;
import tj.Continuation;

public final class UserDaoImpl implements UserStore {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<UserEntity> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public UserDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<UserEntity>(database) {
      @Override
      public String c() {
        // OR REPLACE overwrites an existing row that clashes on uid instead of failing.
        return "INSERT OR REPLACE INTO `UserEntity` (`uid`) VALUES (?)";
      }

      @Override
      public void e(final SupportSQLiteStatement statement,
          final UserEntity entity) {
        // A null uid goes to o(); otherwise it is bound through e() in slot 1.
        if (entity.getUid() == null) {
          statement.o(1);
        } else {
          statement.e(1, entity.getUid());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String c() {
        final String _query = "DELETE FROM UserEntity";
        return _query;
      }
    };
  }

  /**
   * The insert runs between i() and n(), with j() in finally, so n() is skipped if the insert
   * throws.
   */
  @Override
  public Object insert(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.c(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.a();
        database.i();
        try {
          insertionAdapter.g(user);
          database.n();
          return Unit.INSTANCE;
        } finally {
          database.j();
        }
      }
    }, $completion);
  }

  /**
   * Deletes every row. _stmt is returned through d() in finally, after j(), even when Z() throws.
   */
  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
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
    }, $completion);
  }

  @Override
  public Flow<UserEntity> get() {
    // LIMIT 1 without ORDER BY: if several rows exist, SQL does not fix which one comes back.
    final String _sql = "SELECT * FROM UserEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.a(_sql, 0);
    return CoroutinesRoom.a(database, false, new String[] {"UserEntity"}, new Callable<UserEntity>() {
      @Override
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.b(database, _statement, false, null);
        try {
          final int _cursorIndexOfUid = CursorUtil.a(_cursor, "uid");
          final UserEntity _result;
          // An empty table gives null here, so collectors of get() must handle null.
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
          _cursor.close();
        }
      }

      // _statement is passed to d() only here, not after each run, so the query stays reusable
      // while the flow exists.
      @Override
      public void finalize() {
        _statement.d();
      }
    });
  }
}
