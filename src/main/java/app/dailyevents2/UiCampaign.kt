/*
 * Wraps one campaign's id, content and optional style as a CAMPAIGN_BANNER item in the daily
 * events list, compared by value.
 */
package app.dailyevents2

import app.dailyevents2.DailyEventItem.ItemType

class UiCampaign(
    val campaignId: Long,
    val campaignContent: UiCampaignContent,
    val style: UiCampaignStyle?,
) : DailyEventItem {

    override val itemType: ItemType
        get() = ItemType.CAMPAIGN_BANNER

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UiCampaign

        if (campaignId != other.campaignId) return false
        if (campaignContent != other.campaignContent) return false
        // A null style equals only another null style, and in hashCode it contributes 0.
        if (style != other.style) return false

        return true
    }

    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + campaignContent.hashCode()
        result = 31 * result + (style?.hashCode() ?: 0)
        return result
    }
}
