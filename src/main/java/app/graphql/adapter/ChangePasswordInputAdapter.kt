package app.graphql.adapter

import app.input.SetNewPassword
import b3.JsonReader
import b3.JsonWriter
import x2.Adapter
import x2.CustomScalarAdapters
import x2.NullableStringAdapter
import x2.Optional
import x2.StringAdapter
import x2.optional

object ChangePasswordInputAdapter : Adapter<SetNewPassword> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetNewPassword {
        // This type is only ever sent, so reading it always throws.
        error("Input type used in output position")
    }

    /**
     * token and oldPassword may be left out, but password and passwordConfirmation are always
     * written.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetNewPassword) {
      if (value.token is Optional.Present) {
         writer.name("token")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.token)
      }
      if (value.oldPassword is Optional.Present) {
         writer.name("oldPassword")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.oldPassword)
      }
      // Both passwords are sent as given, and nothing here checks that they match.
      writer.name("password")
      StringAdapter.toJson(writer, customScalarAdapters, value.password)
      writer.name("passwordConfirmation")
      StringAdapter.toJson(writer, customScalarAdapters, value.passwordConfirmation)
    }
}
