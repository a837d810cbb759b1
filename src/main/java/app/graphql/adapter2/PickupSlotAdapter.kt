/*
 * Maps the pickup details of the order-cancel mutation between JSON and
 * CancelMobileOrderingOrderByUserMutation.PickupInfo. These are a required pickup id string and a
 * required pickup time kept as an untyped value.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

object PickupSlotAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.PickupInfo> {
  private val RESPONSE_FIELDS = listOf("pickupId", "pickupTime")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.PickupInfo {
    var _pickupId: String? = null
    var _pickupTime: Any? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _pickupId = StringAdapter.fromJson(reader, customScalarAdapters)
        // AnyAdapter accepts any JSON value and returns it as a plain Kotlin value such as a
        // String, number, map or list. The time is therefore neither parsed nor validated here.
        1 -> _pickupTime = AnyAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both keys must appear. An explicit "pickupTime": null is rejected too, because AnyAdapter
    // yields null for it and !! then throws.
    return CancelMobileOrderingOrderByUserMutation.PickupInfo(
      pickupId = _pickupId!!,
      pickupTime = _pickupTime!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.PickupInfo) {
    writer.name("pickupId")
    StringAdapter.toJson(writer, customScalarAdapters, value.pickupId)
    writer.name("pickupTime")
    AnyAdapter.toJson(writer, customScalarAdapters, value.pickupTime)
  }
}
