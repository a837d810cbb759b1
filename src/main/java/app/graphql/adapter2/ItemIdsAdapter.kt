/*
 * Handles the itemIds list of UnavailableItemsErrorDetail. UnavailableItemErrorAdapter calls it
 * after rewinding the same JSON object, and on output it adds itemIds beside the fields that
 * adapter has already written.
 */
package app.graphql.adapter2

import app.graphql.CreateJalriLorOrderRequestMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CustomScalarAdapters

object ItemIdsAdapter : Adapter<CreateJalriLorOrderRequestMutation.UnavailableItemsErrorDetail> {
  private val RESPONSE_NAMES = listOf("itemIds")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJalriLorOrderRequestMutation.UnavailableItemsErrorDetail {
    var _itemIds: List<String>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // StringAdapter.list() yields a list of non-null strings, so an empty array gives an empty
        // list. A missing itemIds leaves the local null, and the !! below then throws.
        0 -> _itemIds = StringAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateJalriLorOrderRequestMutation.UnavailableItemsErrorDetail(
        itemIds = _itemIds!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateJalriLorOrderRequestMutation.UnavailableItemsErrorDetail) {
    writer.name("itemIds")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.itemIds)
  }
}
