package app.graphql.adapter

import app.input.OrderRequestCoupon
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.IntAdapter
import x2.StringAdapter

object GiftCardRedeemInputAdapter : Adapter<OrderRequestCoupon> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestCoupon {
        // Input only, so reading always throws.
        error("Input type used in output position")
    }

    /**
     * Both fields are required and always written, and amountCents is an Int, so at most
     * 2,147,483,647 cents.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestCoupon) {
      writer.name("amountCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)
      writer.name("redemptionCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.redemptionCode)
    }
}
