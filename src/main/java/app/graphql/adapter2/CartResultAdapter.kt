/*
 * Parses and writes the result wrapper of the cart pricing query, which may carry a priced cart,
 * an error, both or neither. The cart is passed to CartAdapter and the error to
 * ErrorDetailsAdapter.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * The calculateJalriLorCart result. cart and error are both nullable and read independently.
 */
object CartResultAdapter : Adapter<CalculateJalriLorCartQuery.CalculateJalriLorCart> {
  /**
   * Index 0 is cart and index 1 is error, matching the branches in fromJson.
   */
  private val RESPONSE_FIELDS = listOf("cart", "error")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.CalculateJalriLorCart {
    var _cart: CalculateJalriLorCartQuery.Cart? = null
    var _error: CalculateJalriLorCartQuery.Error1? = null
    while (true) {
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _cart = CartAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        1 -> _error = ErrorDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // No check links the two fields, so a caller must handle a result where both are null or both
    // are set.
    return CalculateJalriLorCartQuery.CalculateJalriLorCart(
      cart = _cart,
      error = _error
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.CalculateJalriLorCart) {
    writer.name("cart")
    CartAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.cart)
    writer.name("error")
    // A null cart or error is still written as its key with a JSON null.
    ErrorDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
