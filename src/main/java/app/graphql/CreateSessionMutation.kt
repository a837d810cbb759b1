/*
 * Defines the CreateSession GraphQL mutation for the Apollo runtime, which sends the query text
 * from document() and the input from serializeVariables(). It reads the response through the
 * adapter from adapter() into the nested data classes. The nesting follows the selection set: Data
 * holds CreateSession, which holds an optional Error with Detail entries and an optional Session
 * with a User, RewardsPhoneNumber and FeatureFlags.
 */
package app.graphql

import app.graphql.adapter2.CreateSessionDataAdapter
import app.graphql.adapter2.SignInInputAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj

data class CreateSessionMutation(
  val input: app.input.CreateSession,
) : Mutation<CreateSessionMutation.Data> {
  /**
   * Returns a fixed identifier string for this operation, separate from the query text.
   */
  override fun id(): String =
      "8c6b54ef02deecd577fecf96251c5ce644ba1532d1b8b658f408ac57c942e773"

  /**
   * The root field is named "data" and typed as Mutation, which is where reading of the response
   * tree begins.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun name(): String = "CreateSession"

  override fun document(): String = document

  /**
   * Variable serialization is delegated to SignInInputAdapter, which gets the whole operation and
   * so reaches input through it.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit = SignInInputAdapter.toJson(writer, customScalarAdapters, this)

  /**
   * obj() wraps the data adapter so that the response object is read through it into Data.
   */
  override fun adapter(): Adapter<CreateSessionMutation.Data> = CreateSessionDataAdapter.obj()

  data class Data(
    val createSession: CreateSession?,
  ) : Mutation.Data

  /**
   * Error and session are both nullable, so callers must check each one; this type does not
   * require exactly one of them to be set.
   */
  data class CreateSession(
    val error: Error?,
    val session: Session?,
  )

  data class Error(
    val code: Int,
    val message: String,
    val details: List<Detail>?,
  )

  data class Session(
    val token: String,
    val user: User,
  )

  data class Detail(
    val message: String,
    val codeAsString: String,
  )

  data class User(
    val id: String,
    val uuid: String,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val emailVerified: Boolean,
    val rewardsPhoneNumber: RewardsPhoneNumber?,
    val braintreeTokenizationKey: String,
    val featureFlags: FeatureFlags,
    val referralCode: String?,
    val phoneNumber: String?,
  )

  data class RewardsPhoneNumber(
    val digits: String?,
    val state: String?,
  )

  data class FeatureFlags(
    val couponsEnabled: Boolean,
    val mobileOrderingEnabled: Boolean,
    val rewardsEnabled: Boolean,
    val sendGridEnabled: Boolean,
    val subsidyEnabled: Boolean,
    val nearbyPopupsEnabled: Boolean,
    val referralsEnabled: Boolean,
  )

  companion object {
    /**
     * The getter builds the string on every access, and ${'$'} emits a literal dollar sign so that
     * $input reaches GraphQL as a variable rather than as a Kotlin template. The selected fields
     * match the data classes above.
     */
    val document: String
      get() =
        "mutation CreateSession(${'$'}input: CreateSession!) { createSession(input: ${'$'}input) { error { code message details { message codeAsString } } session { token user { id uuid email firstName lastName emailVerified rewardsPhoneNumber { digits state } braintreeTokenizationKey featureFlags { couponsEnabled mobileOrderingEnabled rewardsEnabled sendGridEnabled subsidyEnabled nearbyPopupsEnabled referralsEnabled } referralCode phoneNumber } } } }"
  }
}
