/*
 * Writes an OrderRequestSubsidy as two required fields, amountCents as an integer and
 * redemptionCode as a string. The field layout is the same as GiftCardRedeemInputAdapter's. The
 * enclosing object is opened by the caller, and fromJson throws.
 */
package app.graphql.adapter

import app.input.OrderRequestSubsidy
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object RedemptionInputAdapter : Adapter<OrderRequestSubsidy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestSubsidy {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestSubsidy) {
      // Both fields are written on every call, so neither may be null.
      writer.name("amountCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)
      writer.name("redemptionCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.redemptionCode)
    }
}
