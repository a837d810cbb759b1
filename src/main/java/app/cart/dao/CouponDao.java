package app.cart.dao;

import app.popup.Coupon;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

/**
 * The CouponEntity rows. All but observeCoupons run synchronously on the calling thread.
 */
public interface CouponDao {
  void insertCoupons(List<Coupon> coupons);

  void deleteAll();

  void deleteById(long id);

  long countCoupons();

  List<Coupon> getCoupons();

  List<Coupon> getCouponEntites();

  /**
   * Emits all rows now and again after every change to the table.
   */
  Observable<List<Coupon>> observeCoupons();
}
