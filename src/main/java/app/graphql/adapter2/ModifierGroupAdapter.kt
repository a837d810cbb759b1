/*
 * Converts a selection group of the order-cancel mutation between JSON and
 * CancelMobileOrderingOrderByUserMutation.SelectionGroup. The id and namePublic strings are
 * required. options is an optional list, and TaxBreakdownAdapter reads and writes each of its
 * elements.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ModifierGroupAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.SelectionGroup> {
  private val RESPONSE_FIELDS = listOf("id", "namePublic", "options")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.SelectionGroup {
    var _id: String? = null
    var _namePublic: String? = null
    // Holds the list that is passed as options when the SelectionGroup is built below.
    var _taxes: List<CancelMobileOrderingOrderByUserMutation.Option>? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _namePublic = StringAdapter.fromJson(reader, customScalarAdapters)
        // The chain works from the inside out: obj() wraps each element object, list() reads a
        // JSON array of them, and nullable() lets the whole array be null. For "options":
        // [{...},{...}] the result is a two-element list, and for "options": null or a missing key
        // the slot stays null.
        2 -> _taxes = TaxBreakdownAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CancelMobileOrderingOrderByUserMutation.SelectionGroup(
      id = _id!!,
      namePublic = _namePublic!!,
      options = _taxes
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.SelectionGroup) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("namePublic")
    StringAdapter.toJson(writer, customScalarAdapters, value.namePublic)
    writer.name("options")
    TaxBreakdownAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.options)
  }
}
