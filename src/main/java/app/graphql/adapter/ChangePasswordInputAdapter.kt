/*
 * Writes a SetNewPassword as input-object fields. password and passwordConfirmation are always
 * emitted. token and oldPassword appear only when they are Optional.Present. Reading is
 * unsupported because fromJson throws IllegalStateException through error(). The surrounding
 * object braces come from the caller.
 */
package app.graphql.adapter

import app.input.SetNewPassword
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.optional

object ChangePasswordInputAdapter : Adapter<SetNewPassword> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNewPassword {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetNewPassword) {
      // Each Absent field is left out completely. Because StringAdapter is not wrapped in
      // nullable(), a Present value must hold a non-null string.
      if (value.token is Optional.Present) {
         writer.name("token")
         StringAdapter.optional().toJson(writer, customScalarAdapters, value.token)
      }
      if (value.oldPassword is Optional.Present) {
         writer.name("oldPassword")
         StringAdapter.optional().toJson(writer, customScalarAdapters, value.oldPassword)
      }
      // These two fields are required, so they are written unconditionally after any optional
      // ones.
      writer.name("password")
      StringAdapter.toJson(writer, customScalarAdapters, value.password)
      writer.name("passwordConfirmation")
      StringAdapter.toJson(writer, customScalarAdapters, value.passwordConfirmation)
    }
}
