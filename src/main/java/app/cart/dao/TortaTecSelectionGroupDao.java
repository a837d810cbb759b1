/*
 * Stores TortaTecSelectionGroup rows through Room and loads each one together with its
 * TortaTecSelectionGroupOption rows. submitOrder inserts or replaces a whole list in one
 * transaction. countOrders and countOrdersByStatus delete rows (all of them, or those with one
 * cartItemId) and emit how many went. loadOrders queries groups by cartItemId and collects the
 * distinct selectionGroupIds into a map. fillOptions then fills that map from the option table,
 * and a second pass over the rewound cursor pairs each group with its list. None of the SQL runs
 * until the returned Rx source is subscribed, except the binding in loadOrders.
 */
package app.cart.dao;

import android.database.Cursor;

import app.popup.TortaTecSelectionGroup;
import app.popup.TortaTecSelectionGroupOption;
import app.popup.TortaTecSelectionGroupSelectionGroupOptionRelation;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;

/**
 * Data access for TortaTecSelectionGroup rows. Each public method wraps its SQL in a Callable
 * handed to Completable/Single.fromCallable or RxRoom.createSingle instead of running it directly.
 */
public final class TortaTecSelectionGroupDao implements OrderRepository {
  /**
   * Database shared by every statement and transaction below.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter that submitOrder uses for whole lists.
   */
  private final EntityInsertionAdapter<TortaTecSelectionGroup> __insertAdapterOfTortaTecSelectionGroup;

  /**
   * Update adapter matched on the primary column; its tenth placeholder repeats that key for the
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<TortaTecSelectionGroup> __updateAdapterOfTortaTecSelectionGroup;

  /**
   * DELETE filtered by cartItemId, run by countOrdersByStatus.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

  /**
   * Unfiltered DELETE, run by countOrders.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrders;

  public TortaTecSelectionGroupDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTortaTecSelectionGroup = new EntityInsertionAdapter<TortaTecSelectionGroup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a list entry whose key matches an existing row overwrite that row.
        return "INSERT OR REPLACE INTO `TortaTecSelectionGroup` (`primary`,`cartItemId`,`selectionGroupId`,`defaultSelectionId`,`itemPosition`,`maxSelections`,`minSelections`,`namePublic`,`showOnPos`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TortaTecSelectionGroup value) {
        // The placeholder order in createQuery() fixes the bind indexes, from 1 for primary to 9
        // for showOnPos. Changing the column list means renumbering every bind here.
        if (value.getPrimary() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPrimary());
        }
        if (value.getCartItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCartItemId());
        }
        if (value.getSelectionGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSelectionGroupId());
        }
        if (value.getDefaultSelectionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDefaultSelectionId());
        }
        // These values go straight to bindLong with no null branch; loadOrders reads them back
        // with getLong and getInt.
        statement.bindLong(5, value.getItemPosition());
        statement.bindLong(6, value.getMaxSelections());
        statement.bindLong(7, value.getMinSelections());
        if (value.getNamePublic() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNamePublic());
        }
        // showOnPos is stored as 1 for true and 0 for false.
        statement.bindLong(9, value.getShowOnPos() ? 1L : 0L);
      }
    };
    this.__updateAdapterOfTortaTecSelectionGroup = new EntityDeletionOrUpdateAdapter<TortaTecSelectionGroup>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint clash abort the statement instead of replacing rows.
        return "UPDATE OR ABORT `TortaTecSelectionGroup` SET `primary` = ?,`cartItemId` = ?,`selectionGroupId` = ?,`defaultSelectionId` = ?,`itemPosition` = ?,`maxSelections` = ?,`minSelections` = ?,`namePublic` = ?,`showOnPos` = ? WHERE `primary` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TortaTecSelectionGroup value) {
        if (value.getPrimary() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPrimary());
        }
        if (value.getCartItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCartItemId());
        }
        if (value.getSelectionGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSelectionGroupId());
        }
        if (value.getDefaultSelectionId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getDefaultSelectionId());
        }
        statement.bindLong(5, value.getItemPosition());
        statement.bindLong(6, value.getMaxSelections());
        statement.bindLong(7, value.getMinSelections());
        if (value.getNamePublic() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getNamePublic());
        }
        statement.bindLong(9, value.getShowOnPos() ? 1L : 0L);
        // The tenth placeholder is the WHERE key, bound to the same primary value as index 1, so
        // the row is matched by that key.
        if (value.getPrimary() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPrimary());
        }
      }
    };
    this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TortaTecSelectionGroup WHERE cartItemId = ?";
      }
    };
    this.__preparedStmtOfDeleteOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TortaTecSelectionGroup";
      }
    };
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public io.reactivex.rxjava3.core.Completable submitOrder(final List<TortaTecSelectionGroup> orders) {
    // All rows go through one insert call between __db.beginTransaction() and
    // __db.setTransactionSuccessful(). If any row throws, setTransactionSuccessful() is skipped and
    // the finally still runs __db.endTransaction().
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The list overload runs the same insert-or-replace statement once per element.
          __insertAdapterOfTortaTecSelectionGroup.insert(orders);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Single<List<TortaTecSelectionGroupSelectionGroupOptionRelation>> loadOrders(final String orderId) {
    // The query object is built and bound when loadOrders is called, before any subscription, and
    // takes one argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM TortaTecSelectionGroup WHERE cartItemId = ?", 1);
    // A null orderId binds SQL NULL, and since NULL = NULL is not true in SQL, the query then
    // matches no rows.
    if (orderId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, orderId);
    }
    // RxRoom.createSingle runs the callable on subscription and emits the list it returns.
    return RxRoom.createSingle(new Callable<List<TortaTecSelectionGroupSelectionGroupOptionRelation>>() {
      @Override
      public List<TortaTecSelectionGroupSelectionGroupOptionRelation> call() throws Exception {
        // The transaction keeps the group query and the option query in fillOptions on the same
        // database state.
        __db.beginTransaction();
        try {
          // The true argument lets Room copy the cursor into memory before it is read.
          final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfPrimary = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "primary");
            final int _cursorIndexOfCartItemId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
            final int _cursorIndexOfSelectionGroupId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "selectionGroupId");
            final int _cursorIndexOfDefaultSelectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSelectionId");
            final int _cursorIndexOfItemPosition = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "itemPosition");
            final int _cursorIndexOfMaxSelections = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "maxSelections");
            final int _cursorIndexOfMinSelections = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "minSelections");
            final int _cursorIndexOfNamePublic = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "namePublic");
            final int _cursorIndexOfShowOnPos = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "showOnPos");
            // Keyed by selectionGroupId, each value collects that group's options; groups with the
            // same id share one list.
            final ArrayMap<String, ArrayList<TortaTecSelectionGroupOption>> _collectionOptions = new ArrayMap<String, ArrayList<TortaTecSelectionGroupOption>>();
            // The first pass registers each distinct selectionGroupId once; rows with ids a, b, a
            // give the keys a and b.
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfSelectionGroupId);
              if (_collectionOptions.get(_tmpKey) == null) {
                _collectionOptions.put(_tmpKey, new ArrayList<TortaTecSelectionGroupOption>());
              }
            }
            // Rewinds to before the first row so the second pass starts again at row 0.
            _cursor.moveToPosition(-1);
            // Fills the map's lists in place from the option table before any relation is built.
            fillOptions(_collectionOptions);
            // Presized to the row count, since each row yields exactly one relation.
            final List<TortaTecSelectionGroupSelectionGroupOptionRelation> _result = new ArrayList<TortaTecSelectionGroupSelectionGroupOptionRelation>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final TortaTecSelectionGroup _item;
              final String _tmpPrimary;
              if (_cursor.isNull(_cursorIndexOfPrimary)) {
                _tmpPrimary = null;
              } else {
                _tmpPrimary = _cursor.getString(_cursorIndexOfPrimary);
              }
              final String _tmpCartItemId;
              if (_cursor.isNull(_cursorIndexOfCartItemId)) {
                _tmpCartItemId = null;
              } else {
                _tmpCartItemId = _cursor.getString(_cursorIndexOfCartItemId);
              }
              final String _tmpSelectionGroupId;
              if (_cursor.isNull(_cursorIndexOfSelectionGroupId)) {
                _tmpSelectionGroupId = null;
              } else {
                _tmpSelectionGroupId = _cursor.getString(_cursorIndexOfSelectionGroupId);
              }
              final String _tmpDefaultSelectionId;
              if (_cursor.isNull(_cursorIndexOfDefaultSelectionId)) {
                _tmpDefaultSelectionId = null;
              } else {
                _tmpDefaultSelectionId = _cursor.getString(_cursorIndexOfDefaultSelectionId);
              }
              final long _tmpItemPosition;
              // itemPosition is read as a long; max and min selections are read as ints.
              _tmpItemPosition = _cursor.getLong(_cursorIndexOfItemPosition);
              final int _tmpMaxSelections;
              _tmpMaxSelections = _cursor.getInt(_cursorIndexOfMaxSelections);
              final int _tmpMinSelections;
              _tmpMinSelections = _cursor.getInt(_cursorIndexOfMinSelections);
              final String _tmpNamePublic;
              if (_cursor.isNull(_cursorIndexOfNamePublic)) {
                _tmpNamePublic = null;
              } else {
                _tmpNamePublic = _cursor.getString(_cursorIndexOfNamePublic);
              }
              final boolean _tmpShowOnPos;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfShowOnPos);
              _tmpShowOnPos = _tmp != 0;
              _item = new TortaTecSelectionGroup(_tmpPrimary,_tmpCartItemId,_tmpSelectionGroupId,_tmpDefaultSelectionId,_tmpItemPosition,_tmpMaxSelections,_tmpMinSelections,_tmpNamePublic,_tmpShowOnPos);
              final ArrayList<TortaTecSelectionGroupOption> _tmpOptionsCollection;
              final String _tmpKey_1;
              // The key is read again for this row to find its already filled list in the map.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfSelectionGroupId);
              _tmpOptionsCollection = _collectionOptions.get(_tmpKey_1);
              // A group with no matching options still gets an empty list, never null.
              final TortaTecSelectionGroupSelectionGroupOptionRelation _item_1 = new TortaTecSelectionGroupSelectionGroupOptionRelation(_item, _tmpOptionsCollection != null ? _tmpOptionsCollection : new ArrayList<TortaTecSelectionGroupOption>());
              _result.add(_item_1);
            }
            // The transaction is marked successful only after every row is mapped; an exception
            // leaves it unsuccessful when endTransaction runs.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the outer finally ends the transaction.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // _statement is not released inside call(); release() runs only when this Callable is
        // finalized.
        _statement.release();
      }
    });
  }

  /**
   * Deletes every TortaTecSelectionGroup row and emits how many were removed. Nothing is counted
   * without deleting.
   */
  @Override
  public io.reactivex.rxjava3.core.Single<Integer> countOrders() {
    return io.reactivex.rxjava3.core.Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is obtained before __db.beginTransaction() and passed to release() in the
        // finally, whether or not the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrders.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete returns the number of rows deleted, and that number is what the
          // Single emits; removing 3 rows emits 3.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOrders.release(_stmt);
        }
      }
    });
  }

  /**
   * Deletes only the rows whose cartItemId equals orderId and emits how many went; a null orderId
   * binds NULL, so nothing is deleted and 0 is emitted.
   */
  @Override
  public io.reactivex.rxjava3.core.Single<Integer> countOrdersByStatus(final String orderId) {
    return io.reactivex.rxjava3.core.Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired and bound before the transaction opens; release() in the finally returns the
        // statement for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderId.acquire();
        if (orderId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, orderId);
        }
        __db.beginTransaction();
        try {
          // Emits 0 when no row has this cartItemId.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteByOrderId.release(_stmt);
        }
      }
    });
  }

  /**
   * Adds to each list in _map the option rows whose selectionGroupId equals that list's key,
   * working in place. Keys with no options keep their empty list, and option rows whose key is not
   * in the map are skipped.
   */
  private void fillOptions(final ArrayMap<String, ArrayList<TortaTecSelectionGroupOption>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to query, and this also keeps an empty IN () out of the SQL.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Large key sets are queried in chunks of 999 to stay within SQLite's bound-parameter limit.
    if (_map.size() > 999) {
      // For example, 2,100 keys produce calls of 999, 999 and 102 keys, and each of those calls is
      // small enough to take the direct path below.
      ArrayMap<String, ArrayList<TortaTecSelectionGroupOption>> _tmpInnerMap = new ArrayMap<String, ArrayList<TortaTecSelectionGroupOption>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so options added in a recursive call
        // appear in the caller's map.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          fillOptions(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<TortaTecSelectionGroupOption>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the last, partial chunk if one is left.
      if (_tmpIndex > 0) {
        fillOptions(_tmpInnerMap);
      }
      // All chunks are done, so the direct query below is skipped.
      return;
    }
    final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `primaryKey`,`cartItemId`,`id`,`pelteriaBarCodeNumber`,`image`,`selected`,`namePublic`,`otherTaxCents`,`postTaxPriceCents`,`preTaxPriceCents`,`salesTaxCents`,`showOnPos`,`upc`,`selectionGroupId` FROM `TortaTecSelectionGroupOption` WHERE `selectionGroupId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one comma-separated ? per key; 3 keys give ?,?,?.
    androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bound argument per key and no others.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, starting at index 1.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing; if the key column is missing, the method
      // returns and leaves the lists as they are.
      final int _itemKeyIndex = androidx.room.util.CursorUtil.getColumnIndex(_cursor, "selectionGroupId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the column order written out in the SELECT above; reordering
      // that list means renumbering all of them.
      final int _cursorIndexOfPrimaryKey = 0;
      final int _cursorIndexOfCartItemId = 1;
      final int _cursorIndexOfId = 2;
      final int _cursorIndexOfBarCodeNumber = 3;
      final int _cursorIndexOfImage = 4;
      final int _cursorIndexOfSelected = 5;
      final int _cursorIndexOfNamePublic = 6;
      final int _cursorIndexOfOtherTaxCents = 7;
      final int _cursorIndexOfPostTaxPriceCents = 8;
      final int _cursorIndexOfPreTaxPriceCents = 9;
      final int _cursorIndexOfSalesTaxCents = 10;
      final int _cursorIndexOfShowOnPos = 11;
      final int _cursorIndexOfUpc = 12;
      final int _cursorIndexOfSelectionGroupId = 13;
      while (_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows whose group id is not a key in the map are ignored.
        final ArrayList<TortaTecSelectionGroupOption> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final TortaTecSelectionGroupOption _item_1;
          final String _tmpPrimaryKey;
          if (_cursor.isNull(_cursorIndexOfPrimaryKey)) {
            _tmpPrimaryKey = null;
          } else {
            _tmpPrimaryKey = _cursor.getString(_cursorIndexOfPrimaryKey);
          }
          final String _tmpCartItemId;
          if (_cursor.isNull(_cursorIndexOfCartItemId)) {
            _tmpCartItemId = null;
          } else {
            _tmpCartItemId = _cursor.getString(_cursorIndexOfCartItemId);
          }
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpBarCodeNumber;
          if (_cursor.isNull(_cursorIndexOfBarCodeNumber)) {
            _tmpBarCodeNumber = null;
          } else {
            _tmpBarCodeNumber = _cursor.getString(_cursorIndexOfBarCodeNumber);
          }
          final String _tmpImage;
          if (_cursor.isNull(_cursorIndexOfImage)) {
            _tmpImage = null;
          } else {
            _tmpImage = _cursor.getString(_cursorIndexOfImage);
          }
          final boolean _tmpSelected;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfSelected);
          // A stored flag reads as true for any nonzero value.
          _tmpSelected = _tmp != 0;
          final String _tmpNamePublic;
          if (_cursor.isNull(_cursorIndexOfNamePublic)) {
            _tmpNamePublic = null;
          } else {
            _tmpNamePublic = _cursor.getString(_cursorIndexOfNamePublic);
          }
          final int _tmpOtherTaxCents;
          _tmpOtherTaxCents = _cursor.getInt(_cursorIndexOfOtherTaxCents);
          final int _tmpPostTaxPriceCents;
          _tmpPostTaxPriceCents = _cursor.getInt(_cursorIndexOfPostTaxPriceCents);
          final int _tmpPreTaxPriceCents;
          _tmpPreTaxPriceCents = _cursor.getInt(_cursorIndexOfPreTaxPriceCents);
          final int _tmpSalesTaxCents;
          _tmpSalesTaxCents = _cursor.getInt(_cursorIndexOfSalesTaxCents);
          final boolean _tmpShowOnPos;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfShowOnPos);
          _tmpShowOnPos = _tmp_1 != 0;
          final String _tmpUpc;
          if (_cursor.isNull(_cursorIndexOfUpc)) {
            _tmpUpc = null;
          } else {
            _tmpUpc = _cursor.getString(_cursorIndexOfUpc);
          }
          final String _tmpSelectionGroupId;
          if (_cursor.isNull(_cursorIndexOfSelectionGroupId)) {
            _tmpSelectionGroupId = null;
          } else {
            _tmpSelectionGroupId = _cursor.getString(_cursorIndexOfSelectionGroupId);
          }
          _item_1 = new TortaTecSelectionGroupOption(_tmpPrimaryKey,_tmpCartItemId,_tmpId,_tmpBarCodeNumber,_tmpImage,_tmpSelected,_tmpNamePublic,_tmpOtherTaxCents,_tmpPostTaxPriceCents,_tmpPreTaxPriceCents,_tmpSalesTaxCents,_tmpShowOnPos,_tmpUpc,_tmpSelectionGroupId);
          // Appends to the list that is also held in loadOrders' map.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Runs on every exit, including the early return for a missing key column.
      _cursor.close();
    }
  }
}
