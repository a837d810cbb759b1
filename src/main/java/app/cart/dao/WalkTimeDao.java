/*
 * Room-style data access object for the WalkTimeEntity table. The constructor prepares three
 * statements bound to the given database: an upsert, a trim that keeps only the newest rows, and a
 * full delete. Only flush() runs a statement here, inside its own transaction.
 */
package app.cart.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.popup.WalkTimeEntity;

import java.util.Collections;
import java.util.List;

public final class WalkTimeDao implements BaseDao {
  private final RoomDatabase db;
  private final EntityInsertionAdapter<WalkTimeEntity> insertionAdapterOfWalkTimeEntity;
  private final SharedSQLiteStatement deleteOldWalkTimesStatement;
  private final SharedSQLiteStatement flushStatement;

  public WalkTimeDao(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfWalkTimeEntity = new EntityInsertionAdapter<WalkTimeEntity>(db) {
      @Override
      public String createQuery() {
        // "OR REPLACE" makes an insert with an existing id overwrite that row rather than fail.
        return "INSERT OR REPLACE INTO `WalkTimeEntity` (`id`,`walk_time`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, WalkTimeEntity entity) {
        // A null id or walk time is stored as SQL NULL instead of being dereferenced.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getWalkTime() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getWalkTime().intValue());
        }
      }
    };
    this.deleteOldWalkTimesStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        // The single placeholder is the number of rows to keep, chosen by descending id; for
        // example, 5 leaves the five highest ids.
        return "DELETE FROM WalkTimeEntity where id NOT IN (SELECT id from WalkTimeEntity ORDER BY id DESC LIMIT ?)";
      }
    };
    this.flushStatement = new SharedSQLiteStatement(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM WalkTimeEntity";
      }
    };
  }

  // No type converters are used by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void flush() {
    // Room asserts here that no suspending (coroutine) transaction is open on this thread, because
    // this blocking call would conflict with it.
    db.assertNotSuspendingTransaction();
    // The shared statement is released in the finally block, so it goes back to the pool even if
    // the delete throws.
    SupportSQLiteStatement statement = flushStatement.acquire();
    db.beginTransaction();
    try {
      statement.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      // If setTransactionSuccessful was never reached, ending the transaction rolls the delete
      // back.
      db.endTransaction();
      flushStatement.release(statement);
    }
  }
}
