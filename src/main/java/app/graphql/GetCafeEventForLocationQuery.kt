package app.graphql

import app.graphql.adapter2.CafeInputAdapter
import app.graphql.adapter2.EventQueryAdapter
import b3.g_2
import x2.b_2
import x2.c0_2
import x2.d_2
import x2.g0_2
import x2.q_2

/**
 * Query sent with input as its variables. The reply is read into Data, whose property names match
 * the fields selected in getDocument.
 */
public data class GetCafeEventForLocationQuery(
  public val input: app.input.GetCafeEventForLocation,
) : g0_2<GetCafeEventForLocationQuery.Data> {
  override fun a(writer: g_2, customScalarAdapters: q_2) {
    CafeInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun b(): b_2<Data> = d_2.d(EventQueryAdapter)

  override fun c(): String = "6696e5175def0a17cd68d5a71fa2b763ab897456b216023a18798a144baf2ccf"

  /**
   * d() returns getDocument(), so the query text is kept in one place only.
   */
  override fun d(): String = getDocument()

  override fun name(): String = "GetCafeEventForLocation"

  public companion object {
    /**
     * Only the cafe event id and the error fields are selected. A field added here also needs a
     * matching property in the classes below.
     */
    public fun getDocument(): String = "query GetCafeEventForLocation(\$input: GetCafeEventForLocation!) { getCafeEventForLocation(input: \$input) { cafeEvent { id } error { code message details { codeAsString message } } } }"
  }

  public data class Data(
    public val getCafeEventForLocation: GetCafeEventForLocation?,
  ) : c0_2.a_2

  /**
   * cafeEvent and error are both nullable, and nothing here makes exactly one of them present, so
   * callers check each.
   */
  public data class GetCafeEventForLocation(
    public val cafeEvent: CafeEvent?,
    public val error: Error?,
  )

  public data class CafeEvent(
    public val id: String,
  )

  public data class Error(
    public val code: Int,
    public val message: String,
    public val details: List<Detail>?,
  )

  public data class Detail(
    public val codeAsString: String,
    public val message: String,
  )
}
