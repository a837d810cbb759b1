package app.graphql.adapter

import app.input.CardIssuer2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

/**
 * Converts the card type enum CardIssuer2 to and from its string form in GraphQL JSON.
 */
object StringValueAdapter : Adapter<CardIssuer2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CardIssuer2 {
        // If nextString() returns null, !! throws NullPointerException.
        return CardIssuer2.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CardIssuer2) {
        // Writes the rawValue only, and the caller names it.
        writer.value(value.rawValue)
    }
}
