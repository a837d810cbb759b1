/*
 * Converts the top-level data object of the cancel-order mutation to and from JSON. Its one field,
 * the nested result, is handed to OrderResultAdapter2, which is wrapped so that the object's
 * braces and a JSON null are handled around it.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CancelOrderDataAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.Data> {
  /**
   * Index 0 is the only key fromJson keeps. The reader skips the values of keys not in this list,
   * and selectName returns -1 once the object has no more names.
   */
  private val RESPONSE_NAMES = listOf("cancelMobileOrderingOrderByUser")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.Data {
    var cancelMobileOrderingOrderByUser: CancelMobileOrderingOrderByUserMutation.CancelOrderResult? = null

    // The loop ends on any index other than 0. If the key is missing or its value is JSON null,
    // the result stays null and nothing fails.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> cancelMobileOrderingOrderByUser = OrderResultAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CancelMobileOrderingOrderByUserMutation.Data(
        cancelMobileOrderingOrderByUser = cancelMobileOrderingOrderByUser
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: CancelMobileOrderingOrderByUserMutation.Data) {
    writer.name("cancelMobileOrderingOrderByUser")
    OrderResultAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.cancelMobileOrderingOrderByUser)

  }
}
