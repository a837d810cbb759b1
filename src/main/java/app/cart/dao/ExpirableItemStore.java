package app.cart.dao;

import app.popup.MobileOrderEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The MobileOrderEntity rows: ids of the mobile orders still being tracked.
 */
public interface ExpirableItemStore {
  /**
   * Inserts or replaces the row when subscribed.
   */
  Completable save(MobileOrderEntity order);

  /**
   * Emits all rows now and again after every change to the table.
   */
  Observable<List<MobileOrderEntity>> observeAll();

  /**
   * Deletes every row, synchronously.
   */
  void clear();
}
