/*
 * Writes an OrderMenuItem as input-object fields. id and the three price/tax integers are required
 * and always written. otherTaxCents, subsidies, priceType and quantity are emitted only when
 * Optional.Present. Nested subsidies are delegated to SubsidyInputAdapter, which obj() wraps in
 * braces. fromJson throws, and the caller opens the outer object.
 */
package app.graphql.adapter

import app.input.OrderMenuItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object OrderItemInputAdapter : Adapter<OrderMenuItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderMenuItem {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderMenuItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      // NullableIntAdapter lets a Present null be sent as JSON null, whereas Absent omits the key.
      if (value.otherTaxCents is Optional.Present) {
         writer.name("otherTaxCents")
         NullableIntAdapter.optional().toJson(writer, customScalarAdapters, value.otherTaxCents)
      }
      // These three integers are required and go out in this fixed order between the optional
      // fields.
      writer.name("preTaxPriceCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.preTaxPriceCents)
      writer.name("postTaxPriceCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.postTaxPriceCents)
      writer.name("salesTaxCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.salesTaxCents)
      // The adapter chain is read from the outside in. optional() unwraps Present. nullable()
      // writes null for a null list. list() writes a JSON array. The inner nullable() allows null
      // elements. obj() wraps each element's fields in braces. For example, Present(listOf(s,
      // null)) becomes "subsidies":[{"versionId":…,"amountCents":…},null], and Present(null)
      // becomes "subsidies":null.
      if (value.subsidies is Optional.Present) {
         writer.name("subsidies")
         SubsidyInputAdapter.obj().nullable().list().nullable().optional().toJson(writer, customScalarAdapters, value.subsidies)
      }
      if (value.priceType is Optional.Present) {
         writer.name("priceType")
         // nullable() writes a Present null as JSON null without calling
         // ThirdWrapperStringAdapter.
         ThirdWrapperStringAdapter.nullable().optional().toJson(writer, customScalarAdapters, value.priceType)
      }
      if (value.quantity is Optional.Present) {
         writer.name("quantity")
         // quantity is written as an arbitrary JSON value, or as null when Present holds null.
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.quantity)
      }
    }
}
