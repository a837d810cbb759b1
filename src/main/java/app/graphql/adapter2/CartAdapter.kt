/*
 * Parses and writes the calculated cart returned by the cart pricing query. fromJson stores each
 * field in a nullable local as selectName reports it, in whatever order the fields arrive, then
 * builds the Cart once the loop ends. toJson writes all twelve fields back in the order of
 * RESPONSE_FIELDS. The nested subsidy and items are passed to CentsAmountAdapter and
 * OrderItemAdapter2, inside braces opened by obj().
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The calculated scan-to-pay cart. subsidy and restaurantCommissionCents may be absent or null;
 * every other field is required.
 */
object CartAdapter : Adapter<CalculateJalriLorCartQuery.Cart> {
  /**
   * selectName returns a field's index in this list, so every when branch below depends on this
   * exact order. Inserting a name shifts the indices after it. For example, "items" is index 5 and
   * goes to the OrderItemAdapter2 branch.
   */
  private val RESPONSE_FIELDS = listOf("couponDiscountCents", "subsidyDiscountCents", "subsidy", "restaurantCommissionCents", "rewardsPoints", "items", "dueAmountCents", "itemSubsidyDiscountCents", "subtotalCents", "subtotalPostSubsidyCents", "taxCents", "taxPostSubsidyCents")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.Cart {
    // Each local starts null and is overwritten whenever its field is read, so a field that
    // appears twice in the JSON keeps its last value.
    var _couponDiscountCents: Int? = null
    var _subsidyDiscountCents: Int? = null
    var _subsidy: CalculateJalriLorCartQuery.Subsidy? = null
    var _restaurantCommissionCents: Int? = null
    var _rewardsPoints: Double? = null
    var _items: List<CalculateJalriLorCartQuery.Item>? = null
    var _dueAmountCents: Int? = null
    var _itemSubsidyDiscountCents: Int? = null
    var _subtotalCents: Int? = null
    var _subtotalPostSubsidyCents: Int? = null
    var _taxCents: Int? = null
    var _taxPostSubsidyCents: Int? = null
    // The loop runs until selectName returns a value outside 0..11.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _couponDiscountCents = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _subsidyDiscountCents = IntAdapter.fromJson(reader, customScalarAdapters)
        // subsidy is read with nullable(), so a JSON null is accepted and leaves the field null.
        2 -> _subsidy = CentsAmountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // Only restaurantCommissionCents uses NullableIntAdapter. Every other cents field uses
        // IntAdapter, which returns a non-null Int.
        3 -> _restaurantCommissionCents = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // rewardsPoints is the only Double field, so fractional points are kept.
        4 -> _rewardsPoints = DoubleAdapter.fromJson(reader, customScalarAdapters)
        // list() reads a JSON array, and obj() reads each element as an object handled by
        // OrderItemAdapter2.
        5 -> _items = OrderItemAdapter2.obj().list().fromJson(reader, customScalarAdapters)
        6 -> _dueAmountCents = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> _itemSubsidyDiscountCents = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> _subtotalCents = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> _subtotalPostSubsidyCents = IntAdapter.fromJson(reader, customScalarAdapters)
        10 -> _taxCents = IntAdapter.fromJson(reader, customScalarAdapters)
        11 -> _taxPostSubsidyCents = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing required field makes its !! throw NullPointerException.
    return CalculateJalriLorCartQuery.Cart(
      couponDiscountCents = _couponDiscountCents!!,
      subsidyDiscountCents = _subsidyDiscountCents!!,
      subsidy = _subsidy,
      restaurantCommissionCents = _restaurantCommissionCents,
      rewardsPoints = _rewardsPoints!!,
      items = _items!!,
      dueAmountCents = _dueAmountCents!!,
      itemSubsidyDiscountCents = _itemSubsidyDiscountCents!!,
      subtotalCents = _subtotalCents!!,
      subtotalPostSubsidyCents = _subtotalPostSubsidyCents!!,
      taxCents = _taxCents!!,
      taxPostSubsidyCents = _taxPostSubsidyCents!!
    )
  }

  /**
   * Every key is written. This includes subsidy and restaurantCommissionCents, which are written
   * as JSON null when the Cart holds null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.Cart) {
    writer.name("couponDiscountCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.couponDiscountCents)
    writer.name("subsidyDiscountCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.subsidyDiscountCents)
    writer.name("subsidy")
    CentsAmountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.subsidy)
    writer.name("restaurantCommissionCents")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.restaurantCommissionCents)
    writer.name("rewardsPoints")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.rewardsPoints)
    writer.name("items")
    OrderItemAdapter2.obj().list().toJson(writer, customScalarAdapters, value.items)
    writer.name("dueAmountCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.dueAmountCents)
    writer.name("itemSubsidyDiscountCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.itemSubsidyDiscountCents)
    writer.name("subtotalCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.subtotalCents)
    writer.name("subtotalPostSubsidyCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.subtotalPostSubsidyCents)
    writer.name("taxCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.taxCents)
    writer.name("taxPostSubsidyCents")
    IntAdapter.toJson(writer, customScalarAdapters, value.taxPostSubsidyCents)
  }
}
