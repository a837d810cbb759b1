/*
 * Converts the top-level data object of the popup order details query to and from JSON. It
 * delegates the single getPopupOrderDetails field to PopupOrderResultAdapter, which is wrapped to
 * handle the object boundaries and JSON null.
 */
package app.graphql.adapter2

import app.graphql.GetPopupOrderDetailsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object PopupOrderDetailsQueryAdapter : Adapter<GetPopupOrderDetailsQuery.Data> {
  /**
   * Index 0 is the only key kept. The reader skips other keys.
   */
  private val RESPONSE_NAMES = listOf("getPopupOrderDetails")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPopupOrderDetailsQuery.Data {
    var getPopupOrderDetails: GetPopupOrderDetailsQuery.GetPopupOrderDetails? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // A missing key or a JSON null both leave getPopupOrderDetails null, so the query data
        // parses even without a result.
        0 -> getPopupOrderDetails = PopupOrderResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetPopupOrderDetailsQuery.Data(
        getPopupOrderDetails = getPopupOrderDetails
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: GetPopupOrderDetailsQuery.Data) {
    // The key is always written, with null when there is no result.
    writer.name("getPopupOrderDetails")
    PopupOrderResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getPopupOrderDetails)

  }
}
