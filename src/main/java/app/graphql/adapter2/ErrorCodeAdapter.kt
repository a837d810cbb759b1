/*
 * Converts the request-error detail of a cancel-order mutation between JSON and its model:
 * fromJson collects the three fields in whatever order they arrive and then builds the object, and
 * toJson writes them back in a fixed order. The code field passes through OrderStatusEnumAdapter,
 * which yields an OrderRequestErrorCode, while codeAsString carries the code as plain text.
 */
package app.graphql.adapter2

import app.graphql.CancelMobileOrderingOrderByUserMutation
import app.input.OrderRequestErrorCode
import app.graphql.adapter.OrderStatusEnumAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter

/**
 * The MobileOrderingOrderRequestErrorDetail fragment of a cancel-order error detail. Every field is
 * required: code, codeAsString and message must all be present, or the non-null assertions throw.
 */
object ErrorCodeAdapter : Adapter<CancelMobileOrderingOrderByUserMutation.OnMobileOrderingOrderRequestErrorDetail> {
  /**
   * Positions here are the indexes the when matches: 0 code, 1 codeAsString, 2 message.
   */
  private val RESPONSE_FIELDS = listOf("code", "codeAsString", "message")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CancelMobileOrderingOrderByUserMutation.OnMobileOrderingOrderRequestErrorDetail {
    var _errorCode: OrderRequestErrorCode? = null
    var _errorCodeString: String? = null
    var _message: String? = null
    // A repeated field overwrites the earlier value; a result outside 0 to 2 ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _errorCode = OrderStatusEnumAdapter.fromJson(reader, customScalarAdapters)
        1 -> _errorCodeString = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _message = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CancelMobileOrderingOrderByUserMutation.OnMobileOrderingOrderRequestErrorDetail(
      code = _errorCode!!,
      codeAsString = _errorCodeString!!,
      message = _message!!
    )
  }

  /**
   * Fields are written inside an object the caller opens and closes.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CancelMobileOrderingOrderByUserMutation.OnMobileOrderingOrderRequestErrorDetail) {
    writer.name("code")
    OrderStatusEnumAdapter.toJson(writer, customScalarAdapters, value.code)
    writer.name("codeAsString")
    StringAdapter.toJson(writer, customScalarAdapters, value.codeAsString)
    writer.name("message")
    StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }
}
