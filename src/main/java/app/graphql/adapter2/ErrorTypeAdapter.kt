/*
 * Reads a polymorphic error detail for the cancel-order mutation in two passes. The first pass
 * scans the object only for __typename. If that name matches
 * MobileOrderingOrderRequestErrorDetail, the reader is rewound and the same object is read again
 * through ErrorCodeAdapter to fill the typed fragment. The rewind depends on the buffered object
 * that RequestErrorAdapter supplies with obj(true).
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ErrorTypeAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Detail> {
  /**
   * Only __typename is picked out in the first pass. Every other key is skipped here and, if the
   * type matches, read later by ErrorCodeAdapter.
   */
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Detail {
    var typename: String? = null
    var onMobileOrderingOrderRequestErrorDetail: CancelMobileOrderingOrderByUserMutation.OnMobileOrderingOrderRequestErrorDetail? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws IllegalStateException when the object has no __typename, because the type test below
    // needs it.
    check(typename != null) {"__typename was not found"}

    if (possibleTypes("MobileOrderingOrderRequestErrorDetail").evaluate(
        customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      // Rewinding returns to the start of the object, so ErrorCodeAdapter sees every field,
      // including those skipped in the scan above.
      reader.rewind()
      onMobileOrderingOrderRequestErrorDetail = ErrorCodeAdapter.fromJson(reader, customScalarAdapters)
    }

    // For any other type name the fragment stays null and only __typename is kept.
    return CancelMobileOrderingOrderByUserMutation.Detail(
        __typename = typename,
        onMobileOrderingOrderRequestErrorDetail = onMobileOrderingOrderRequestErrorDetail
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelMobileOrderingOrderByUserMutation.Detail) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written into the same object, right after __typename, without a
    // key of their own.
    if (value.onMobileOrderingOrderRequestErrorDetail != null) {
      ErrorCodeAdapter.toJson(writer, customScalarAdapters, value.onMobileOrderingOrderRequestErrorDetail)
    }

  }
}
