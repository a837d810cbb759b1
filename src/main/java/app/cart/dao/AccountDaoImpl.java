/*
 * Persists a single customer account in the AccountEntity table through Room. The insert and
 * update adapters share one binder, bindAccount, which fills parameters 1 to 7 in the table's
 * column order, and the update adds an eighth parameter for its WHERE clause. Each write opens its
 * own transaction and ends it in a finally block, so a failed write is rolled back. getAccount
 * turns the first stored row, if there is one, back into an entity.
 */
package app.cart.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.popup.AccountEntity;

import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the AccountEntity table. Every method runs synchronously on the calling thread.
 */
public final class AccountDaoImpl implements AccountDao {
  private final RoomDatabase __db;

  /**
   * Uses INSERT OR REPLACE, so a row that collides with an existing key or unique column
   * overwrites it instead of failing.
   */
  private final EntityInsertionAdapter<AccountEntity> __insertionAdapterOfAccountEntity;

  /**
   * Update adapter that matches rows by timestamp and by no other column.
   */
  private final EntityDeletionOrUpdateAdapter<AccountEntity> __updateAdapterOfAccountEntity;

  /**
   * One compiled DELETE reused across calls; it must be acquired before use and released
   * afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AccountDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountEntity = new EntityInsertionAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AccountEntity` (`customerPhone`,`orderName`,`orderToken`,`timestamp`,`customerName`,`customerEmail`,`customerAddress`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        bindAccount(stmt, value);
      }
    };
    this.__updateAdapterOfAccountEntity = new EntityDeletionOrUpdateAdapter<AccountEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `AccountEntity` SET `customerPhone` = ?,`orderName` = ?,`orderToken` = ?,`timestamp` = ?,`customerName` = ?,`customerEmail` = ?,`customerAddress` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountEntity value) {
        bindAccount(stmt, value);
        // The WHERE value is the same timestamp already written at index 4, so the timestamp acts
        // as the row key. An account stored with timestamp 100 and then updated with timestamp 200
        // matches nothing, and the stored row stays unchanged.
        stmt.bindLong(8, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM AccountEntity";
      }
    };
  }

  /**
   * Index order here must match the column list in both the INSERT and the UPDATE text. Null
   * strings become SQL NULL, while the primitive timestamp is always bound as a number.
   */
  private static void bindAccount(SupportSQLiteStatement stmt, AccountEntity value) {
    if (value.getCustomerPhone() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getCustomerPhone());
    }
    if (value.getOrderName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getOrderName());
    }
    if (value.getOrderToken() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getOrderToken());
    }
    stmt.bindLong(4, value.getTimestamp());
    if (value.getCustomerName() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getCustomerName());
    }
    if (value.getCustomerEmail() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getCustomerEmail());
    }
    if (value.getCustomerAddress() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getCustomerAddress());
    }
  }

  /**
   * No type converters are needed because every column maps to a string or a long.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAccount(final AccountEntity account) {
    // Fails fast when called from inside a suspending (coroutine) Room transaction, which this
    // blocking call must not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountEntity.insert(account);
      // Only reached when the insert did not throw; without it, endTransaction would roll the
      // insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the row whose timestamp equals the account's; no row matches when none is stored.
   */
  @Override
  public void updateAccount(final AccountEntity account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAccountEntity.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and returned in the finally block, so
    // it goes back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public AccountEntity getAccount() {
    // There is no ORDER BY, so with more than one stored row the row returned is whichever SQLite
    // yields first.
    final String _sql = "SELECT * FROM AccountEntity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are located by name, so the order in which SELECT * returns them does not matter;
      // a missing column throws instead of reading the wrong field.
      final int _cursorIndexOfCustomerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "customerPhone");
      final int _cursorIndexOfOrderName = CursorUtil.getColumnIndexOrThrow(_cursor, "orderName");
      final int _cursorIndexOfOrderToken = CursorUtil.getColumnIndexOrThrow(_cursor, "orderToken");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfCustomerName = CursorUtil.getColumnIndexOrThrow(_cursor, "customerName");
      final int _cursorIndexOfCustomerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "customerEmail");
      final int _cursorIndexOfCustomerAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "customerAddress");
      final AccountEntity _result;
      if (_cursor.moveToFirst()) {
        final String _tmpCustomerPhone = _cursor.isNull(_cursorIndexOfCustomerPhone) ? null : _cursor.getString(_cursorIndexOfCustomerPhone);
        final String _tmpOrderName = _cursor.isNull(_cursorIndexOfOrderName) ? null : _cursor.getString(_cursorIndexOfOrderName);
        final String _tmpOrderToken = _cursor.isNull(_cursorIndexOfOrderToken) ? null : _cursor.getString(_cursorIndexOfOrderToken);
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpCustomerName = _cursor.isNull(_cursorIndexOfCustomerName) ? null : _cursor.getString(_cursorIndexOfCustomerName);
        final String _tmpCustomerEmail = _cursor.isNull(_cursorIndexOfCustomerEmail) ? null : _cursor.getString(_cursorIndexOfCustomerEmail);
        final String _tmpCustomerAddress = _cursor.isNull(_cursorIndexOfCustomerAddress) ? null : _cursor.getString(_cursorIndexOfCustomerAddress);
        _result = new AccountEntity(_tmpCustomerPhone,_tmpOrderName,_tmpOrderToken,_tmpTimestamp,_tmpCustomerName,_tmpCustomerEmail,_tmpCustomerAddress);
      } else {
        // An empty table yields null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
