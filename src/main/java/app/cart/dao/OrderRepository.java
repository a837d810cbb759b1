package app.cart.dao;

import app.popup.TortaTecSelectionGroup;
import app.popup.TortaTecSelectionGroupSelectionGroupOptionRelation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The TortaTecSelectionGroup rows of the pop-up cart; see TortaTecSelectionGroupDao.
 */
public interface OrderRepository {
  /**
   * Inserts or replaces the groups.
   */
  Completable submitOrder(List<TortaTecSelectionGroup> orders);

  /**
   * The groups of one cart item, each with its options.
   */
  Single<List<TortaTecSelectionGroupSelectionGroupOptionRelation>> loadOrders(String orderId);

  /**
   * Deletes every group and emits how many were removed.
   */
  Single<Integer> countOrders();

  /**
   * Deletes the groups of one cart item and emits how many were removed.
   */
  Single<Integer> countOrdersByStatus(String orderId);
}
