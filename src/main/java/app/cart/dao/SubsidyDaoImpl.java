/*
 * Implements SubsidyDao on a Room database table named SubsidyEntity. The constructor builds two
 * pieces that later calls reuse: an insertion adapter whose INSERT OR REPLACE binds nine Subsidy
 * properties, and a shared DELETE statement. insert and deleteAll each run their write inside
 * their own transaction on the same RoomDatabase. getSubsidy reads at most one row and maps it
 * back into a Subsidy, or returns null when the table is empty. Every method first asserts it is
 * not running inside a suspending transaction.
 */
package app.cart.dao;

import android.database.Cursor;

import app.popup.Subsidy;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class SubsidyDaoImpl implements SubsidyDao {
  /**
   * Database handle that every transaction and query in this class goes through.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE SQL and the binding of a Subsidy's fields to it; only insert uses
   * it.
   */
  private final EntityInsertionAdapter<Subsidy> __insertionAdapterOfSubsidy;

  /**
   * Reusable DELETE statement; each use must pair acquire() with release(), as deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubsidyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // createQuery supplies the SQL, and bind fills its nine placeholders by position in the same
    // column order.
    this.__insertionAdapterOfSubsidy = new EntityInsertionAdapter<Subsidy>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row whose key clashes with an existing row overwrite that row instead
        // of failing.
        return "INSERT OR REPLACE INTO `SubsidyEntity` (`code`,`instructions`,`coverage`,`valid_at_details`,`account_subsidy`,`qr_info`,`start_on`,`membership_state`,`is_subsidy_locked`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Subsidy value) {
        // Each nullable String column binds SQL NULL when its getter returns null, so bindString
        // is never given null.
        if (value.getCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getCode());
        }
        if (value.getInstructions() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getInstructions());
        }
        if (value.getCoverage() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getCoverage());
        }
        if (value.getValidAtDetails() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getValidAtDetails());
        }
        if (value.getAccountSubsidy() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getAccountSubsidy());
        }
        if (value.getQrInfo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getQrInfo());
        }
        if (value.getStartOn() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getStartOn());
        }
        if (value.getMembershipState() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getMembershipState());
        }
        // The boolean is stored as an integer, 1 for true and 0 for false; getSubsidy turns it
        // back with != 0.
        statement.bindLong(9, value.isSubsidyLocked() ? 1L : 0L);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SubsidyEntity";
        return _query;
      }
    };
  }

  /**
   * Lists the type converters this DAO needs, which is none, since every column is a String or a
   * boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Subsidy subsidy) {
    // Room check that fails fast when this is called from inside a suspending (coroutine)
    // transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the
      // write back.
      __insertionAdapterOfSubsidy.insert(subsidy);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is obtained before __db.beginTransaction() and passed to release() in the
    // finally, whether or not the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; the affected-row count that executeUpdateDelete returns is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Subsidy getSubsidy() {
    // LIMIT 1 maps at most one row, even when the table holds several.
    final String _sql = "SELECT * FROM SubsidyEntity LIMIT 1";
    // The query takes zero bound arguments; release() in the finally hands the pooled query object
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false argument asks Room not to copy the cursor into memory before it is read.
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name once; getColumnIndexOrThrow throws if a column is
      // missing from the result.
      final int _cursorIndexOfCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "code");
      final int _cursorIndexOfInstructions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "instructions");
      final int _cursorIndexOfCoverage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "coverage");
      final int _cursorIndexOfValidAtDetails = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "valid_at_details");
      final int _cursorIndexOfAccountSubsidy = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account_subsidy");
      final int _cursorIndexOfQrInfo = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "qr_info");
      final int _cursorIndexOfStartOn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "start_on");
      final int _cursorIndexOfMembershipState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "membership_state");
      final int _cursorIndexOfIsSubsidyLocked = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "is_subsidy_locked");
      final Subsidy _result;
      // moveToFirst returns false on an empty table, and that leads to the null result below.
      if(_cursor.moveToFirst()) {
        final String _tmpCode;
        // isNull is checked first, so a NULL column becomes a null String.
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        final String _tmpInstructions;
        if (_cursor.isNull(_cursorIndexOfInstructions)) {
          _tmpInstructions = null;
        } else {
          _tmpInstructions = _cursor.getString(_cursorIndexOfInstructions);
        }
        final String _tmpCoverage;
        if (_cursor.isNull(_cursorIndexOfCoverage)) {
          _tmpCoverage = null;
        } else {
          _tmpCoverage = _cursor.getString(_cursorIndexOfCoverage);
        }
        final String _tmpValidAtDetails;
        if (_cursor.isNull(_cursorIndexOfValidAtDetails)) {
          _tmpValidAtDetails = null;
        } else {
          _tmpValidAtDetails = _cursor.getString(_cursorIndexOfValidAtDetails);
        }
        final String _tmpAccountSubsidy;
        if (_cursor.isNull(_cursorIndexOfAccountSubsidy)) {
          _tmpAccountSubsidy = null;
        } else {
          _tmpAccountSubsidy = _cursor.getString(_cursorIndexOfAccountSubsidy);
        }
        final String _tmpQrInfo;
        if (_cursor.isNull(_cursorIndexOfQrInfo)) {
          _tmpQrInfo = null;
        } else {
          _tmpQrInfo = _cursor.getString(_cursorIndexOfQrInfo);
        }
        final String _tmpStartOn;
        if (_cursor.isNull(_cursorIndexOfStartOn)) {
          _tmpStartOn = null;
        } else {
          _tmpStartOn = _cursor.getString(_cursorIndexOfStartOn);
        }
        final String _tmpMembershipState;
        if (_cursor.isNull(_cursorIndexOfMembershipState)) {
          _tmpMembershipState = null;
        } else {
          _tmpMembershipState = _cursor.getString(_cursorIndexOfMembershipState);
        }
        final boolean _tmpIsSubsidyLocked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsSubsidyLocked);
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        _tmpIsSubsidyLocked = _tmp != 0;
        // The arguments are positional, so their order must match the Subsidy constructor.
        _result = new Subsidy(_tmpCode,_tmpInstructions,_tmpCoverage,_tmpValidAtDetails,_tmpAccountSubsidy,_tmpQrInfo,_tmpStartOn,_tmpMembershipState,_tmpIsSubsidyLocked);
      } else {
        // On an empty table callers get null, not an exception.
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping the row throws, so the cursor is always closed and release() always
      // runs.
      _cursor.close();
      _statement.release();
    }
  }
}
