/*
 * Writes an OrderRequestCoupon as two required input fields: an integer amountCents and a string
 * redemptionCode. The caller opens the enclosing object, and fromJson throws.
 */
package app.graphql.adapter

import app.input.OrderRequestCoupon
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object GiftCardRedeemInputAdapter : Adapter<OrderRequestCoupon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestCoupon {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestCoupon) {
      // IntAdapter writes the number as a JSON integer, so a value of 500 appears as
      // "amountCents":500.
      writer.name("amountCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)
      writer.name("redemptionCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.redemptionCode)
    }
}
