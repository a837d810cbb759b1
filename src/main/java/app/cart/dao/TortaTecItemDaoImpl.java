/*
 * Stores TortaTecItemEntity rows in the TortaTecItemEntity table of a Room database and exposes
 * each operation as a lazy RxJava Completable or Single, so no statement runs until a subscriber
 * executes the wrapped callable. The constructor builds four reusable statement holders tied to
 * the one database: an insert-or-replace adapter, an update adapter keyed on cartItemId, a
 * delete-by-cartItemId statement and a delete-everything statement. Each write runs inside a
 * transaction that commits only if the statement returns without throwing. Reads map cursor
 * columns by name into new entities. Column lists, placeholder positions and constructor arguments
 * all share one fifteen-field order, so changing any one of them means changing all of them
 * together.
 */
package app.cart.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.popup.TortaTecItemEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TortaTecItemDaoImpl implements PaymentRepository {
    // The single database every method uses to compile statements, run queries and open and close
    // transactions.
    private final RoomDatabase database;

    // Binds all fifteen columns. OR REPLACE makes SQLite delete any existing row that conflicts on
    // a unique or primary key before inserting, so writing the same item twice leaves one row
    // instead of failing.
    private final EntityInsertionAdapter<TortaTecItemEntity> insertionAdapter;

    // Compiled once and reused across calls. Every acquire() must be paired with release() so the
    // next caller can take the statement again.
    private final SharedSQLiteStatement deleteByIdStatement;

    private final SharedSQLiteStatement deleteAllStatement;

    // Writes every column of the row matched by cartItemId. OR ABORT makes a constraint violation
    // fail the statement and raise an error instead of replacing anything.
    private final EntityDeletionOrUpdateAdapter<TortaTecItemEntity> updateAdapter;

    public TortaTecItemDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<TortaTecItemEntity>(database) {
            @Override
            public String createQuery() {
                // The placeholder positions 1 to 15 follow this column order exactly, and bind()
                // below depends on it.
                return "INSERT OR REPLACE INTO `TortaTecItemEntity` (`cartItemId`,`menuItemId`,`menuItemName`,`menuItemDescription`,`priceCents`,`postTaxPriceCents`,`salesTaxCents`,`otherTaxCents`,`quantity`,`isNoSilverwareSelected`,`isNoNapkinsSelected`,`customizations`,`imageUrl`,`eventVendorId`,`disallowWriteIn`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final TortaTecItemEntity value) {
                // Nullable strings are bound with bindNull when absent. Numeric fields are always
                // bound directly, because they are primitives and cannot be null.
                if (value.getCartItemId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getCartItemId());
                }
                stmt.bindLong(2, value.getMenuItemId());
                if (value.getMenuItemName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getMenuItemName());
                }
                if (value.getMenuItemDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getMenuItemDescription());
                }
                stmt.bindLong(5, value.getPriceCents());
                stmt.bindLong(6, value.getPostTaxPriceCents());
                stmt.bindLong(7, value.getSalesTaxCents());
                stmt.bindLong(8, value.getOtherTaxCents());
                stmt.bindLong(9, value.getQuantity());
                // SQLite has no boolean type, so flags are stored as 1 or 0. The readers turn any
                // nonzero value back into true.
                final int _tmp = value.isNoSilverwareSelected() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1 = value.isNoNapkinsSelected() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (value.getCustomizations() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCustomizations());
                }
                if (value.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getImageUrl());
                }
                stmt.bindLong(14, value.getEventVendorId());
                final int _tmp_2 = value.isDisallowWriteIn() ? 1 : 0;
                stmt.bindLong(15, _tmp_2);
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TortaTecItemEntity WHERE cartItemId = ?";
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM TortaTecItemEntity";
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<TortaTecItemEntity>(database) {
            @Override
            public String createQuery() {
                // Sixteen placeholders: the first fifteen set the columns and the last selects the
                // row. cartItemId is therefore rewritten to the same value it is matched on.
                return "UPDATE OR ABORT `TortaTecItemEntity` SET `cartItemId` = ?,`menuItemId` = ?,`menuItemName` = ?,`menuItemDescription` = ?,`priceCents` = ?,`postTaxPriceCents` = ?,`salesTaxCents` = ?,`otherTaxCents` = ?,`quantity` = ?,`isNoSilverwareSelected` = ?,`isNoNapkinsSelected` = ?,`customizations` = ?,`imageUrl` = ?,`eventVendorId` = ?,`disallowWriteIn` = ? WHERE `cartItemId` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final TortaTecItemEntity entity) {
                if (entity.getCartItemId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getCartItemId());
                }
                stmt.bindLong(2, entity.getMenuItemId());
                if (entity.getMenuItemName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getMenuItemName());
                }
                if (entity.getMenuItemDescription() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getMenuItemDescription());
                }
                stmt.bindLong(5, entity.getPriceCents());
                stmt.bindLong(6, entity.getPostTaxPriceCents());
                stmt.bindLong(7, entity.getSalesTaxCents());
                stmt.bindLong(8, entity.getOtherTaxCents());
                stmt.bindLong(9, entity.getQuantity());
                final int _tmp = entity.isNoSilverwareSelected() ? 1 : 0;
                stmt.bindLong(10, _tmp);
                final int _tmp_1 = entity.isNoNapkinsSelected() ? 1 : 0;
                stmt.bindLong(11, _tmp_1);
                if (entity.getCustomizations() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, entity.getCustomizations());
                }
                if (entity.getImageUrl() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, entity.getImageUrl());
                }
                stmt.bindLong(14, entity.getEventVendorId());
                final int _tmp_2 = entity.isDisallowWriteIn() ? 1 : 0;
                stmt.bindLong(15, _tmp_2);
                // Binds the WHERE key from the same entity. When the id is null, "cartItemId =
                // NULL" is never true in SQL, so the update matches no rows.
                if (entity.getCartItemId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getCartItemId());
                }
            }
        };
    }

    // The list is empty because every entity field maps straight to a SQLite string, integer or
    // 0/1 value, with no type converters needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Completable savePaymentMethod(final TortaTecItemEntity tortaTecItem) {
        // handle() runs the update against the row whose cartItemId matches the entity. Its
        // affected-row count is discarded, so the Completable still completes when no row matched.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // If setTransactionSuccessful is never reached because the update threw,
                // endTransaction in the finally block rolls the change back and the error reaches
                // the subscriber.
                database.beginTransaction();
                try {
                    updateAdapter.handle(tortaTecItem);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<TortaTecItemEntity> loadPaymentMethod(final String cartItemId) {
        // The query is acquired and bound when this method is called, not at subscription. Every
        // subscription to the returned Single therefore reruns the same bound statement.
        final String _sql = "SELECT * FROM TortaTecItemEntity WHERE cartItemId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (cartItemId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cartItemId);
        }
        return RxRoom.createSingle(new Callable<TortaTecItemEntity>() {
            @Override
            public TortaTecItemEntity call() throws Exception {
                // Passing false and null means the rows are read straight from the cursor, with no
                // cancellation signal attached.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once, before reading rows.
                    // getColumnIndexOrThrow fails the Single if the table lacks any expected
                    // column.
                    final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
                    final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
                    final int _cursorIndexOfMenuItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemName");
                    final int _cursorIndexOfMenuItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemDescription");
                    final int _cursorIndexOfPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCents");
                    final int _cursorIndexOfPostTaxPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "postTaxPriceCents");
                    final int _cursorIndexOfSalesTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxCents");
                    final int _cursorIndexOfOtherTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTaxCents");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfNoSilverwareSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoSilverwareSelected");
                    final int _cursorIndexOfNoNapkinsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoNapkinsSelected");
                    final int _cursorIndexOfCustomizations = CursorUtil.getColumnIndexOrThrow(_cursor, "customizations");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfEventVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventVendorId");
                    final int _cursorIndexOfDisallowWriteIn = CursorUtil.getColumnIndexOrThrow(_cursor, "disallowWriteIn");
                    final TortaTecItemEntity _result;
                    // Only the first row is read. Any further rows matching the same cartItemId
                    // are ignored.
                    if (_cursor.moveToFirst()) {
                        final String _tmpCartItemId;
                        if (_cursor.isNull(_cursorIndexOfCartItemId)) {
                            _tmpCartItemId = null;
                        } else {
                            _tmpCartItemId = _cursor.getString(_cursorIndexOfCartItemId);
                        }
                        final long _tmpMenuItemId;
                        _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
                        final String _tmpMenuItemName;
                        if (_cursor.isNull(_cursorIndexOfMenuItemName)) {
                            _tmpMenuItemName = null;
                        } else {
                            _tmpMenuItemName = _cursor.getString(_cursorIndexOfMenuItemName);
                        }
                        final String _tmpMenuItemDescription;
                        if (_cursor.isNull(_cursorIndexOfMenuItemDescription)) {
                            _tmpMenuItemDescription = null;
                        } else {
                            _tmpMenuItemDescription = _cursor.getString(_cursorIndexOfMenuItemDescription);
                        }
                        final int _tmpPriceCents;
                        // Cents and quantity are read with getInt, the same int values the binders
                        // wrote with bindLong. The ids are read as long.
                        _tmpPriceCents = _cursor.getInt(_cursorIndexOfPriceCents);
                        final int _tmpPostTaxPriceCents;
                        _tmpPostTaxPriceCents = _cursor.getInt(_cursorIndexOfPostTaxPriceCents);
                        final int _tmpSalesTaxCents;
                        _tmpSalesTaxCents = _cursor.getInt(_cursorIndexOfSalesTaxCents);
                        final int _tmpOtherTaxCents;
                        _tmpOtherTaxCents = _cursor.getInt(_cursorIndexOfOtherTaxCents);
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        final boolean _tmpNoSilverwareSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfNoSilverwareSelected);
                        _tmpNoSilverwareSelected = _tmp != 0;
                        final boolean _tmpNoNapkinsSelected;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNoNapkinsSelected);
                        _tmpNoNapkinsSelected = _tmp_1 != 0;
                        final String _tmpCustomizations;
                        if (_cursor.isNull(_cursorIndexOfCustomizations)) {
                            _tmpCustomizations = null;
                        } else {
                            _tmpCustomizations = _cursor.getString(_cursorIndexOfCustomizations);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final long _tmpEventVendorId;
                        _tmpEventVendorId = _cursor.getLong(_cursorIndexOfEventVendorId);
                        final boolean _tmpDisallowWriteIn;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDisallowWriteIn);
                        _tmpDisallowWriteIn = _tmp_2 != 0;
                        _result = new TortaTecItemEntity(_tmpCartItemId,_tmpMenuItemId,_tmpMenuItemName,_tmpMenuItemDescription,_tmpPriceCents,_tmpPostTaxPriceCents,_tmpSalesTaxCents,_tmpOtherTaxCents,_tmpQuantity,_tmpNoSilverwareSelected,_tmpNoNapkinsSelected,_tmpCustomizations,_tmpImageUrl,_tmpEventVendorId,_tmpDisallowWriteIn);
                    } else {
                        _result = null;
                    }
                    // A Single cannot emit null, so a missing row becomes an
                    // EmptyResultSetException error carrying the SQL text. For example, an unknown
                    // id produces onError rather than onSuccess.
                    if(_result == null) {
                        throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
                    }
                    return _result;
                } finally {
                    // Closing in finally releases the cursor on both the success path and the
                    // exception path.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled query is released only when this callable is garbage-collected. That
                // keeps its bound argument valid for every repeated subscription.
                _statement.release();
            }
        });
    }

    @Override
    public Single<List<TortaTecItemEntity>> loadPaymentMethods(final long eventVendorId) {
        // Returns every row for the vendor id. No match yields an empty list rather than an error,
        // unlike the single-row lookup.
        final String _sql = "SELECT * FROM TortaTecItemEntity WHERE eventVendorId = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, eventVendorId);
        return RxRoom.createSingle(new Callable<List<TortaTecItemEntity>>() {
            @Override
            public List<TortaTecItemEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCartItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemId");
                    final int _cursorIndexOfMenuItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemId");
                    final int _cursorIndexOfMenuItemName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemName");
                    final int _cursorIndexOfMenuItemDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "menuItemDescription");
                    final int _cursorIndexOfPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "priceCents");
                    final int _cursorIndexOfPostTaxPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, "postTaxPriceCents");
                    final int _cursorIndexOfSalesTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, "salesTaxCents");
                    final int _cursorIndexOfOtherTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, "otherTaxCents");
                    final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
                    final int _cursorIndexOfNoSilverwareSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoSilverwareSelected");
                    final int _cursorIndexOfNoNapkinsSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "isNoNapkinsSelected");
                    final int _cursorIndexOfCustomizations = CursorUtil.getColumnIndexOrThrow(_cursor, "customizations");
                    final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
                    final int _cursorIndexOfEventVendorId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventVendorId");
                    final int _cursorIndexOfDisallowWriteIn = CursorUtil.getColumnIndexOrThrow(_cursor, "disallowWriteIn");
                    // The row count presizes the list, so adding each mapped row never resizes it.
                    final List<TortaTecItemEntity> _result = new ArrayList<TortaTecItemEntity>(_cursor.getCount());
                    // A fresh cursor starts before the first row, so moveToNext visits each row
                    // exactly once and stops after the last.
                    while (_cursor.moveToNext()) {
                        final TortaTecItemEntity _item;
                        final String _tmpCartItemId;
                        if (_cursor.isNull(_cursorIndexOfCartItemId)) {
                            _tmpCartItemId = null;
                        } else {
                            _tmpCartItemId = _cursor.getString(_cursorIndexOfCartItemId);
                        }
                        final long _tmpMenuItemId;
                        _tmpMenuItemId = _cursor.getLong(_cursorIndexOfMenuItemId);
                        final String _tmpMenuItemName;
                        if (_cursor.isNull(_cursorIndexOfMenuItemName)) {
                            _tmpMenuItemName = null;
                        } else {
                            _tmpMenuItemName = _cursor.getString(_cursorIndexOfMenuItemName);
                        }
                        final String _tmpMenuItemDescription;
                        if (_cursor.isNull(_cursorIndexOfMenuItemDescription)) {
                            _tmpMenuItemDescription = null;
                        } else {
                            _tmpMenuItemDescription = _cursor.getString(_cursorIndexOfMenuItemDescription);
                        }
                        final int _tmpPriceCents;
                        _tmpPriceCents = _cursor.getInt(_cursorIndexOfPriceCents);
                        final int _tmpPostTaxPriceCents;
                        _tmpPostTaxPriceCents = _cursor.getInt(_cursorIndexOfPostTaxPriceCents);
                        final int _tmpSalesTaxCents;
                        _tmpSalesTaxCents = _cursor.getInt(_cursorIndexOfSalesTaxCents);
                        final int _tmpOtherTaxCents;
                        _tmpOtherTaxCents = _cursor.getInt(_cursorIndexOfOtherTaxCents);
                        final int _tmpQuantity;
                        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
                        final boolean _tmpNoSilverwareSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfNoSilverwareSelected);
                        _tmpNoSilverwareSelected = _tmp != 0;
                        final boolean _tmpNoNapkinsSelected;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfNoNapkinsSelected);
                        _tmpNoNapkinsSelected = _tmp_1 != 0;
                        final String _tmpCustomizations;
                        if (_cursor.isNull(_cursorIndexOfCustomizations)) {
                            _tmpCustomizations = null;
                        } else {
                            _tmpCustomizations = _cursor.getString(_cursorIndexOfCustomizations);
                        }
                        final String _tmpImageUrl;
                        if (_cursor.isNull(_cursorIndexOfImageUrl)) {
                            _tmpImageUrl = null;
                        } else {
                            _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
                        }
                        final long _tmpEventVendorId;
                        _tmpEventVendorId = _cursor.getLong(_cursorIndexOfEventVendorId);
                        final boolean _tmpDisallowWriteIn;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfDisallowWriteIn);
                        _tmpDisallowWriteIn = _tmp_2 != 0;
                        _item = new TortaTecItemEntity(_tmpCartItemId,_tmpMenuItemId,_tmpMenuItemName,_tmpMenuItemDescription,_tmpPriceCents,_tmpPostTaxPriceCents,_tmpSalesTaxCents,_tmpOtherTaxCents,_tmpQuantity,_tmpNoSilverwareSelected,_tmpNoNapkinsSelected,_tmpCustomizations,_tmpImageUrl,_tmpEventVendorId,_tmpDisallowWriteIn);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    @Override
    public Completable deletePaymentMethods(final List<Long> menuItemIds) {
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // The SQL is rebuilt inside the callable on each subscription, with one
                // placeholder per list element. For example, ids [4, 9, 12] give "DELETE FROM
                // TortaTecItemEntity WHERE menuItemId in (?,?,?)". A null list throws
                // NullPointerException here, which errors the Completable.
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM TortaTecItemEntity WHERE menuItemId in (");
                StringUtil.appendPlaceholders(_stringBuilder, menuItemIds.size());
                _stringBuilder.append(")");
                final String _sql = _stringBuilder.toString();
                // Compiled fresh each time rather than shared, because the placeholder count
                // depends on the list size.
                final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
                int _argIndex = 1;
                for (Long _item : menuItemIds) {
                    // A null element binds NULL. "menuItemId in (NULL)" never evaluates true, so
                    // that element deletes nothing.
                    if (_item == null) {
                        _stmt.bindNull(_argIndex);
                    } else {
                        _stmt.bindLong(_argIndex, _item);
                    }
                    _argIndex++;
                }
                // Building, compiling and binding happen before the transaction opens. Only
                // executeUpdateDelete runs inside it.
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Single<Integer> countPaymentMethods(final String cartItemId) {
        // Runs the delete-by-cartItemId statement and emits how many rows it removed. That count
        // is normally 0 or 1 when cartItemId is unique, and 0 for a null id, because "= NULL"
        // matches nothing.
        return Single.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // Takes the shared compiled statement. Binding happens before beginTransaction, on
                // the statement this call now holds.
                final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
                int _argIndex = 1;
                if (cartItemId == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, cartItemId);
                }
                database.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return _result;
                } finally {
                    // The transaction is ended first and the statement is released last. The
                    // release always happens, even on failure, so later calls can acquire the
                    // statement again.
                    database.endTransaction();
                    deleteByIdStatement.release(_stmt);
                }
            }
        });
    }

    @Override
    public Completable deletePaymentMethod(final TortaTecItemEntity tortaTecItem) {
        // Uses the insert-or-replace adapter: a new cartItemId adds a row, and a conflicting key
        // replaces the existing row in one statement.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                database.beginTransaction();
                try {
                    // Runs inside the transaction so the insert commits only when
                    // setTransactionSuccessful is reached. An exception rolls it back and errors
                    // the Completable.
                    insertionAdapter.insert(tortaTecItem);
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                }
            }
        });
    }

    @Override
    public Completable deleteAll() {
        // Empties the whole table in one statement. The number of rows removed is discarded, so an
        // already empty table still completes normally.
        return Completable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return null;
                } finally {
                    database.endTransaction();
                    // Returned to the shared holder after the transaction ends, so repeated
                    // deleteAll subscriptions reuse one compiled statement.
                    deleteAllStatement.release(_stmt);
                }
            }
        });
    }
}
