/*
 * Contract for turning a mobile order details response into the sectioned screen model.
 */
package app.cart.di

import com.qualafen.pelteria.data.api.model.graph_ql.response.mobile_order_details.MobileOrderDetailsResponse
import rows.OrderDetailsModel

interface OrderDetailsMapper {
    fun map(mobileOrderDetailsResponse: MobileOrderDetailsResponse): OrderDetailsModel
}
