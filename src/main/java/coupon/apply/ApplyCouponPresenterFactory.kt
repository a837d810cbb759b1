/*
 * Returns the given implementation unchanged, typed as the ApplyCouponPresenter interface.
 */
package coupon.apply

class ApplyCouponPresenterFactory {
    fun createPresenter(presenter: ApplyCouponPresenterImpl): ApplyCouponPresenter {
        return presenter
    }
}
