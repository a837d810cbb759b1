/*
 * Handles the variables of CalculateJalriLorCartQuery in one direction only. toJson writes an
 * "input" field built by AddToCartInputAdapter, and fromJson throws IllegalStateException.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapter.AddToCartInputAdapter

object QuoteInputAdapter : Adapter<CalculateJalriLorCartQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery {
        throw IllegalStateException("Input type used in output position")
    }

    /**
     * value.input goes through obj() without nullable(), so it is written as a plain nested
     * object. The caller must already have opened the outer object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery) {
        writer.name("input")
        AddToCartInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
    }
}
