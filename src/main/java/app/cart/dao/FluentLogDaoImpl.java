/*
 * Queues remote log records in the FluentLogEntity table of a Room database. The constructor
 * defines an insert-or-replace statement and a delete-by-id statement. insertLog and deleteLogs
 * run these inside their own transaction. getAllLogs reads every row through a pooled query and
 * builds one entity per row. All work blocks the calling thread.
 */
package app.cart.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.popup.FluentLogEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads and writes the FluentLogEntity table. Every method runs synchronously on the calling thread.
 */
public final class FluentLogDaoImpl implements FluentLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FluentLogEntity> __insertionAdapterOfFluentLogEntity;

  private final EntityDeletionOrUpdateAdapter<FluentLogEntity> __deletionAdapterOfFluentLogEntity;

  /**
   * Both adapters bind by 1-based position in the order of the ? marks in their SQL, so the column
   * order in createQuery and in bind must stay in step. A null id or payload binds SQL NULL.
   */
  public FluentLogDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFluentLogEntity = new EntityInsertionAdapter<FluentLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FluentLogEntity` (`id`,`payload`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FluentLogEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getPayload() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPayload());
        }
      }
    };
    this.__deletionAdapterOfFluentLogEntity = new EntityDeletionOrUpdateAdapter<FluentLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `FluentLogEntity` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FluentLogEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
  }

  /**
   * Room asks for the type converters this DAO needs; there are none, since both columns are plain
   * strings.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertLog(final FluentLogEntity log) {
    // If insert throws, setTransactionSuccessful is skipped and endTransaction in finally rolls
    // the insert back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFluentLogEntity.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLogs(final List<FluentLogEntity> logs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per list entry, matching on id. All of it happens in one transaction,
      // so a failure part-way keeps every row. An empty list commits nothing, and entries whose id
      // is absent delete nothing.
      __deletionAdapterOfFluentLogEntity.handleMultiple(logs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<FluentLogEntity> getAllLogs() {
    // There is no ORDER BY, so rows come in whatever order SQLite returns. The query object is
    // taken from Room's pool and returned in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM FluentLogEntity", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
      final List<FluentLogEntity> _result = new ArrayList<FluentLogEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpPayload = _cursor.isNull(_cursorIndexOfPayload) ? null : _cursor.getString(_cursorIndexOfPayload);
        _result.add(new FluentLogEntity(_tmpId, _tmpPayload));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
