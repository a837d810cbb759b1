/*
 * Writes an OrderCustomItem as input fields. name, preTaxPriceCents and salesTaxCents are required
 * and always written, while taxCategoryId and taxRate are sent only when Optional.Present. The
 * caller opens the object, and fromJson throws.
 */
package app.graphql.adapter

import app.input.OrderCustomItem
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.optional

object TaxItemInputAdapter : Adapter<OrderCustomItem> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OrderCustomItem {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OrderCustomItem) {
      // The three required fields go first, in this fixed order, with no presence checks.
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("preTaxPriceCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.preTaxPriceCents)
      writer.name("salesTaxCents")
      IntAdapter.toJson(writer, customScalarAdapters, value.salesTaxCents)
      // A Present null becomes JSON null, whereas Absent omits the key.
      if (value.taxCategoryId is Optional.Present) {
         writer.name("taxCategoryId")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.taxCategoryId)
      }
      // taxRate goes through NullableAnyAdapter, so it can be any JSON value, including a
      // fraction, or null.
      if (value.taxRate is Optional.Present) {
         writer.name("taxRate")
         NullableAnyAdapter.optional().toJson(writer, customScalarAdapters, value.taxRate)
      }
    }
}
