package app.main

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import androidx.lifecycle.SavedStateHandle
import app.navigation.CopyText
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import app.json.JsonUtils
import com.meltatec.feature.ably.domain.dto.affiliate.AffiliateRewardLinkMeta
import com.meltatec.feature.ably.domain.dto.promotion.PromotionAffiliateReferralReward
import com.meltatec.util.entity.logging.plus
import config.ConfigHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext
import screen.ScreenViewModel

/**
 * View model of the goods share sheet (ActionStyle.GOODS_SHARE). Its arguments are those of the
 * share request: goods_sno, url, reward (the expected affiliate reward), REFERRAL_REWARD,
 * IS_BY_SCREENSHOT and logging_analytics.
 */
class BannerViewModel(
    handle: SavedStateHandle,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {

    /** The share targets of the sheet's icon row, in the row's order. */
    enum class FilterItem { LINK, KAKAO, INSTAGRAM, MORE }

    val goodsSno: Long = handle.get<Long>("goods_sno") ?: -1L

    /** The link that is shared; the share requests from the web bridge carry none. */
    private val url: String? = handle.get<String>("url")

    /** The expected reward of sharing the goods; 0 when the goods pays none. */
    val goodsCount: Int = handle.get<Int>("reward") ?: 0

    val affiliateReferralReward: PromotionAffiliateReferralReward? = handle.get("REFERRAL_REWARD")

    val isAfterScreenCapture: Boolean = handle.get<Boolean>("IS_BY_SCREENSHOT") == true

    @Suppress("UNCHECKED_CAST")
    val loggingParams: Map<String, Any?> =
        (handle.get<Any?>("logging_analytics") as? Map<String, Any?>) ?: emptyMap()

    /** The AI share-text banner belongs to goods that pay a reward. */
    val aiContentActive: StateFlow<Boolean> = MutableStateFlow(goodsCount > 0).asStateFlow()

    /**
     * Shares the goods link to [type] the way the app's other share sheet does (ShareTypeClickHandler):
     * the link, in the format of the card it was picked from ([shareLink]), is copied, sent to one app,
     * or offered to the system chooser; then the sheet closes. Nothing is logged or shared without a link.
     */
    fun onClickShareType(type: FilterItem, withReward: Boolean) {
        val link = shareLink(url ?: return, withReward)
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_SHARE_TYPE,
            flags = 103,
            params = loggingParams + mapOf(AnalyticsParam.SHARE_TYPE.toPair(type.name))
        )
        when (type) {
            FilterItem.LINK -> emit(CopyText.CopyTextMessage("ABLY_SHARED_DATA", link))
            FilterItem.KAKAO -> emit(sendTo("com.kakao.talk", null, link))
            FilterItem.INSTAGRAM -> emit(
                sendTo("com.instagram.android", "com.instagram.direct.share.handler.DirectShareHandlerActivity", link)
            )
            FilterItem.MORE -> emit(NavigationRequest.shareText(link))
        }
        emit(ResultEvent(null))
    }

    /**
     * [link] as GoodsShareViewModel shares it: the remote config "share-link-meta" format of the reward
     * or no-reward card, every delimiter replaced by the link; any failure reading or parsing the config,
     * or no format, gives the plain link.
     */
    private fun shareLink(link: String, withReward: Boolean): String {
        val linkFormat = kotlin.runCatching {
            val config = ConfigHolder.instance ?: throw IllegalStateException("no instance")
            config.getFeatureValue("share-link-meta")?.let {
                JsonUtils.fromJson<AffiliateRewardLinkMeta>(it.toString())
            }
        }.getOrNull()?.let {
            if (withReward) it.rewardLinkFormat
            else it.noRewardLinkFormat
        }
        return linkFormat?.format?.replace(linkFormat.delimiter, link) ?: link
    }

    private fun sendTo(packageName: String, className: String?, text: String) = NavigationRequest(
        action = "android.intent.action.SEND",
        packageName = packageName,
        className = className,
        mimeType = "text/plain",
        showChooser = false,
        extras = mapOf("android.intent.extra.TEXT" to text)
    )

    /** Opens the referral reward's page; [text] is the banner's shown text, logged as TEXT. */
    fun onClickReferralBanner(text: String) {
        val deeplink = affiliateReferralReward?.deeplink ?: return
        screenContext.tracker.track(
            AnalyticsEvent.CLICK_SHORT_BANNER,
            params = mapOf(AnalyticsParam.TEXT.pairWith(text))
        )
        emit(NavigationRequest.fromDeeplink(deeplink))
    }

    /** Opens the AI share-text draft of the goods, then closes the sheet. */
    fun onClickAiContentBanner() {
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.CLICK_SHORT_BANNER,
            params = mapOf(
                AnalyticsParam.BANNER_NAME.pairWith("AI로 공유 문구 작성하기"),
                AnalyticsParam.GOODS_SNO.pairWith(goodsSno.toString()),
            ) + loggingParams
        )
        emit(
            NavigationRequest.fromDeeplink(
                "shopapp://webview?title_bar=false&url=/affiliate/ai-content-draft/goods/$goodsSno/loading"
            )
        )
        emit(ResultEvent(null))
    }
}
