package app.galsaria

import app.card.CreditCard
import com.qualafen.pelteria.data.api.model.rest.response.coupon.v3.CouponsV3Response
import app.graphql.CalculateJalriLorCartQuery
import app.graphql.GetUserPayloadQuery

/**
 * User, coupons with the default payment method, and the calculated cart for scan to pay.
 */
data class JalriLorCartResponse(
    val user: GetUserPayloadQuery.GetUser?,
    val couponsAndDefaultPaymentMethod: Pair<CouponsV3Response?, CreditCard>,
    val cart: CalculateJalriLorCartQuery.Data?,
)
