/*
 * Builds and shares a goods link, with or without an affiliate reward. Both links are requested at
 * init. copyLink runs a LinkSideEffect, which fills the chosen link into a format read from config
 * and sends it to the copy, popup, Instagram or generic share path. A flow tells the screen
 * whether the user is a link campaign affiliator.
 */
package app.main

import android.content.Intent
import config.ConfigHolder
import app.json.JsonUtils
import app.navigation.CopyText
import app.navigation.DialogRouter
import app.navigation.NavigationRequest
import app.navigation.ResultEvent
import com.meltatec.feature.ably.domain.dto.affiliate.AffiliateRewardLinkMeta
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import screen.ScreenContext
import screen.ScreenViewModel

class GoodsShareViewModel(
    getMyInfoUseCase: GetMyInfoUseCase,
    screenContext: ScreenContext
): ScreenViewModel(screenContext) {

    /**
     * True only when affiliate information exists and its flag is set; null information maps to
     * false.
     */
    val isLinkCampaignAffiliator = getMyInfoUseCase.userStateFlow.map { user ->
        user.affiliateInformation?.isLinkCampaignAffiliator == true
    }

    init {
        // Both links are loaded concurrently when the screen opens.
        super.initSideEffects({ scope: CoroutineScope ->
            scope.launch { loadRewardLink() }
            scope.launch { loadNoRewardLink() }
        })
    }

    fun copyLink(withReward: Boolean, shareType: FilterItem) {
        // Each tap builds a fresh LinkSideEffect carrying that tap's reward choice and share type.
        initSideEffects(
            LinkSideEffect(withReward, shareType),
            alwaysRestart = true
        )
    }

    private inner class LinkSideEffect(val withReward: Boolean, val shareType: FilterItem) :
        suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            val link = getLink(withReward)
            // A missing config instance or a JSON parse failure is caught and gives null, as an
            // absent key does, so the raw link is used.
            val linkFormat = kotlin.runCatching {
                val config = ConfigHolder.instance ?: throw IllegalStateException("no instance")
                config.getJsonElement("share-link-meta")?.let {
                    JsonUtils.fromJson<AffiliateRewardLinkMeta>(it.toString())
                }
            }.getOrNull()?.let {
                if (withReward) it.rewardLinkFormat
                else it.noRewardLinkFormat
            }
            // The delimiter inside the format is replaced by the link; e.g. format "Buy: {L}" with
            // delimiter "{L}" and link "x" gives "Buy: x". A null format leaves the bare link.
            val shareLink = linkFormat?.format?.replace(linkFormat.delimiter, link) ?: link
            when (shareType) {
                FilterItem.TextCopy -> {
                    dispatchAim(CopyText.CopyTextMessage("Share Link", shareLink))
                    // A reward link's toast also asks the user to disclose that the link earns
                    // revenue.
                    if (withReward) {
                        dispatchAim(
                            DialogRouter.CustomToast(
                                "링크를 복사했어요.<br />공유 시 수익성 링크라는 점을 명시해 주세요."
                            )
                        )
                    } else {
                        dispatchAim(
                            DialogRouter.CustomToast("링크가 복사되었습니다")
                        )
                    }
                }
                // Only this branch passes the unformatted link, together with the reward flag.
                FilterItem.SharePopup -> openSharePopup(link, withReward)
                FilterItem.InstargramSharePopup -> {
                    // Targets Instagram's direct share activity by name without a chooser, sending
                    // the formatted link as plain text.
                    dispatchAim(
                        NavigationRequest.ShareIntent(
                            action = Intent.ACTION_SEND,
                            packageName = "com.instagram.android",
                            className = "com.instagram.direct.share.handler.DirectShareHandlerActivity",
                            mimeType = "text/plain",
                            useChooser = false,
                            extraValues = mapOf(Intent.EXTRA_TEXT to shareLink)
                        )
                    )
                }
                FilterItem.LinkAppDeeplink -> {
                    dispatchAim(NavigationRequest.ShareIntent.create(shareLink))
                }
            }
            // Runs after every branch, once the share action has been dispatched.
            dispatchAim(ResultEvent(null))
        }
    }
}
