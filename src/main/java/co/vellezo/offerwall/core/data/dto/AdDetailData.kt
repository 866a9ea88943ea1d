/*
 * Holds one ad's detail as decoded by kotlinx.serialization and converts it into the AOAdDetail
 * entity. toEntity takes a reward name and unit from rewardTypes and runs each text field in
 * viewItems through RewardTextFormatter with the reward amount. It then derives boolean flags from
 * the ad type, the completion count and time placeholders, and copies the remaining fields. The
 * two Date fields are @Contextual, so the Json instance that decodes this class needs a Date
 * serializer registered in its serializers module.
 */
package co.vellezo.offerwall.core.data.dto

import co.vellezo.offerwall.core.RewardTextFormatter
import co.vellezo.offerwall.core.data.enums.AdStatusData
import co.vellezo.offerwall.core.data.enums.LandingTypeData
import co.vellezo.offerwall.model.entity.AOAdDetail
import java.util.Date
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be absent from the payload; rewardTypes falls back to a list
 * holding one default RewardTypeData.
 */
@Serializable
internal data class AdDetailData(
    val id: Int,
    val campaignId: Int,
    val reward: Int,
    val viewItems: ViewItemsData,
    val adTypeCode: String? = null,
    val completed: Int = 0,
    val packageName: String? = null,
    val landingType: LandingTypeData = LandingTypeData.EXTERNAL,
    val adStatus: AdStatusData = AdStatusData.NONE,
    @Contextual
    val nextParticipateTime: Date? = null,
    @Contextual
    val delayCompleteTime: Date? = null,
    val rewardTypes: List<RewardTypeData> = listOf(RewardTypeData()),
    val adDetailVideo: AdDetailVideoData? = null,
) {
    fun toEntity(): AOAdDetail {
        // Name and unit come from whichever entry getRewardTypeData returns for rewardTypes.
        val rewardTypeData = getRewardTypeData(rewardTypes)
        val rewardName = rewardTypeData.name
        val rewardUnit = rewardTypeData.unit
        // The match is case-sensitive, so "CPI_X" gives true while "cpi" or a null code gives
        // false.
        val isCpi = adTypeCode?.startsWith("CPI") ?: false
        // Any positive count counts as done: 0 gives false, 1 or 3 gives true.
        val isCompleted = completed > 0
        val formattedTitle = RewardTextFormatter.formatReward(viewItems.title, reward, rewardName, rewardUnit)
        // A null callToAction becomes "", which makes both placeholder checks below false.
        val formattedCallToAction = viewItems.callToAction?.let {
            RewardTextFormatter.formatReward(it, reward, rewardName, rewardUnit)
        }.orEmpty()
        val formattedSubtitle = viewItems.subtitle?.let {
            RewardTextFormatter.formatReward(it, reward, rewardName, rewardUnit)
        }.orEmpty()
        val formattedEventNotice = RewardTextFormatter.formatReward(viewItems.eventNotice, reward, rewardName, rewardUnit)
        // Unlike subtitle and callToAction, a missing noticeDetail stays null instead of becoming
        // "".
        val formattedNoticeDetail = viewItems.noticeDetail?.let {
            RewardTextFormatter.formatReward(it, reward, rewardName, rewardUnit)
        }
        // The call-to-action text may carry time placeholders that are filled in later
        val containIsNextParticipateTime =
            nextParticipateTime != null && formattedCallToAction.contains("{NEXT_PARTICIPATE_TIME}")
        // Checked on the formatted text, so the flag is true only when a date is present and the
        // placeholder remains after formatting.
        val containIsDelayCompleteTime =
            delayCompleteTime != null && formattedCallToAction.contains("{DELAY_COMPLETE_TIME}")
        return AOAdDetail(
            id = id,
            campaignId = campaignId,
            reward = reward,
            rewardName = rewardName,
            isNextParticipate = containIsNextParticipateTime,
            nextParticipateTime = nextParticipateTime,
            isDelayCompleted = containIsDelayCompleteTime,
            delayCompleteTime = delayCompleteTime,
            isCpiAd = isCpi,
            isCompleted = isCompleted,
            packageName = packageName.orEmpty(),
            landingType = landingType.toEntity(),
            adStatus = adStatus.toEntity(),
            titleBar = viewItems.titleBar,
            title = formattedTitle,
            subtitle = formattedSubtitle,
            image = viewItems.image,
            callToAction = formattedCallToAction,
            callToActionEnabled = viewItems.callToActionEnabled,
            eventNotice = formattedEventNotice,
            eventNoticeImage = viewItems.eventNoticeImage,
            eventNoticeDarkImage = viewItems.eventNoticeDarkImage,
            noticeDetail = formattedNoticeDetail,
            videoUrl = adDetailVideo?.url,
            videoOrientation = adDetailVideo?.orientation?.toEntity(),
            videoRatio = adDetailVideo?.aspectRatio,
            callToActionEnableDelayTime = adDetailVideo?.callToActionEnableWaitTime,
        )
    }
}
