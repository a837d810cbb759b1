package app.graphql.adapter

import app.input.OrderMenuItem
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.IntAdapter
import x2.NullableAnyAdapter
import x2.NullableIntAdapter
import x2.Optional
import x2.StringAdapter
import x2.list
import x2.nullable
import x2.obj
import x2.optional

object OrderItemInputAdapter : Adapter<OrderMenuItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderMenuItem {
        error("Input type used in output position")
    }

    /**
     * id and the three cent amounts are required, and the other four fields are left out when
     * Absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderMenuItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      if (value.otherTaxCents is Optional.Present) {
         writer.name("otherTaxCents")
         NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.otherTaxCents)
      }
      writer.name("preTaxPriceCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.preTaxPriceCents)
      writer.name("postTaxPriceCents")
      // postTaxPriceCents is sent as given, and nothing here derives it from the pre-tax and tax
      // amounts.
      IntAdapter.toJson(writer, customScalarAdapters, value.postTaxPriceCents)
      writer.name("salesTaxCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.salesTaxCents)
      if (value.subsidies is Optional.Present) {
         writer.name("subsidies")
         // Reading outward, each item is an object via obj(), nullable() covers the whole list,
         // and Absent omits the key.
         SubsidyInputAdapter.obj().list().nullable().optional().toJson(writer, customScalarAdapters, value.subsidies)
      }
      if (value.priceType is Optional.Present) {
         writer.name("priceType")
         ThirdWrapperStringAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.priceType)
      }
      if (value.quantity is Optional.Present) {
         writer.name("quantity")
         // quantity is untyped here and passes through NullableAnyAdapter.
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.quantity)
      }
    }
}
