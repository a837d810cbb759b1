/*
 * Decodes one polymorphic detail entry of the order-request error. A first pass over the object
 * reads __typename, codeAsString and message. Only when the typename matches
 * CreateOrderItemsUnavailableErrorDetail is the reader rewound so that ItemIdsAdapter can read
 * itemIds from the same object, which is why CreateOrderErrorAdapter wraps this adapter in
 * obj(true). toJson writes the shared fields and, for that subtype, appends itemIds.
 */
package app.graphql.adapter2

import app.graphql.CreateJalriLorOrderRequestMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object UnavailableItemErrorAdapter : Adapter<CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestDetail> {
  private val RESPONSE_NAMES = listOf("__typename", "codeAsString", "message")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestDetail {
    var __typename: String? = null
    var _codeAsString: String? = null
    var _message: String? = null
    var _details: CreateJalriLorOrderRequestMutation.UnavailableItemsErrorDetail? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _codeAsString = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // __typename decides the subtype, so without it decoding stops with an IllegalStateException
    // carrying the message below.
    checkNotNull(__typename) {
      "__typename was not found"
    }

    if (possibleTypes("CreateOrderItemsUnavailableErrorDetail").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      // The first loop has already consumed the object's fields, so the reader goes back to the
      // object's start before ItemIdsAdapter scans it again. For example, with typename
      // CreateOrderItemsUnavailableErrorDetail and itemIds ["a","b"], details holds those two ids;
      // with any other typename, details stays null.
      reader.rewind()
      _details = ItemIdsAdapter.fromJson(reader, customScalarAdapters)
    }

    return CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestDetail(
        typename = __typename,
        codeAsString = _codeAsString!!,
        message = _message!!,
        details = _details
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateJalriLorOrderRequestMutation.CreateJalriLorOrderRequestDetail) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    writer.name("codeAsString")
    StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)

    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)

    // itemIds is written into the same object, not nested under a details key, which matches where
    // fromJson found it.
    value.details?.let { ItemIdsAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
