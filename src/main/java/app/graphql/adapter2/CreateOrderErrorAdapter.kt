/*
 * Maps the error object of CreateJalriLorOrderRequestMutation, which holds a numeric code, a
 * message and an optional list of details. Each details element is decoded by
 * UnavailableItemErrorAdapter, and toJson mirrors fromJson field for field in the order code,
 * message, details.
 */
package app.graphql.adapter2

import app.graphql.CreateJalriLorOrderRequestMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters

object CreateOrderErrorAdapter : Adapter<CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestError> {
  private val RESPONSE_NAMES = listOf("code", "message", "details")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestError {
    var _code: Int? = null
    var _message: String? = null
    var _details: List<CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestDetail>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _code = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each element so that UnavailableItemErrorAdapter can rewind its reader
        // to read itemIds. nullable() lets an absent or null details stay null, but list()
        // requires every element inside to be non-null.
        2 -> _details = UnavailableItemErrorAdapter.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // code and message are required: if either is absent, its !! throws a NullPointerException.
    // details is passed through as null.
    return CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestError(
        code = _code!!,
        message = _message!!,
        details = _details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestError) {
    writer.name("code")
    IntAdapter.toJson(writer, customScalarAdapters, value.code)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    writer.name("details")
    UnavailableItemErrorAdapter.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.details)
  }
}
