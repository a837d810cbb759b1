/*
 * Converts UserContext to and from a JSON string through rawValue and fromRawValue.
 * RequestContextInputAdapter uses it for its optional userContext field.
 */
package app.graphql.adapter

import app.input.UserContext
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters

object UserContextEnumAdapter : Adapter<UserContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserContext {
        // nextString()!! throws NullPointerException if the response holds JSON null.
        return UserContext.fromRawValue(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserContext) {
        writer.value(value.rawValue)
    }
}
