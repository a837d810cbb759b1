package app.graphql.adapter

import app.input.UserContext
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters

object UserContextEnumAdapter : Adapter<UserContext> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserContext {
        // If nextString() returns null, !! throws NullPointerException.
        return UserContext.safeValueOf(reader.nextString()!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserContext) {
        // Writes the raw value only, and the caller writes the key.
        writer.value(value.rawValue)
    }
}
