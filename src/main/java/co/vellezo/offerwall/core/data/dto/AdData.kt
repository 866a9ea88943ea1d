/*
 * Holds one ad as decoded by kotlinx.serialization and converts it into an AOAd entity. toEntity
 * puts the reward type's name and unit into each text field through formatReward, and converts
 * nested data and enum values through their own toEntity calls. It also adds a small priority
 * offset for each id, kept in the shared AdTargetingUtils.cache, which is written on the first
 * conversion of an id and reused on later ones.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.AdTargetingUtils
import co.vellezo.offerwall.core.formatReward
import co.vellezo.offerwall.core.data.enums.AdStatusData
import co.vellezo.offerwall.core.data.enums.ShowStatusData
import co.vellezo.offerwall.model.entity.AOAd
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date
import java.util.Random

@Serializable
internal data class AdData(
    val id: Int,
    val campaignId: Int,
    val rewardTypeId: Int,
    val tabId: Int,
    val tagIds: List<Int>,
    val title: String,
    val subtitle: String,
    val reward: Int,
    val viewUrl: String,
    val priority: Float,
    val showStatus: ShowStatusData = ShowStatusData.NONE,
    val disableAllList: Int? = 0,
    @Contextual
    val startAt: Date,
    val adTypeCode: String? = null,
    val filters: FiltersData? = null,
    val thumbImage: String,
    val thumbOriginImage: String,
    val timers: TimersData? = null,
    val highlightBadge: HighlightBadgeData? = null,
    val newBadge: Int = 0,
    val rewardText: String,
    val iconImage: String? = null,
    val adStatus: AdStatusData = AdStatusData.NONE,
    @Contextual
    val nextParticipateTime: Date? = null,
    val completed: Int = 0,
    @Contextual
    val delayCompleteTime: Date? = null,
    val callToAction: String,
    val callToActionEnabled: Boolean,
    val wideIconImage: String? = null,
    val adDetailVideo: AdDetailVideoData? = null,
) {
    fun toEntity(rewardType: RewardTypeData): AOAd {
        val rewardTypeName = rewardType.name
        val rewardUnit = rewardType.unit
        val title = title.formatReward(reward, rewardTypeName, rewardUnit)
        val shortTitle = subtitle.formatReward(reward, rewardTypeName, rewardUnit)
        // Keeps only the text after the first reward marker, which drops the amount; for example
        // "Get {REWARD_STR_MARK} now" becomes " now". If the text is blank after formatting, a
        // fixed fallback phrase is used instead.
        val titleForOfferwall = subtitle
            .let { if (it.contains("{REWARD_STR_MARK}")) it.substringAfter("{REWARD_STR_MARK}") else it }
            .formatReward(reward, rewardTypeName, rewardUnit)
            .let { if (it.isBlank()) "이벤트 참여하면" else it }
        // Swaps the reward marker for the unit-only marker before formatting, so formatReward
        // fills in the unit-only form of the reward.
        val rewardTextForList = subtitle
            .replace("{REWARD_STR_MARK}", "{REWARD_STR_UNIT_ONLY_MARK}")
            .formatReward(reward, rewardTypeName, rewardUnit)
        // Removes both time placeholders and every newline after formatting, so the button text is
        // one line; the flags below check the raw text through this.callToAction.
        val callToAction = callToAction
            .formatReward(reward, rewardTypeName, rewardUnit)
            .replace(DELAY_COMPLETE_TIME_STRING, "")
            .replace(NEXT_PARTICIPATE_TIME_STRING, "")
            .replace("\n", "")
        val rewardText = rewardText.formatReward(reward, rewardTypeName, rewardUnit)
        // Small random jitter per ad id, cached so the order stays stable while the SDK runs
        if (!AdTargetingUtils.cache.containsKey(id)) {
            // nextFloat lies in [0, 1), so the offset is under 0.001: a priority of 5.0 becomes
            // less than 5.001, which can only reorder ads whose priorities differ by less than
            // that.
            AdTargetingUtils.cache[id] = Random().nextFloat() / 1000
        }
        val priority = priority + (AdTargetingUtils.cache[id] ?: 0f)
        // A null disableAllList counts as not disabled, only a newBadge of exactly 1 sets the
        // badge, and a null adTypeCode is not CPI.
        return AOAd(
            id = id,
            campaignId = campaignId,
            rewardTypeId = rewardTypeId,
            tabId = tabId,
            tagIds = tagIds,
            title = title,
            subtitle = shortTitle,
            subtitleWithoutReward = titleForOfferwall,
            subtitleWithoutRewardName = rewardTextForList,
            reward = reward,
            rewardName = rewardTypeName,
            rewardUnit = rewardUnit,
            viewUrl = viewUrl,
            priority = priority,
            isAllTabDisabled = (disableAllList ?: 0) > 0,
            startAt = startAt,
            isCpiAd = adTypeCode?.contains("CPI") ?: false,
            thumbImage = thumbImage,
            thumbOriginImage = thumbOriginImage,
            timers = timers?.toEntity(),
            highlightBadge = highlightBadge?.toEntity(),
            isNewBadge = newBadge.equals(1),
            rewardText = rewardText,
            iconImage = iconImage,
            adStatus = adStatus.toEntity(),
            showStatus = showStatus.toEntity(),
            isNextParticipate = nextParticipateTime != null && this.callToAction.contains("{NEXT_PARTICIPATE_TIME}"),
            nextParticipateTime = nextParticipateTime,
            isCompleted = completed > 0,
            isDelayCompleted = delayCompleteTime != null && this.callToAction.contains("{DELAY_COMPLETE_TIME}"),
            delayCompleteTime = delayCompleteTime,
            callToAction = callToAction,
            callToActionEnabled = callToActionEnabled,
            wideIconImage = wideIconImage,
            videoOrientation = adDetailVideo?.orientation?.toEntity(),
        )
    }

    /**
     * These literals must match the ones written inline in the isNextParticipate and
     * isDelayCompleted checks, so a change to one needs the same change to the other.
     */
    companion object {
        private const val NEXT_PARTICIPATE_TIME_STRING = """{NEXT_PARTICIPATE_TIME}"""
        private const val DELAY_COMPLETE_TIME_STRING = """{DELAY_COMPLETE_TIME}"""
    }
}
