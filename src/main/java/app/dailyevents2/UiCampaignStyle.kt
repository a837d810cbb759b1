/*
 * Groups the four Int color values of a campaign banner and compares them by value.
 */
package app.dailyevents2

class UiCampaignStyle(
    val titleTextColor: Int,
    val bodyTextColor: Int,
    val borderColor: Int,
    val fillColor: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check keeps a subclass from ever equaling this class, even with the same
        // four values.
        if (other?.javaClass != javaClass) return false

        other as UiCampaignStyle

        if (titleTextColor != other.titleTextColor) return false
        if (bodyTextColor != other.bodyTextColor) return false
        if (borderColor != other.borderColor) return false
        if (fillColor != other.fillColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from titleTextColor itself and folds in each later value with factor 31; title 1
        // and the rest 0 gives 29791, and large values wrap on Int overflow.
        var result = titleTextColor
        result = 31 * result + bodyTextColor
        result = 31 * result + borderColor
        result = 31 * result + fillColor
        return result
    }

    override fun toString(): String {
        return "UiCampaignStyle(" +
                "titleTextColor=$titleTextColor, " +
                "bodyTextColor=$bodyTextColor, " +
                "borderColor=$borderColor, " +
                "fillColor=$fillColor)"
    }
}
