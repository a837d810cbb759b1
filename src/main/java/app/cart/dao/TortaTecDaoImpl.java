/*
 * Keeps the pop-up cart headings in the TortaTecEntity table. It reads the current heading, the
 * one with the newest updatedAt, together with its TortaTecItemEntity rows. observeCurrentCart and
 * loadCurrentCart share queryCurrentCart, which reads the heading and then its items inside one
 * transaction. The observable re-runs it after any change to the cart and selection group tables;
 * the single fails when no heading exists. refreshCounts recomputes each heading's counts from the
 * item table and then drops headings left without items. Writes happen only on subscription.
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

import app.popup.TortaTecEntity;
import app.popup.TortaTecItemEntity;
import app.popup.TortaTecItemsRelation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for the TortaTecEntity table: the current cart heading with its TortaTecItemEntity
 * rows (joined on eventVendorId = id).
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TortaTecDaoImpl implements PickupRepository {
  private final RoomDatabase __db;

  // refreshCounts acquires this statement together with the delete below and runs the two in that
  // order.
  private final SharedSQLiteStatement __preparedStmtOfRefreshCounts;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEmpty;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final EntityInsertionAdapter<TortaTecEntity> __insertAdapterOfTortaTecEntity;

  public TortaTecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTortaTecEntity = new EntityInsertionAdapter<TortaTecEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `TortaTecEntity` (`id`,`eventId`,`cartItems`,`totalQuantity`,`eventName`,`vendorName`,`updatedAt`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TortaTecEntity value) {
        // Positions 1 to 7 follow the column list of the INSERT above. id is the value item rows
        // refer to through eventVendorId.
        statement.bindLong(1, value.getId());
        statement.bindLong(2, value.getEventId());
        statement.bindLong(3, value.getCartItems());
        statement.bindLong(4, value.getTotalQuantity());
        statement.bindString(5, value.getEventName());
        statement.bindString(6, value.getVendorName());
        statement.bindLong(7, value.getUpdatedAt());
      }
    };
    this.__preparedStmtOfRefreshCounts = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each correlated subquery looks only at the item rows of the heading being updated.
        // IFNULL turns the NULL that SUM gives over no rows into 0. Example: heading 7 with items
        // of quantity 2 and 3 gets cartItems 2 and totalQuantity 5. Heading 8 with no items gets 0
        // and 0.
        return "UPDATE TortaTecEntity SET cartItems = (SELECT COUNT(*) FROM TortaTecItemEntity WHERE eventVendorId = TortaTecEntity.id), totalQuantity = (SELECT IFNULL(SUM(quantity), 0) FROM TortaTecItemEntity WHERE eventVendorId = TortaTecEntity.id)";
      }
    };
    this.__preparedStmtOfDeleteEmpty = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement relies on the counts just written by the refresh statement. Run alone, it
        // would act on whatever counts were last stored.
        return "DELETE FROM TortaTecEntity WHERE cartItems = 0";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TortaTecEntity";
      }
    };
  }

  @Override
  public Completable saveCart(final TortaTecEntity cart) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // A conflicting heading is replaced, so every column, updatedAt included, takes the new
          // value. The newest updatedAt decides which heading the current-cart queries return.
          __insertAdapterOfTortaTecEntity.insert(cart);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Observable<TortaTecItemsRelation> observeCurrentCart() {
    // When updatedAt values tie, the query does not fix which of the tied rows LIMIT 1 returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TortaTecEntity ORDER BY updatedAt DESC LIMIT 1", 0);
    // The selection group tables are watched too, so the repository re-reads the chosen options
    // when only they change.
    return RxRoom.createObservable(__db, true, new String[]{"TortaTecItemEntity","TortaTecEntity","TortaTecSelectionGroup","TortaTecSelectionGroupOption"}, new Callable<TortaTecItemsRelation>() {
      @Override
      public TortaTecItemsRelation call() throws Exception {
        // RxRoom passes the callable's result through a Maybe, so a null result (no heading) is
        // skipped rather than emitted or raised as an error.
        return queryCurrentCart(_statement);
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is garbage-collected, since every re-run
        // reuses this pooled query.
        _statement.release();
      }
    });
  }

  @Override
  public Single<TortaTecItemsRelation> loadCurrentCart() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TortaTecEntity ORDER BY updatedAt DESC LIMIT 1", 0);
    return RxRoom.createSingle(new Callable<TortaTecItemsRelation>() {
      @Override
      public TortaTecItemsRelation call() throws Exception {
        final TortaTecItemsRelation _result = queryCurrentCart(_statement);
        // A Single cannot carry null, so an empty table becomes an EmptyResultSetException
        // carrying the SQL text.
        if(_result == null) {
          throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
        }
        return _result;
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable refreshCounts() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Both statements are acquired before the transaction so one begin/end pair covers them.
        // If either execution throws, the transaction rolls back and neither change is kept.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRefreshCounts.acquire();
        final SupportSQLiteStatement _stmt_1 = __preparedStmtOfDeleteEmpty.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          // This runs after the update, so a heading whose last item was removed, now counted as
          // 0, is deleted in the same commit.
          _stmt_1.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRefreshCounts.release(_stmt);
          __preparedStmtOfDeleteEmpty.release(_stmt_1);
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Deletes all headings whatever their counts, unlike the empty-only delete in
        // refreshCounts.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  /**
   * Reads the heading and its item rows in one transaction; null when there is no cart. The
   * selection groups are left empty (they are @Ignore in the relation).
   */
  private TortaTecItemsRelation queryCurrentCart(final RoomSQLiteQuery _statement) {
    // The heading and its items are read in one transaction, so no write can land between the two
    // reads.
    __db.beginTransaction();
    try {
      final TortaTecEntity _tmpTortaTec;
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
        final int _cursorIndexOfCartItems = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItems");
        final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
        final int _cursorIndexOfVendorName = CursorUtil.getColumnIndexOrThrow(_cursor, "vendorName");
        final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
        // Only the first row is read; LIMIT 1 ensures there is at most one.
        if (_cursor.moveToFirst()) {
          _tmpTortaTec = new TortaTecEntity(_cursor.getLong(_cursorIndexOfId), _cursor.getLong(_cursorIndexOfEventId), _cursor.getInt(_cursorIndexOfCartItems), _cursor.getInt(_cursorIndexOfTotalQuantity), _cursor.getString(_cursorIndexOfEventName), _cursor.getString(_cursorIndexOfVendorName), _cursor.getLong(_cursorIndexOfUpdatedAt));
        } else {
          _tmpTortaTec = null;
        }
      } finally {
        _cursor.close();
      }
      // The item list is fetched while the transaction is still open.
      final TortaTecItemsRelation _result = _tmpTortaTec == null ? null
          : new TortaTecItemsRelation(_tmpTortaTec, queryCartItems(_tmpTortaTec.getId()), Collections.emptyList());
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /** The heading's item rows, read by the item table's own query on this thread (in the transaction). */
  private List<TortaTecItemEntity> queryCartItems(final long eventVendorId) {
    // A new TortaTecItemDaoImpl is built on each call over the same database. If its query fails,
    // blockingGet rethrows the error, which leaves queryCurrentCart without
    // setTransactionSuccessful, so the transaction rolls back.
    return new TortaTecItemDaoImpl(__db).loadPaymentMethods(eventVendorId).blockingGet();
  }
}
