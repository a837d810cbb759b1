/*
 * Converts one custom item of the cart query, which has a name and three cent amounts, between
 * JSON and CalculateJalriLorCartQuery.CustomItem. The sales tax and pre-tax amounts are kept as
 * untyped values through AnyAdapter, while the post-tax amount is read strictly as an Int. Every
 * field is required.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

object PriceBreakdownAdapter : Adapter<CalculateJalriLorCartQuery.CustomItem> {
  private val RESPONSE_FIELDS = listOf("name", "salesTaxCents", "preTaxPriceCents", "postTaxPriceCents")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.CustomItem {
    var _name: String? = null
    var _salesTaxCents:Any? = null
    var _preTaxPriceCents:Any? = null
    var _postTaxPriceCents:Int? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        // salesTaxCents keeps whatever JSON type arrives, so callers must check its runtime type
        // before doing arithmetic with it.
        1 -> _salesTaxCents = AnyAdapter.fromJson(reader, customScalarAdapters)
        2 -> _preTaxPriceCents = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> _postTaxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For {"name":"Fee","salesTaxCents":8,"preTaxPriceCents":100,"postTaxPriceCents":108}, all
    // four slots fill. A missing key, or a null sales tax or pre-tax value, makes !! throw.
    return CalculateJalriLorCartQuery.CustomItem(
      name = _name!!,
      salesTaxCents = _salesTaxCents!!,
      preTaxPriceCents = _preTaxPriceCents!!,
      postTaxPriceCents = _postTaxPriceCents!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.CustomItem) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("salesTaxCents")
    AnyAdapter.toJson(writer, customScalarAdapters, value.salesTaxCents)
    writer.name("preTaxPriceCents")
    AnyAdapter.toJson(writer, customScalarAdapters, value.preTaxPriceCents)
    writer.name("postTaxPriceCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.postTaxPriceCents)
  }
}
