package app.graphql.adapter

import app.input.OrderRequestSubsidy
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.IntAdapter
import x2.StringAdapter

object RedemptionInputAdapter : Adapter<OrderRequestSubsidy> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderRequestSubsidy {
        // Input only, so reading always throws.
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderRequestSubsidy) {
      // Both fields are always sent, and amountCents as an Int caps at 2,147,483,647 cents.
      writer.name("amountCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.amountCents)
      writer.name("redemptionCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.redemptionCode)
    }
}
