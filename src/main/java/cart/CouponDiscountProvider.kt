/*
 * Chooses the label for the cart's discount button. An active subsidy always wins with a fixed
 * text. Otherwise the label is an amount-off text for the largest coupon that is unredeemed and
 * not yet expired, or null when no coupon qualifies.
 */
package cart

import android.content.res.Resources
import app.cart.dao.CouponDao
import app.money.CurrencyFormatter
import app.subsidy.SubsidyPresenter
import com.qualafen.pelteria.R
import org.joda.time.DateTime
import tortatec.ui.UiDiscountsFab

class CouponDiscountProvider(
    private val subsidyManager: SubsidyPresenter,
    private val couponDao: CouponDao,
    private val resources: Resources,
    private val priceManager: CurrencyFormatter
) : DiscountProvider {

    override fun getDiscountLabel(): UiDiscountsFab? {
        return if (subsidyManager.hasSubsidy()) {
            UiDiscountsFab.subsidyFab(resources.getString(R.string.use_discount))
        } else {
            // Coupon amounts are in cents: 500 is converted to dollars and formatted before it
            // goes into the string. On a tie, maxByOrNull keeps the first coupon in DAO order.
            couponDao.getCouponEntites()
                    .filter { coupon -> coupon.redeemedAt == null && DateTime(coupon.expiresAt).isAfterNow }
                    .maxByOrNull { coupon -> coupon.amount }
                    ?.let { coupon ->
                        UiDiscountsFab.couponsFab(resources.getString(R.string.use_amount_off,
                                priceManager.formatDollars(priceManager.centsToDollars(coupon.amount))))
                    }
        }
    }
}
