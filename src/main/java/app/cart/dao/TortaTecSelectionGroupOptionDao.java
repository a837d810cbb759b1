/*
 * Stores TortaTecSelectionGroupOption rows through Room for the SelectionGroupStore contract it
 * extends. applySelection inserts or replaces a list when subscribed. observeSelection and
 * observeSelectionByKey delete all option rows, or those with one cartItemId, and emit the count
 * removed. saveSelectionGroups wraps the parent class's version in a transaction. saveOption
 * changes the selected flag of rows matching an id and a cartItemId, running synchronously on the
 * caller's thread.
 */
package app.cart.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

import app.popup.TortaTecSelectionGroupOption;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for TortaTecSelectionGroupOption rows. Write paths share one shape:
 * __db.beginTransaction(), then the work, then __db.setTransactionSuccessful(), with
 * __db.endTransaction() in a finally.
 */
public final class TortaTecSelectionGroupOptionDao extends SelectionGroupStore {
  /**
   * Database that every statement and transaction here goes through.
   */
  private final RoomDatabase __db;

  /**
   * Insert-or-replace adapter that applySelection uses.
   */
  private final EntityInsertionAdapter<TortaTecSelectionGroupOption> __insertAdapterOfTortaTecSelectionGroupOption;

  private final EntityDeletionOrUpdateAdapter<TortaTecSelectionGroupOption> __updateAdapterOfTortaTecSelectionGroupOption;

  /**
   * DELETE filtered by cartItemId, run by observeSelectionByKey.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByOrderId;

  /**
   * Unfiltered DELETE, run by observeSelection.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOrders;

  /**
   * UPDATE that changes only the selected flag, run by saveOption.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateSelected;

  public TortaTecSelectionGroupOptionDao(RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfTortaTecSelectionGroupOption = new EntityInsertionAdapter<TortaTecSelectionGroupOption>(__db) {
      @Override
      public String createQuery() {
        // Fourteen placeholders, bound 1 to 14 in this column order by bind() below; the
        // pelteriaBarCodeNumber column takes the value of getBarCodeNumber.
        return "INSERT OR REPLACE INTO `TortaTecSelectionGroupOption` (`primaryKey`,`cartItemId`,`id`,`pelteriaBarCodeNumber`,`image`,`selected`,`namePublic`,`otherTaxCents`,`postTaxPriceCents`,`preTaxPriceCents`,`salesTaxCents`,`showOnPos`,`upc`,`selectionGroupId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TortaTecSelectionGroupOption value) {
        if (value.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPrimaryKey());
        }
        if (value.getCartItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCartItemId());
        }
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
        if (value.getBarCodeNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBarCodeNumber());
        }
        if (value.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImage());
        }
        // Booleans bind as 1 or 0, and fillOptions in the group DAO reads them back with nonzero
        // meaning true.
        statement.bindLong(6, value.isSelected() ? 1L : 0L);
        if (value.getNamePublic() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNamePublic());
        }
        statement.bindLong(8, value.getOtherTaxCents());
        statement.bindLong(9, value.getPostTaxPriceCents());
        statement.bindLong(10, value.getPreTaxPriceCents());
        statement.bindLong(11, value.getSalesTaxCents());
        statement.bindLong(12, value.getShowOnPos() ? 1L : 0L);
        if (value.getUpc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpc());
        }
        if (value.getSelectionGroupId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSelectionGroupId());
        }
      }
    };
    this.__updateAdapterOfTortaTecSelectionGroupOption = new EntityDeletionOrUpdateAdapter<TortaTecSelectionGroupOption>(__db) {
      @Override
      public String createQuery() {
        // The fifteenth placeholder repeats primaryKey for the WHERE clause.
        return "UPDATE OR ABORT `TortaTecSelectionGroupOption` SET `primaryKey` = ?,`cartItemId` = ?,`id` = ?,`pelteriaBarCodeNumber` = ?,`image` = ?,`selected` = ?,`namePublic` = ?,`otherTaxCents` = ?,`postTaxPriceCents` = ?,`preTaxPriceCents` = ?,`salesTaxCents` = ?,`showOnPos` = ?,`upc` = ?,`selectionGroupId` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, TortaTecSelectionGroupOption value) {
        if (value.getPrimaryKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getPrimaryKey());
        }
        if (value.getCartItemId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCartItemId());
        }
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
        if (value.getBarCodeNumber() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getBarCodeNumber());
        }
        if (value.getImage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getImage());
        }
        statement.bindLong(6, value.isSelected() ? 1L : 0L);
        if (value.getNamePublic() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getNamePublic());
        }
        statement.bindLong(8, value.getOtherTaxCents());
        statement.bindLong(9, value.getPostTaxPriceCents());
        statement.bindLong(10, value.getPreTaxPriceCents());
        statement.bindLong(11, value.getSalesTaxCents());
        statement.bindLong(12, value.getShowOnPos() ? 1L : 0L);
        if (value.getUpc() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getUpc());
        }
        if (value.getSelectionGroupId() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getSelectionGroupId());
        }
        // Binds the WHERE key with the same value as index 1.
        if (value.getPrimaryKey() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getPrimaryKey());
        }
      }
    };
    this.__preparedStmtOfDeleteByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TortaTecSelectionGroupOption WHERE cartItemId = ?";
      }
    };
    this.__preparedStmtOfDeleteOrders = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TortaTecSelectionGroupOption";
      }
    };
    this.__preparedStmtOfUpdateSelected = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows matching both id and cartItemId change; the same id under another cartItemId
        // is left alone.
        final String _query = "UPDATE TortaTecSelectionGroupOption SET selected = ? WHERE id = ? AND cartItemId = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public io.reactivex.rxjava3.core.Completable applySelection(final List<TortaTecSelectionGroupOption> orders) {
    // Nothing is written until the Completable is subscribed.
    return io.reactivex.rxjava3.core.Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Every list element goes through the same insert-or-replace statement inside one
          // transaction.
          __insertAdapterOfTortaTecSelectionGroupOption.insert(orders);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public io.reactivex.rxjava3.core.Single<Integer> observeSelection() {
    // On subscription, deletes every option row and emits the number removed; clearing 5 rows
    // emits 5.
    return io.reactivex.rxjava3.core.Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the finally, so the shared statement
        // comes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrders.acquire();
        __db.beginTransaction();
        try {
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

  @Override
  public io.reactivex.rxjava3.core.Single<Integer> observeSelectionByKey(final String orderId) {
    return io.reactivex.rxjava3.core.Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByOrderId.acquire();
        // A null orderId binds NULL, which matches no row, so 0 is emitted.
        if (orderId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, orderId);
        }
        __db.beginTransaction();
        try {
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
   * Places the inherited saveSelectionGroups between __db.beginTransaction() and
   * __db.setTransactionSuccessful(), so all of its writes share one bracket. If it throws,
   * setTransactionSuccessful() is skipped.
   */
  @Override
  public void saveSelectionGroups(final List<TortaTecSelectionGroupOption> _argOrders) {
    __db.beginTransaction();
    try {
      super.saveSelectionGroups(_argOrders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs synchronously on the caller's thread, unlike the Rx-returning methods, and reports
   * nothing about how many rows changed.
   */
  @Override
  public void saveOption(final boolean selected, final String id, final String cartItemId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSelected.acquire();
    int _argIndex = 1;
    // true binds 1 and false binds 0, the same encoding the insert adapter uses.
    final int _tmp = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // The indexes follow the query's SET-then-WHERE order: selected, then id, then cartItemId.
    _argIndex = 2;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex = 3;
    if (cartItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cartItemId);
    }
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the update simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction on every path, including a failed update.
      __preparedStmtOfUpdateSelected.release(_stmt);
    }
  }
}
