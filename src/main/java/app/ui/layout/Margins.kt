package app.ui.layout

/**
 * Margins of a list item view, in pixels; each side defaults to 0. Applied with View.setMargins.
 */
data class Margins(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)
