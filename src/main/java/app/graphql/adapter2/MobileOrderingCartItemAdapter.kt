/*
 * Maps one cart item of the cancel-order mutation to and from JSON. fromJson reads the seven
 * listed fields in any order into locals and passes selectionGroups through ModifierGroupAdapter.
 * It builds the Item once selectName finds no further listed name. toJson writes all seven names
 * in list order, with no braces of its own.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * One item of a mobile ordering order. customizationDescription and selectionGroups may be absent
 * or null; the other five fields are required.
 */
object MobileOrderingCartItemAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Item> {
  /**
   * The when branches 0 to 6 follow this order, so reordering the list would route values to the
   * wrong fields.
   */
  private val RESPONSE_FIELDS = listOf("id", "name", "preTaxCents", "customizationDescription", "napkins", "silverware", "selectionGroups")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Item {
    var _id: String? = null
    var _name: String? = null
    var _preTaxCents: Int? = null
    var _customizationDescription: String? = null
    var _napkins: Boolean? = null
    var _silverware: Boolean? = null
    var _selectionGroups: List<CancelMobileOrderingOrderByUserMutation.SelectionGroup>? = null
    // A field that appears twice keeps the last value read.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _preTaxCents = IntAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the StringAdapter fields, a JSON null here is accepted and stored as null.
        3 -> _customizationDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // napkins and silverware must be JSON booleans; a missing one leaves its local null and
        // fails at construction below.
        4 -> _napkins = BooleanAdapter.fromJson(reader, customScalarAdapters)
        5 -> _silverware = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // The list itself may be null, but each group must be an object; for example an empty
        // array yields an empty list, not null.
        6 -> _selectionGroups = ModifierGroupAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing required field makes its !! throw NullPointerException.
    return CancelMobileOrderingOrderByUserMutation.Item(
      id = _id!!,
      name = _name!!,
      preTaxCents = _preTaxCents!!,
      customizationDescription = _customizationDescription,
      napkins = _napkins!!,
      silverware = _silverware!!,
      selectionGroups = _selectionGroups
    )
  }

  /**
   * Every field is written, nulls included, so customizationDescription = null comes out as
   * "customizationDescription": null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.Item) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("preTaxCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.preTaxCents)
    writer.name("customizationDescription")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.customizationDescription)
    writer.name("napkins")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.napkins)
    writer.name("silverware")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.silverware)
    writer.name("selectionGroups")
    ModifierGroupAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.selectionGroups)
  }
}
