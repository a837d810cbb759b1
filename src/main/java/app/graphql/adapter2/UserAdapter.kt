/*
 * Converts the signed-in user of the sign-in mutation between JSON and CreateSessionMutation.User.
 * Its eleven fields are strings, a boolean, and two nested objects handled by
 * DigitsAndStateAdapter and FeatureFlagsAdapter. Reading fills one nullable local per field and,
 * once the loop ends, requires id, uuid, emailVerified, braintreeTokenizationKey and featureFlags
 * to have been present. Writing emits all eleven keys in RESPONSE_FIELDS order, including keys
 * whose values are null.
 */
package app.graphql.adapter2

import app.graphql.CreateSessionMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserAdapter : Adapter<CreateSessionMutation.User> {
  /**
   * Each name's position is the index used by the when below. Adding or reordering a name here
   * therefore means renumbering the branches to match.
   */
  private val RESPONSE_FIELDS = listOf("id", "uuid", "email", "firstName", "lastName", "emailVerified", "rewardsPhoneNumber", "braintreeTokenizationKey", "featureFlags", "referralCode", "phoneNumber")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateSessionMutation.User {
    var _id: String? = null
    var _uuid: String? = null
    var _email : String? = null
    var _firstName: String? = null
    var _lastName: String? = null
    var _isEmailVerified: Boolean? = null
    var _digitsAndState : CreateSessionMutation.RewardsPhoneNumber? = null
    var _braintreeTokenizationKey : String? = null
    var _featureFlags : CreateSessionMutation.FeatureFlags? = null
    var _referralCode: String? = null
    var _phoneNumber: String? = null
    while (true) {
      // Every index from 0 to 10 has a branch, and any other result ends the loop, leaving fields
      // that were never seen as null.
      when (reader.selectName(RESPONSE_FIELDS)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _uuid = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _firstName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _lastName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // emailVerified must arrive as a JSON boolean. A missing key fails at !! below.
        5 -> _isEmailVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
        // rewardsPhoneNumber may be null or absent. featureFlags, at index 8, uses obj() without
        // nullable() and so must be an object.
        6 -> _digitsAndState = DigitsAndStateAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        7 -> _braintreeTokenizationKey = StringAdapter.fromJson(reader, customScalarAdapters)
        8 -> _featureFlags = FeatureFlagsAdapter.obj().fromJson(reader, customScalarAdapters)
        9 -> _referralCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        10 -> _phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are passed by name, so their order differing from RESPONSE_FIELDS has no effect.
    // For example, a response lacking braintreeTokenizationKey makes the !! on that slot throw,
    // and no User is returned.
    return CreateSessionMutation.User(
      id = _id!!,
      uuid = _uuid!!,
      email = _email,
      firstName = _firstName,
      lastName = _lastName,
      emailVerified = _isEmailVerified!!,
      rewardsPhoneNumber = _digitsAndState,
      featureFlags = _featureFlags!!,
      referralCode = _referralCode,
      braintreeTokenizationKey = _braintreeTokenizationKey!!,
      phoneNumber = _phoneNumber
    )
  }

  /**
   * Nullable values still produce their key, with a JSON null as the value, so the output always
   * carries all eleven keys.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateSessionMutation.User) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
    writer.name("email")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
    writer.name("firstName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstName)
    writer.name("lastName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastName)
    writer.name("emailVerified")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.emailVerified)
    writer.name("rewardsPhoneNumber")
    DigitsAndStateAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.rewardsPhoneNumber)
    writer.name("braintreeTokenizationKey")
    StringAdapter.toJson(writer, customScalarAdapters, value.braintreeTokenizationKey)
    writer.name("featureFlags")
    FeatureFlagsAdapter.obj().toJson(writer, customScalarAdapters, value.featureFlags)
    writer.name("referralCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.referralCode)
    writer.name("phoneNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
