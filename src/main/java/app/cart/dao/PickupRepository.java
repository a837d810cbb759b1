package app.cart.dao;

import app.popup.TortaTecEntity;
import app.popup.TortaTecItemsRelation;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * The TortaTecEntity rows (one heading per pop-up cart), read by the pop-up cart repository
 * (app.api2.TortaTecRepositoryImpl); see TortaTecDaoImpl.
 */
public interface PickupRepository {
  /**
   * The most recently updated cart with its item rows, again on every change to the cart tables;
   * nothing while there is no cart.
   */
  Observable<TortaTecItemsRelation> observeCurrentCart();

  /**
   * The most recently updated cart with its item rows; fails with EmptyResultSetException when
   * there is none.
   */
  Single<TortaTecItemsRelation> loadCurrentCart();

  /**
   * Recounts each cart's items and quantity from its item rows and deletes carts left empty.
   */
  Completable refreshCounts();

  /**
   * Deletes every cart heading.
   */
  Completable deleteAll();

  /**
   * Inserts or replaces a cart heading (keyed on its event vendor id).
   */
  Completable saveCart(TortaTecEntity cart);
}
