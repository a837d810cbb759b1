/*
 * Bridges the mutation's top-level response object and its Data class. It hands the single result
 * field to OrderResultAdapter, wrapped in obj() and nullable(), so the nested object's braces and
 * a null value are both handled there.
 */
package app.graphql.adapter2

import app.graphql.CreateJalriLorOrderRequestMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Reads and writes the data root of CreateJalriLorOrderRequestMutation, whose only selected field
 * is createJalriLorOrderRequest.
 */
object CreateJalriLorOrderRequestAdapter : Adapter<CreateJalriLorOrderRequestMutation.Data> {
  private val RESPONSE_NAMES = listOf("createJalriLorOrderRequest")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJalriLorOrderRequestMutation.Data {
    var _createJalriLorOrderRequest: CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestResult? = null
    while (true) {
      // selectName gives the field's index in RESPONSE_NAMES, so "createJalriLorOrderRequest" is
      // 0; any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        // If the field is missing or null, the local stays null, and Data accepts that, so no
        // required-field check follows.
        0 -> _createJalriLorOrderRequest = OrderResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CreateJalriLorOrderRequestMutation.Data(
        createJalriLorOrderRequest = _createJalriLorOrderRequest
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateJalriLorOrderRequestMutation.Data) {
    // toJson emits no beginObject or endObject of its own, so the caller must already have opened
    // the enclosing object.
    writer.name("createJalriLorOrderRequest")
    OrderResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.createJalriLorOrderRequest)
  }
}
