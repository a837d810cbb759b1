package app.cart.dao;

import app.popup.TortaTecItemEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

/**
 * The TortaTecItemEntity rows (pop-up cart lines); see TortaTecItemDaoImpl.
 */
public interface PaymentRepository {
  /**
   * Updates the row with the item's cartItemId.
   */
  Completable savePaymentMethod(TortaTecItemEntity tortaTecItem);

  /**
   * The row with this cartItemId; fails with EmptyResultSetException when there is none.
   */
  Single<TortaTecItemEntity> loadPaymentMethod(String cartItemId);

  /**
   * The rows of one event vendor's cart.
   */
  Single<List<TortaTecItemEntity>> loadPaymentMethods(long eventVendorId);

  /**
   * Deletes the rows of the given menu items.
   */
  Completable deletePaymentMethods(List<Long> menuItemIds);

  /**
   * Deletes the row with this cartItemId and emits how many were removed.
   */
  Single<Integer> countPaymentMethods(String cartItemId);

  /**
   * Inserts or replaces the row.
   */
  Completable deletePaymentMethod(TortaTecItemEntity tortaTecItem);

  /**
   * Deletes every row (clearing the pop-up cart).
   */
  Completable deleteAll();
}
