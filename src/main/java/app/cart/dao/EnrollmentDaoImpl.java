/*
 * Stores the user's enrollments in the EnrollmentEntity table and exposes each operation as an
 * RxJava source. Writes are wrapped in Single.fromCallable, so no SQL runs until subscription, and
 * each new subscription runs the write again. Reads share readRows. singleRow turns the first row
 * of a query into a Single and fails on an empty result, while observeAll re-queries on every
 * table change.
 */
package app.cart.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.popup.EnrollmentEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the EnrollmentEntity table. Every method defers its SQL to subscription.
 */
public final class EnrollmentDaoImpl implements CartRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<EnrollmentEntity> __insertionAdapterOfEnrollmentEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EnrollmentDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Uses INSERT OR REPLACE, so re-inserting an enrollment that collides on a key or unique
    // column overwrites the stored row.
    this.__insertionAdapterOfEnrollmentEntity = new EntityInsertionAdapter<EnrollmentEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `EnrollmentEntity` (`accountId`,`accountName`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EnrollmentEntity value) {
        stmt.bindLong(1, value.getAccountId());
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM EnrollmentEntity";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Single<List<Long>> insertAll(final List<EnrollmentEntity> enrollments) {
    return Single.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Row ids come back in the same order as the input list; an empty input gives an empty
          // list.
          List<Long> _result = __insertionAdapterOfEnrollmentEntity.insertAndReturnIdsList(enrollments);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // This is the number of rows the DELETE removed, boxed for the Single.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<EnrollmentEntity> loadByAccountId(final long accountId) {
    // The account id is bound now, when the method is called, not at subscription. Every
    // subscription to the returned Single reuses this bound query, so the Single from
    // loadByAccountId(42) always looks up 42.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EnrollmentEntity WHERE accountId = ?", 1);
    _statement.bindLong(1, accountId);
    return singleRow(_statement);
  }

  @Override
  public Single<EnrollmentEntity> loadFirst() {
    return singleRow(RoomSQLiteQuery.acquire("SELECT * FROM EnrollmentEntity LIMIT 1", 0));
  }

  private Single<EnrollmentEntity> singleRow(final RoomSQLiteQuery _statement) {
    return RxRoom.createSingle(new Callable<EnrollmentEntity>() {
      @Override
      public EnrollmentEntity call() throws Exception {
        // All matching rows are read and only the first is kept; for loadFirst, the LIMIT 1 keeps
        // the read to one row.
        final List<EnrollmentEntity> _rows = readRows(_statement);
        if (_rows.isEmpty()) {
          // An empty result reaches the subscriber as an error carrying the SQL text, never as a
          // null value.
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _rows.get(0);
      }

      @Override
      protected void finalize() {
        // The query object is released only once the callable is garbage-collected, since each
        // subscription re-runs the same query object.
        _statement.release();
      }
    });
  }

  @Override
  public Observable<List<EnrollmentEntity>> observeAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM EnrollmentEntity", 0);
    // Subscribers get the full list at subscription and again after each write that invalidates
    // EnrollmentEntity.
    return RxRoom.createObservable(__db, false, new String[]{"EnrollmentEntity"}, new Callable<List<EnrollmentEntity>>() {
      @Override
      public List<EnrollmentEntity> call() throws Exception {
        return readRows(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<EnrollmentEntity> readRows(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final List<EnrollmentEntity> _result = new ArrayList<EnrollmentEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final long _tmpAccountId = _cursor.getLong(_cursorIndexOfAccountId);
        // accountName may be SQL NULL and is passed on as null; accountId is primitive and always
        // present.
        final String _tmpAccountName = _cursor.isNull(_cursorIndexOfAccountName) ? null : _cursor.getString(_cursorIndexOfAccountName);
        _result.add(new EnrollmentEntity(_tmpAccountId, _tmpAccountName));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
