/*
 * Carries a campaign banner's title, body and image URL and compares instances by those three
 * strings.
 */
package app.dailyevents2

class UiCampaignContent(
    val titleText: String,
    val bodyText: String,
    val imageUrl: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class check makes a subclass unequal to this class even with the same text.
        if (other?.javaClass != javaClass) return false

        other as UiCampaignContent

        if (titleText != other.titleText) return false
        if (bodyText != other.bodyText) return false
        if (imageUrl != other.imageUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash is (titleText hash times 31 plus bodyText hash) times 31 plus imageUrl hash,
        // the same fields equals uses.
        var result = titleText.hashCode()
        result = 31 * result + bodyText.hashCode()
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "UiCampaignContent(" +
                "titleText=$titleText, " +
                "bodyText=$bodyText, " +
                "imageUrl=$imageUrl)"
    }
}
