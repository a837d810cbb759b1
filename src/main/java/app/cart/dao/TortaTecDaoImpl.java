package app.cart.dao;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * Data access for the TortaTecEntity table; PickupRepository declares no query yet.
 */
public final class TortaTecDaoImpl implements PickupRepository {
  private final RoomDatabase __db;

  public TortaTecDaoImpl(RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
