package app.graphql

import app.graphql.adapter2.GetFeatureFlagQueryAdapter
import app.graphql.adapter2.OrderInputAdapter2
import b3.g_2
import x2.b_2
import x2.c0_2
import x2.d_2
import x2.g0_2
import x2.q_2

/**
 * Same shape as the cafe event query: OrderInputAdapter2 writes the input, and
 * GetFeatureFlagQueryAdapter reads the reply.
 */
public data class GetFeatureFlagQuery(
  public val input: app.input.GetFeatureFlag,
) : g0_2<GetFeatureFlagQuery.Data> {
  override fun a(writer: g_2, customScalarAdapters: q_2) {
    OrderInputAdapter2.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<Data> = d_2.d(GetFeatureFlagQueryAdapter)

  override fun c(): String = "a27203a58146dead7f0bec4083d98ccceb587f3488ce85be0083ac817bf9f328"

  override fun d(): String = GetFeatureFlagQueryDocument.getDocument()

  override fun name(): String = "GetFeatureFlag"

  public companion object GetFeatureFlagQueryDocument {
    /**
     * The field order in this query, with error before featureFlag and message before
     * codeAsString, is the same order the properties of GetFeatureFlag and Detail follow below.
     */
    public fun getDocument(): String = "query GetFeatureFlag(\$input: GetFeatureFlag!) { getFeatureFlag(input: \$input) { error { code message details { message codeAsString } } featureFlag { enabled name } } }"
  }

  public data class Data(
    public val getFeatureFlag: GetFeatureFlag?,
  ) : c0_2.a_2

  public data class GetFeatureFlag(
    public val error: Error?,
    public val featureFlag: FeatureFlag?,
  )

  public data class Error(
    public val code: Int,
    public val message: String,
    public val details: List<Detail>?,
  )

  public data class Detail(
    public val message: String,
    public val codeAsString: String,
  )

  /**
   * Present only when the reply includes a flag. A null featureFlag carries no enabled value, so
   * the caller has to pick a default itself.
   */
  public data class FeatureFlag(
    public val enabled: Boolean,
    public val name: String,
  )
}
