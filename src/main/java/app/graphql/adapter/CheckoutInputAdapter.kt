/*
 * Serialises the create-order request. The required fields are written first, then each optional
 * section whose Optional is Present. Each item and each section is written by its own adapter,
 * inside braces opened by obj().
 */
package app.graphql.adapter

import app.input.JalriLorCreateOrderRequest
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object CheckoutInputAdapter : Adapter<JalriLorCreateOrderRequest> {
    /**
     * Parsing is not supported, and any read throws IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JalriLorCreateOrderRequest {
        error("Input type used in output position")
    }

    /**
     * eventId, idempotencyKey and items are required; coupon, subsidy, payment and receipt are
     * written only when Present.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JalriLorCreateOrderRequest) {
      writer.name("eventId")
      StringAdapter.toJson(writer, customScalarAdapters, value.eventId)
      writer.name("idempotencyKey")
      // This adapter never creates the key. It writes value.idempotencyKey unchanged.
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotencyKey)
      writer.name("items")
      // The items are written as a JSON array of objects, and an empty list becomes [].
      JalriLorOrderItemInputAdapter.obj().list().toJson(writer, customScalarAdapters, value.items)
      // An Absent section leaves its key out. None of these sections use nullable(), so a Present
      // section must hold a non-null object.
      if (value.coupon is Optional.Present) {
         writer.name("coupon")
         GiftCardRedeemInputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.coupon)
      }
      if (value.subsidy is Optional.Present) {
         writer.name("subsidy")
         RedemptionInputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.subsidy)
      }
      if (value.payment is Optional.Present) {
         writer.name("payment")
         PaymentInputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.payment)
      }
      if (value.receipt is Optional.Present) {
         writer.name("receipt")
         ContactInputAdapter.obj().optional().toJson(writer, customScalarAdapters, value.receipt)
      }
    }
}
