/*
 * Reads and writes the top-level data of the cart query, which has two nullable root fields whose
 * contents go to ConfigDataAdapter and CartResultAdapter. Each one is wrapped in obj() for the
 * nested object and in nullable(), so a JSON null becomes a Kotlin null instead of an error.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CartQueryAdapter : Adapter<CalculateJalriLorCartQuery.Data> {
  private val RESPONSE_FIELDS = listOf("getConfiguration", "calculateJalriLorCart")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.Data {
    var _getConfig: CalculateJalriLorCartQuery.GetConfiguration? = null
    var _cartResponse: CalculateJalriLorCartQuery.CalculateJalriLorCart? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _getConfig = ConfigDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _cartResponse = CartResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are optional here, so a response holding only one of them, or neither, still
    // yields a Data object with nulls in the missing places.
    return CalculateJalriLorCartQuery.Data(
      getConfiguration = _getConfig,
      calculateJalriLorCart = _cartResponse
    )
  }

  /**
   * Both keys are always written, and through nullable() a null value comes out as an explicit
   * JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.Data) {
    writer.name("getConfiguration")
    ConfigDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getConfiguration)
    writer.name("calculateJalriLorCart")
    CartResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.calculateJalriLorCart)
  }
}
