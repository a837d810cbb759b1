/*
 * Adapts ApplyCouponOptionView to the list's BaseViewHolder. Binding an ApplyCouponOption passes
 * it unchanged to the view's bindData.
 */
package coupon.apply

import app.ui.list.BaseViewHolder
import com.qualafen.pelteria.scenes.fragment.menus_nav.popup_cart.list.apply_coupon_option.ApplyCouponOptionView
import tortatec.model.ApplyCouponOption

class ApplyCouponViewHolder(private val view: ApplyCouponOptionView) :
    BaseViewHolder<ApplyCouponOption>(view) {
    override fun bind(data: ApplyCouponOption) {
        view.bindData(data)
    }
}
