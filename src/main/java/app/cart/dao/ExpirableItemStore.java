package app.cart.dao;

import app.popup.MobileOrderEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The MobileOrderEntity rows: ids of the mobile orders still being tracked. A row expires a day
 * after it was saved.
 */
public interface ExpirableItemStore {
  long EXPIRY_MILLIS = 24L * 60 * 60 * 1000;

  /**
   * Inserts or replaces the row when subscribed.
   */
  Completable save(MobileOrderEntity order);

  /**
   * Deletes the row with this order id when subscribed.
   */
  Completable delete(String orderId);

  /**
   * Emits all rows now and again after every change to the table.
   */
  Observable<List<MobileOrderEntity>> observeAll();

  /**
   * Deletes the rows saved before the given time (epoch millis), synchronously.
   */
  void deleteCreatedBefore(long time);

  /**
   * Deletes the rows saved more than EXPIRY_MILLIS ago, synchronously.
   */
  default void deleteExpired() {
    deleteCreatedBefore(System.currentTimeMillis() - EXPIRY_MILLIS);
  }

  /**
   * Deletes every row, synchronously.
   */
  void clear();
}
