package app.di.tortatec

/**
 * The pop-up checkout presenter as the fragment and the cart's row presenters see it. The rows
 * reach it through TortaTecView's members (the item row's confirm, dismiss and coupon removal,
 * the pickup slot row, the coupon row, the add-payment row's completion), which lead here to the
 * cart actions they stand for.
 */
interface TortaTecPresenter : TortaTecView {
    fun removeCartItem(cartItemId: String, quantity: Long)
    fun editCartItem(cartItemId: String, limit: Long)
    fun onPickupTimeSelected(time: String)
    fun removeSelectionGroup(cartItemId: String)
    fun onCouponClicked(couponCode: String, couponIndex: Int)

    // The item row: remove clicks confirm (the item and its selection groups go), edit clicks dismiss.
    override fun showItemAdded(name: String, total: Long) = removeCartItem(name, total)
    override fun showCouponRemoved(msg: String) = removeSelectionGroup(msg)
    override fun showItemRemoved(name: String, total: Long) = editCartItem(name, total)

    // The pickup slot row reports the chosen slot's time.
    override fun showError(msg: String) = onPickupTimeSelected(msg)

    // The coupon row reports its code and amount.
    override fun showPriceUpdate(msg: String, total: Int) = onCouponClicked(msg, total)

    // The add-payment row.
    override fun onComplete() = onAddCardClicked()
}
