package app.input

/**
 * The flag is looked up by its name alone.
 */
data class GetFeatureFlag(
  val name: String
)
