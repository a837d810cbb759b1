/*
 * Converts the getUser result between JSON and GetUserPayloadQuery.GetUser, a pair of an optional
 * error and an optional user. fromJson fills both from whichever listed keys appear and hands each
 * nested object to GraphQlErrorAdapter or UserAdapter2. toJson writes them back in the fixed order
 * error, then user.
 */
package app.graphql.adapter2

import app.graphql.GetUserPayloadQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AccountResultAdapter : Adapter<GetUserPayloadQuery.GetUser> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetUserPayloadQuery.GetUser {
        var _error: GetUserPayloadQuery.Error? = null
        var _user: GetUserPayloadQuery.User? = null

        while (true) {
            // Branch numbers are positions in FIELD_NAMES, so a "user" key yields 1 and goes to
            // UserAdapter2. Any other result ends the loop. A repeated key overwrites the earlier
            // value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _error = GraphQlErrorAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> _user = UserAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is forced non-null, so an object with no listed keys yields GetUser(null,
        // null).
        return GetUserPayloadQuery.GetUser(
            error = _error,
            user = _user
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetUserPayloadQuery.GetUser) {
        writer.name("error")
        GraphQlErrorAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.error)

        writer.name("user")
        UserAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }

    private val FIELD_NAMES = listOf(
        "error",
        "user"
    )
}
