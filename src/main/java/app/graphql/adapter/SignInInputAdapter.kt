/*
 * Writes a CreateSession as input-object fields, and all six fields are optional. Each field is
 * emitted only when Optional.Present, so a value with everything Absent produces an empty object.
 * device is nested by wrapping DeviceInfoInputAdapter with obj(), which adds the braces that
 * adapter does not write itself. fromJson throws, and the caller opens the outer object.
 */
package app.graphql.adapter

import app.input.CreateSession
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.optional

object SignInInputAdapter : Adapter<CreateSession> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSession {
        error("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSession) {
      // Nullable string adapters let a Present null reach the server as JSON null, while Absent
      // sends no key.
      if (value.username is Optional.Present) {
         writer.name("username")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.username)
      }
      if (value.password is Optional.Present) {
         writer.name("password")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.password)
      }
      // A Present device d is written as
      // "device":{"deviceId":…,"devicePlatform":…,"deviceName":…,"osVersion":…}. Present(null) is
      // written as "device":null.
      if (value.device is Optional.Present) {
         writer.name("device")
         DeviceInfoInputAdapter.obj().nullable().optional().toJson(writer, customScalarAdapters, value.device)
      }
      // posOperator and omniauthRequest are both nullable booleans, so each can be true, false,
      // null or left out.
      if (value.posOperator is Optional.Present) {
         writer.name("posOperator")
         NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.posOperator)
      }
      if (value.omniauthRequest is Optional.Present) {
         writer.name("omniauthRequest")
         NullableBooleanAdapter.optional().toJson(writer, customScalarAdapters, value.omniauthRequest)
      }
      // nonce follows the same Present/Absent rule as username and password.
      if (value.nonce is Optional.Present) {
         writer.name("nonce")
         NullableStringAdapter.optional().toJson(writer, customScalarAdapters, value.nonce)
      }
    }
}
