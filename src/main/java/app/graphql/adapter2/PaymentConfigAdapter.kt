/*
 * Converts CalculateJalriLorCartQuery.PaymentProcessor, which holds braintreeTokenizationKey and
 * cardpointeUrlPrefix, between JSON and Kotlin. Unlike the other adapters here, both fields use
 * NullableStringAdapter, so each may be JSON null or absent.
 */
package app.graphql.adapter2

import app.graphql.CalculateJalriLorCartQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object PaymentConfigAdapter : Adapter<CalculateJalriLorCartQuery.PaymentProcessor> {
    private val RESPONSE_NAMES = listOf("braintreeTokenizationKey", "cardpointeUrlPrefix")

    /**
     * Both locals start null and stay null when their key is missing, so an empty object parses
     * into a PaymentProcessor with two null fields.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalculateJalriLorCartQuery.PaymentProcessor {
        var braintreeTokenizationKey: String? = null
        var cardpointeUrlPrefix: String? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> braintreeTokenizationKey = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> cardpointeUrlPrefix = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // No !! is applied, so either field may be null in the result and callers must check
        // before use.
        return CalculateJalriLorCartQuery.PaymentProcessor(
            braintreeTokenizationKey = braintreeTokenizationKey,
            cardpointeUrlPrefix = cardpointeUrlPrefix
        )
    }

    /**
     * A null field is written as an explicit JSON null rather than being left out.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CalculateJalriLorCartQuery.PaymentProcessor) {
        writer.name("braintreeTokenizationKey")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.braintreeTokenizationKey)
        writer.name("cardpointeUrlPrefix")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.cardpointeUrlPrefix)
    }
}
