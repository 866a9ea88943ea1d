/*
 * Shares a goods item through Kakao link, Facebook, Instagram or the system chooser, using the
 * goods number and url read from saved state. showShareModal logs the modal view and stores
 * analytics parameters, and every later share click adds them to its event. A share that launches
 * without throwing logs its type and sends a finish effect. Facebook and Instagram open the Play
 * Store page when their app is missing. Kakao fetches a template from the repository and suspends
 * on the SDK callback; on failure it opens the url or shows an error dialog.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import com.meltatec.arch.analytics.extension.toCountRange
import com.meltatec.arch.analytics.logEvent
import com.meltatec.arch.presentation.effect.global.DialogEffect
import com.meltatec.arch.presentation.effect.global.FinishEffect
import com.meltatec.arch.presentation.effect.global.GlobalEffect
import com.meltatec.arch.presentation.viewmodel.BaseViewModel
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.arch.presentation.viewmodel.util.launchCatching
import com.meltatec.feature.ably.domain.dto.goods.GoodsShareTemplate
import com.meltatec.feature.ably.domain.entity.goods.GoodsStandard
import com.meltatec.feature.ably.domain.repository.GoodsDetailRepository
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.util.entity.logging.plus
import com.kakao.sdk.link.LinkClient
import com.kakao.sdk.link.model.LinkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class GoodsShareViewModel(
    savedStateHandle: SavedStateHandle,
    private val goodsDetailRepository: GoodsDetailRepository,
    screenContext: ScreenContext
) : BaseViewModel(screenContext) {

    private enum class ShareType {
        KAKAO, FACEBOOK, INSTAGRAM, MORE
    }

    /**
     * When no goods number was saved, shareToKakao does nothing at all: it does not track and does
     * not dismiss.
     */
    private val goodsSno = savedStateHandle.get<Long>(KEY_GOODS_SNO)
    private val url = savedStateHandle.get<String>(KEY_URL)

    /**
     * Stays null until showShareModal runs; trackShareType merges it into each click event.
     */
    private var extraParams: Map<String, Any?>? = null

    /**
     * Hands the continuation to KakaoLinkCallback, which resumes it with the link result or the
     * SDK error. No cancellation handler is registered, so cancelling the coroutine does not stop
     * the SDK request.
     */
    private suspend fun requestKakaoLink(
        context: Context,
        template: GoodsShareTemplate
    ) = suspendCancellableCoroutine<LinkResult> { continuation ->
        LinkClient.instance.customTemplate(
            context,
            template.templateId,
            template.arguments,
            callback = KakaoLinkCallback(continuation)
        )
    }

    private fun emitDismissEffect() {
        sendAction(FinishEffect())
    }

    /**
     * Appends the package to the store url, e.g. "com.instagram.android" gives
     * ...details?id=com.instagram.android.
     */
    private fun openPlayStore(context: Context, packageName: String) {
        with(context) {
            startActivity(
                Intent(Intent.ACTION_VIEW, "$PLAY_STORE_URL$packageName".toUri())
            )
        }
    }

    /**
     * The type value is the enum name, e.g. "KAKAO", and the position is always "MODAL".
     */
    private fun trackShareType(shareType: ShareType) {
        analytics().logEvent(
            event = AnalyticsEvent.CLICK_SHARE_TYPE,
            customParams = mapOf(
                AnalyticsParam.TYPE.withValue(shareType.toString()),
                AnalyticsParam.POSITION.withValue("MODAL")
            ) + extraParams
        )
    }

    /**
     * A null goods yields an empty map. The review range comes from passing the total review count
     * and 50 to toCountRange.
     */
    fun buildAnalyticsParams(goods: GoodsStandard?) = goods?.run {
        mapOf(
            AnalyticsParam.GOODS_SNO.withValue(sno.toString()),
            AnalyticsParam.GOODS_NAME.withValue(name),
            AnalyticsParam.MARKET_SNO.withValue(market.sno.toString()),
            AnalyticsParam.MARKET_NAME.withValue(market.name),
            AnalyticsParam.MARKET_TYPE.withValue(market.marketType?.name),
            AnalyticsParam.CATEGORY_SNO.withValue(category?.sno?.toString()),
            AnalyticsParam.CATEGORY_NAME.withValue(category?.name),
            AnalyticsParam.STANDARD_CATEGORY_SNO.withValue(standardCategory?.sno?.toString()),
            AnalyticsParam.STANDARD_CATEGORY_NAME.withValue(standardCategory?.name),
            AnalyticsParam.REVIEW_COUNT.withValue(totalReviewCount),
            AnalyticsParam.REVIEW_COUNT_RANGE.withValue(
                totalReviewCount.toCountRange(50)
            )
        )
    } ?: emptyMap()

    fun shareToFacebook(view: View) {
        // startActivity runs first, so tracking and dismissal happen only if the launch did not
        // throw. A missing app skips both and opens the store page instead.
        try {
            val context = view.context
            val intent = Intent(Intent.ACTION_SEND).apply {
                setPackage(FACEBOOK_PACKAGE_NAME)
                type = "text/plain"

                putExtra(Intent.EXTRA_TEXT, url)
            }

            context.startActivity(intent)

            trackShareType(ShareType.FACEBOOK)
            emitDismissEffect()
        } catch (e: ActivityNotFoundException) {
            openPlayStore(view.context, FACEBOOK_PACKAGE_NAME)
        }
    }

    fun shareToInstagram(view: View) {
        try {
            val context = view.context
            val intent = Intent(Intent.ACTION_SEND).apply {
                // Targets one explicit activity inside the Instagram package instead of setting
                // only the package.
                component = ComponentName(
                    INSTAGRAM_PACKAGE_NAME,
                    INSTAGRAM_COMPONENT_NAME
                )
                type = "text/plain"

                putExtra(Intent.EXTRA_TEXT, url)
            }

            context.startActivity(intent)

            trackShareType(ShareType.INSTAGRAM)
            emitDismissEffect()
        } catch (e: ActivityNotFoundException) {
            openPlayStore(view.context, INSTAGRAM_PACKAGE_NAME)
        }
    }

    fun shareToKakao(view: View) {
        // Any throw from the fetch, the SDK request or the activity start goes to
        // exceptionHandler. In that case the click is neither tracked nor dismissed.
        viewModelScope.launchCatching(
            // Falls back to the plain url when the Kakao share fails
            exceptionHandler = { throwable: Throwable ->
                sendAction(
                    if (url != null) {
                        GlobalEffect.fromUrl(url)
                    } else {
                        DialogEffect.ErrorDialogEffect(
                            throwable = throwable,
                            messageId = MessageIds.kakaoShareError
                        )
                    }
                )
            },
            block = {
                goodsSno?.let { sno ->
                    val template = goodsDetailRepository.getShareTemplate(sno)

                    // The SDK request and startActivity both use the view's context, so they run
                    // on the main thread; the template fetch runs before this switch.
                    withContext(Dispatchers.Main) {
                        val context = view.context
                        val linkResult = requestKakaoLink(context, template)

                        view.context.startActivity(linkResult.intent)
                    }

                    // Reached only after the Kakao intent has been started.
                    trackShareType(ShareType.KAKAO)
                    emitDismissEffect()
                }
            }
        )
    }

    /**
     * Unlike the other targets, there is no catch and no store fallback here. The chooser is
     * created with a null title.
     */
    fun shareToMore(view: View) {
        val context = view.context
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, url)
        }

        context.startActivity(Intent.createChooser(intent, null))

        trackShareType(ShareType.MORE)
        emitDismissEffect()
    }

    fun showShareModal(standard: GoodsStandard?) {
        // Replaces any parameters stored by an earlier call, so the share clicks that follow
        // report the goods passed most recently.
        extraParams = buildAnalyticsParams(standard)

        analytics().logEvent(
            event = AnalyticsEvent.VIEW_SHARE_GOODS_MODAL,
            customParams = extraParams
        )
    }

    companion object {
        private const val KEY_GOODS_SNO = "goods_sno"
        private const val KEY_URL = "url"

        private const val FACEBOOK_PACKAGE_NAME = "com.facebook.orca"
        private const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
        private const val INSTAGRAM_COMPONENT_NAME =
            "com.instagram.direct.share.handler.DirectShareHandlerActivity"
        private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="
    }
}
