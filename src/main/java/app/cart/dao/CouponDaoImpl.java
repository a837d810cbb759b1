/*
 * Stores coupons in the CouponEntity table through Room and reads them back as Coupon objects.
 * Both delete methods go through runUpdate, which binds an optional id to a shared statement and
 * runs it in its own transaction. The two list getters and the observable all share readRows,
 * which maps each cursor row to a Coupon by column name. observeCoupons keeps one query object
 * alive for the life of its stream and re-runs it whenever the table changes.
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

import app.popup.Coupon;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads and writes the CouponEntity table. All but observeCoupons run synchronously on the calling
 * thread.
 */
public final class CouponDaoImpl implements CouponDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so an incoming coupon that collides with a stored row on a key or
   * unique column replaces that row.
   */
  private final EntityInsertionAdapter<Coupon> __insertionAdapterOfCoupon;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public CouponDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCoupon = new EntityInsertionAdapter<Coupon>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `CouponEntity` (`code`,`expiresAt`,`id`,`couponId`,`redeemedAt`,`deactivatedAt`,`startsAt`,`description`,`amount`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Coupon value) {
        // Parameter indexes follow the column list in the INSERT text; strings go through
        // bindString so that null becomes SQL NULL.
        bindString(stmt, 1, value.getCode());
        bindString(stmt, 2, value.getExpiresAt());
        stmt.bindLong(3, value.getId());
        // couponId is a boxed Long and may be absent, unlike id and amount, which are primitives
        // and always bound as numbers.
        if (value.getCouponId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getCouponId());
        }
        bindString(stmt, 5, value.getRedeemedAt());
        bindString(stmt, 6, value.getDeactivatedAt());
        bindString(stmt, 7, value.getStartsAt());
        bindString(stmt, 8, value.getDescription());
        stmt.bindLong(9, value.getAmount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CouponEntity";
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CouponEntity WHERE id = ?";
      }
    };
  }

  /**
   * Used by the insert binder for the six nullable text columns.
   */
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertCoupons(final List<Coupon> coupons) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction, so a failure partway through leaves
      // none of the batch stored.
      __insertionAdapterOfCoupon.insert(coupons);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    runUpdate(__preparedStmtOfDeleteAll, null);
  }

  @Override
  public void deleteById(final long id) {
    runUpdate(__preparedStmtOfDeleteById, id);
  }

  /**
   * A null id means no parameter is bound, which suits the DELETE that has no WHERE clause.
   * deleteById(7) binds 7 at index 1 and removes only the row whose id is 7.
   */
  private void runUpdate(final SharedSQLiteStatement shared, final Long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = shared.acquire();
    if (id != null) {
      _stmt.bindLong(1, id);
    }
    // Binding happens before the transaction opens, and the statement is released in finally so
    // the shared instance is returned even on failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      shared.release(_stmt);
    }
  }

  @Override
  public long countCoupons() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM CouponEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT(*) always yields one row, so the 0 fallback only guards a cursor that cannot move to
      // it.
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0L;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Coupon> getCoupons() {
    return queryAll();
  }

  @Override
  public List<Coupon> getCouponEntites() {
    return queryAll();
  }

  /**
   * getCoupons and getCouponEntites both land here and return a fresh list on each call, which is
   * empty rather than null for an empty table.
   */
  private List<Coupon> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CouponEntity", 0);
    __db.assertNotSuspendingTransaction();
    try {
      return readRows(_statement);
    } finally {
      // readRows has already closed the cursor, so only the query object is left to release.
      _statement.release();
    }
  }

  @Override
  public Observable<List<Coupon>> observeCoupons() {
    // This query object is created once and reused for every re-run of the stream.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM CouponEntity", 0);
    // RxRoom re-runs the callable whenever a write invalidates CouponEntity, so subscribers
    // receive the full list again after each change.
    return RxRoom.createObservable(__db, false, new String[]{"CouponEntity"}, new Callable<List<Coupon>>() {
      @Override
      public List<Coupon> call() throws Exception {
        return readRows(_statement);
      }

      @Override
      protected void finalize() {
        // The query object can only be released once the callable itself is garbage-collected,
        // because any later table change may still need it.
        _statement.release();
      }
    });
  }

  private List<Coupon> readRows(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCouponId = CursorUtil.getColumnIndexOrThrow(_cursor, "couponId");
      final int _cursorIndexOfRedeemedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemedAt");
      final int _cursorIndexOfDeactivatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deactivatedAt");
      final int _cursorIndexOfStartsAt = CursorUtil.getColumnIndexOrThrow(_cursor, "startsAt");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
      final List<Coupon> _result = new ArrayList<Coupon>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // couponId is read as a boxed value so that SQL NULL stays null, matching how it was
        // written.
        final Long _tmpCouponId = _cursor.isNull(_cursorIndexOfCouponId) ? null : _cursor.getLong(_cursorIndexOfCouponId);
        _result.add(new Coupon(
            _cursor.isNull(_cursorIndexOfCode) ? null : _cursor.getString(_cursorIndexOfCode),
            _cursor.isNull(_cursorIndexOfExpiresAt) ? null : _cursor.getString(_cursorIndexOfExpiresAt),
            _cursor.getLong(_cursorIndexOfId),
            _tmpCouponId,
            _cursor.isNull(_cursorIndexOfRedeemedAt) ? null : _cursor.getString(_cursorIndexOfRedeemedAt),
            _cursor.isNull(_cursorIndexOfDeactivatedAt) ? null : _cursor.getString(_cursorIndexOfDeactivatedAt),
            _cursor.isNull(_cursorIndexOfStartsAt) ? null : _cursor.getString(_cursorIndexOfStartsAt),
            _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
            _cursor.getInt(_cursorIndexOfAmount)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
