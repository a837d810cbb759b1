/*
 * Persists the ids of tracked mobile orders, with their creation time, in the MobileOrderEntity
 * table. save and delete return Completables that do their write only when subscribed, on the
 * subscriber's thread, and again on each subscription. deleteCreatedBefore and clear run at once
 * on the calling thread. Each write opens its own transaction. observeAll re-runs a full-table
 * read whenever Room reports a change to the table, so saves, deletes and expiry sweeps all reach
 * its subscribers.
 */
package app.cart.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.popup.MobileOrderEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the MobileOrderEntity table.
 */
public final class MobileOrderDaoImpl implements ExpirableItemStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MobileOrderEntity> __insertionAdapterOfMobileOrderEntity;

  /**
   * A shared statement is compiled on first acquire and then reused. acquire hands out a fresh one
   * only while the shared one is in use, so every acquire must be paired with a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCreatedBefore;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public MobileOrderDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMobileOrderEntity = new EntityInsertionAdapter<MobileOrderEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `MobileOrderEntity` (`orderId`,`createdAt`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MobileOrderEntity value) {
        if (value.getOrderId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOrderId());
        }
        // When the insert replaces an existing row, this new createdAt is what later expiry checks
        // compare against.
        stmt.bindLong(2, value.getCreatedAt());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM MobileOrderEntity WHERE orderId = ?";
      }
    };
    this.__preparedStmtOfDeleteCreatedBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM MobileOrderEntity WHERE createdAt < ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM MobileOrderEntity";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable save(final MobileOrderEntity order) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMobileOrderEntity.insert(order);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final String orderId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // A null id binds NULL, and `orderId = NULL` is never true in SQL, so nothing is deleted.
        if (orderId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, orderId);
        }
        // The statement is bound before the transaction opens. The release in finally returns it
        // even when the delete throws.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    });
  }

  @Override
  public void deleteCreatedBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCreatedBefore.acquire();
    // The comparison is strict less-than. With deleteExpired at now = 100,000,000 the cutoff is
    // 13,600,000, so a row created at 13,599,999 is deleted and one at exactly 13,600,000 stays.
    _stmt.bindLong(1, time);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteCreatedBefore.release(_stmt);
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public Observable<List<MobileOrderEntity>> observeAll() {
    // One pooled query object serves every re-run of the callable below, so it cannot be released
    // after a single read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM MobileOrderEntity", 0);
    // false picks Room's query executor rather than its transaction executor. The table-name array
    // is what the invalidation tracker watches, so a renamed table must be renamed here too or
    // changes stop re-emitting.
    return RxRoom.createObservable(__db, false, new String[]{"MobileOrderEntity"}, new Callable<List<MobileOrderEntity>>() {
      @Override
      public List<MobileOrderEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "orderId");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<MobileOrderEntity> _result = new ArrayList<MobileOrderEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpOrderId = _cursor.isNull(_cursorIndexOfOrderId) ? null : _cursor.getString(_cursorIndexOfOrderId);
            final long _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _result.add(new MobileOrderEntity(_tmpOrderId, _tmpCreatedAt));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query goes back to the pool only when this callable is garbage-collected, that is,
      // after the Observable and its subscriptions are gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
