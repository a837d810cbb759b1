/*
 * Converts SearchPopupMenuItemQuery.CustomItem between JSON and Kotlin. Six required fields are
 * read in any order into nullable locals, checked with !! when the object is built, and written
 * back in a fixed order. The two fields typed Any go through AnyAdapter, so their values keep
 * whatever JSON shape arrived instead of being forced into a number type.
 */
package app.graphql.adapter2

import app.graphql.SearchPopupMenuItemQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object ItemPriceAdapter : Adapter<SearchPopupMenuItemQuery.CustomItem> {
  /**
   * Each name's index is its branch number in fromJson, from 0 for name to 5 for taxRate, so
   * inserting a name shifts every later branch.
   */
  private val RESPONSE_NAMES = listOf("name", "postTaxPriceCents", "preTaxPriceCents", "salesTaxCents", "taxCategoryId", "taxRate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SearchPopupMenuItemQuery.CustomItem {
    var _name: String? = null
    var _postTaxPriceCents: Int? = null
    var _preTaxPriceCents: Any? = null
    var _salesTaxCents: Any? = null
    var _taxCategoryId: String? = null
    var _taxRate: Double? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _postTaxPriceCents = IntAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter does no conversion, so preTaxPriceCents and salesTaxCents may hold a number,
        // string, list or map, and code reading them has to check the runtime type.
        // postTaxPriceCents, by contrast, is read by IntAdapter as an Int.
        2 -> _preTaxPriceCents = AnyAdapter.fromJson(reader, customScalarAdapters)
        3 -> _salesTaxCents = AnyAdapter.fromJson(reader, customScalarAdapters)
        4 -> _taxCategoryId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> _taxRate = DoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any of the six fields is missing, its !! throws. The Any fields are required too, even
    // though their type admits any non-null value.
    return SearchPopupMenuItemQuery.CustomItem(
        name = _name!!,
        postTaxPriceCents = _postTaxPriceCents!!,
        preTaxPriceCents = _preTaxPriceCents!!,
        salesTaxCents = _salesTaxCents!!,
        taxCategoryId = _taxCategoryId!!,
        taxRate = _taxRate!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchPopupMenuItemQuery.CustomItem) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("postTaxPriceCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.postTaxPriceCents)

    writer.name("preTaxPriceCents")
    AnyAdapter.toJson(writer, customScalarAdapters, value.preTaxPriceCents)

    writer.name("salesTaxCents")
    AnyAdapter.toJson(writer, customScalarAdapters, value.salesTaxCents)

    writer.name("taxCategoryId")
    StringAdapter.toJson(writer, customScalarAdapters, value.taxCategoryId)

    writer.name("taxRate")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.taxRate)
  }
}
