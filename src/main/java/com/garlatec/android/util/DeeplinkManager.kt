/*
 * Turns navigation requests and shared links into started screens. handleAlert sends VIEW requests
 * with an ably uri through handleAblyUri, and routes every other request through
 * resolveScreenDeeplink and handleEffect. handleAblyUri and handleShare both build their request
 * with resolveUri, which rewrites the link, converts it to a request, maps it through
 * resolveScreenDeeplink and repeats for nested ably links. resolveScreenDeeplink maps older intent
 * actions onto screen routes, several of them only in an experiment's variant B. Every link string
 * that resolveUri sees is also pushed to deeplinkFlow.
 */
package com.garlatec.android.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import app.account.AccountRepository
import app.activity.AppUpdateManager
import app.activity.ToastPresenter
import app.activity.handleEffect
import app.activity.startActivity
import config.ConfigHolder
import app.coroutine.cartWebIntent
import app.deeplink2.DeeplinkCallback
import app.deeplink2.OverviewUriLambda
import app.deeplink5.DeepLinkRouter
import app.dialog.actions.ActivityEffectHandler
import androidx.appcompat.app.AppCompatActivity as HostActivity
import app.intent.action.IntentAction
import app.intent.action.PageRoute
import app.json.JsonUtils
import app.linking.LinkData
import logging.ErrorLogger
import app.navigation.NavigationRequest
import app.navigation2.flattenMap
import app.navigation2.screenRoute
import app.repository.SettingsRepository
import app.util2.toBundleOf
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.meltatec.feature.commerce.domain.entity.goods.GoodsFirstRendering
import com.garlatec.android.R
import com.google.gson.reflect.TypeToken
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Deeplink 요청을 처리할 매니저
 */
class DeeplinkManager(
    private val tokenRepository: AccountRepository,
    internal val configRepository: SettingsRepository
) : ActivityEffectHandler {

    // 처리 요청된 링크를 전달하는 flow
    private val deeplinkFlow = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * Non-VIEW requests, and VIEW requests without a HostActivity or a data uri, are resolved and
     * run directly; an ably uri that handleAblyUri accepts ends there, and one it declines falls
     * through to the same direct path.
     */
    override suspend fun handleAlert(activity: Activity, request: NavigationRequest) {
        when (request.action?.toString()) {
            "android.intent.action.VIEW" -> {
                // The safe cast gives null for activities that are not HostActivity, and those
                // skip handleAblyUri entirely.
                val hostActivity = activity as? HostActivity
                val uri = request.dataUri
                if (hostActivity == null || uri == null) {
                    val resolvedRequest = resolveScreenDeeplink(request)
                    resolvedRequest.handleEffect(activity, transitionOptions(resolvedRequest, activity))
                    return
                }
                // handleAblyUri returns true once it has either started an intent or begun the
                // update check, so only a declined uri reaches the code below.
                val success = handleAblyUri(hostActivity, Uri.parse(uri), request.extras)
                if (success)
                    return
                val resolvedRequest = resolveScreenDeeplink(request)
                resolvedRequest.handleEffect(activity, transitionOptions(resolvedRequest, activity))
            }
            else -> {
                val resolvedRequest = resolveScreenDeeplink(request)
                resolvedRequest.handleEffect(activity, transitionOptions(resolvedRequest, activity))
            }
        }
    }

    /**
     * With needLogin true the token check is skipped and the splash route is always taken;
     * otherwise the resolved intent starts at once only when a token exists.
     */
    override suspend fun handleShare(activity: Activity, linkData: LinkData, bundle: Bundle?, needLogin: Boolean) {
        val request = resolveUri(linkData)
        val intent = request?.toIntent(activity)

        if (!needLogin) {
            // A token counts as missing only when both the viewState and the preferences flows
            // emit empty values; first() suspends until each has emitted.
            val noToken = withContext(EmptyCoroutineContext) {
                tokenRepository.viewState.first().isEmpty() && tokenRepository.preferences.first().isEmpty()
            }
            if (noToken) {
                // The warning is only logged, and control then continues to the splash route.
                ErrorLogger.instance.warn(IllegalStateException("no token"))
            }
            if (!noToken) {
                // When resolution failed nothing is started, but the method still returns without
                // the splash fallback.
                if (request != null && intent != null) {
                    intent.startActivity(activity, transitionOptions(request, activity))
                }
                return
            }
        }

        // needLogin 이거나 토큰이 없으면 스플래시를 거쳐 진입한다.
        val shared = Intent("com.meltatec.intent.action.SPLASH").apply {
            `package` = activity.packageName
            if (bundle != null) putExtras(bundle)
            // The resolved intent is passed as EXTRA_INTENT and is null when resolution failed.
            putExtra(Intent.EXTRA_INTENT, intent)
            // NEW_TASK combined with CLEAR_TASK replaces the whole current task with the splash
            // activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        shared.startActivity(
            activity, ActivityOptionsCompat.makeCustomAnimation(
                activity, android.R.anim.fade_in, R.anim.no_animation
            )
        )
    }

    /**
     * uri 를 처리하는 함수
     */
    private suspend fun handleAblyUri(host: HostActivity, uri: Uri, params: Map<String, Any?>?): Boolean {
        // Only ably-scheme uris are handled here; the ACTION host returns false so the caller
        // sends it through resolveScreenDeeplink instead.
        if (uri.scheme != "ably" || uri.host == DeepLinkType.ACTION.route.host)
            return false

        val router = DeepLinkRouter(uri)
        // The router itself is the LinkData handed to resolveUri.
        val request = resolveUri(router)
        val intent = request?.toIntent(host)

        // A null request and an intent that cannot be built both lead to the update check rather
        // than an error.
        if (request == null || intent == null) {
            updateAppIfNoHandler(host, uri)
        } else {
            // The caller's extras are added after resolution, and putExtras replaces values with
            // the same key.
            params?.toBundleOf()?.let { bundle ->
                intent.putExtras(bundle)
            }
            intent.startActivity(host, transitionOptions(request, host))
        }

        // True is returned even after the update check, so the caller does not route this uri a
        // second time.
        return true
    }

    /**
     * Resolution repeats until the result is no longer a VIEW request for an ably uri, and each
     * pass emits its link to deeplinkFlow.
     */
    private suspend fun resolveUri(linkData: LinkData): NavigationRequest? {
        // tryEmit never suspends and its result is ignored; with no subscribers the value is
        // discarded, and it is also lost when the single extra buffer slot is full.
        deeplinkFlow.tryEmit(linkData.toString())
        // The link is rewritten first: the best-goods home link goes to ranking when the ranking
        // tab is configured, the overview screen link to the main overview.
        val uri: Uri = withContext(Dispatchers.IO, OverviewUriLambda(this, linkData))
        val router = DeepLinkRouter(uri)
        val logger = ErrorLogger.instance
        logger.debug("Activate default Scheme : ".plus(router.type?.name))
        // The flag passed to toNavigationRequest is true only when experiment EXP1795 is in
        // variant B; a missing experiment manager counts as false.
        val request = router.toNavigationRequest(ConfigHolder.experimentManager?.getExperiment("EXP1795")?.value == "B")
        // Null tells handleAblyUri to start the update check and tells handleShare to start
        // nothing directly.
        if(request == null) {
            return null
        }
        val resolvedRequest = resolveScreenDeeplink(request)
        val resolvedUri = resolvedRequest.dataUri?.let { Uri.parse(it) }
        return if (resolvedRequest.action?.toString() == "android.intent.action.VIEW" && resolvedUri != null && resolvedUri.scheme == "ably") {
            resolveUri(DeepLinkRouter(resolvedUri))
        } else {
            resolvedRequest
        }
    }

    /**
     * Only ActivityNotFoundException is caught, and it produces an error log and a toast.
     */
    private fun updateAppIfNoHandler(host: HostActivity, uri: Uri) {
        try {
            val appUpdateManager = AppUpdateManager(host)
            appUpdateManager.checkForUpdate(
                DeeplinkCallback(
                    host,
                    uri.toString(),
                    appUpdateManager,
                )
            )
        } catch (e: ActivityNotFoundException) {
            // 처리되지 않은 액션입니다.
            ErrorLogger.instance.error(e)
            ToastPresenter(host).showToast(R.string.error_title)
        }
    }

    companion object {

        /**
         * Only SIGN and SEARCH_TODAY get a slide-up enter and fade-out exit animation; every other
         * action gets null.
         */
        private fun transitionOptions(request: NavigationRequest, activity: Activity): ActivityOptionsCompat? {
            return when (request.action?.toString()) {
                "com.meltatec.intent.action.SIGN", "com.meltatec.intent.action.SEARCH_TODAY" -> ActivityOptionsCompat.makeCustomAnimation(
                    activity, R.anim.slide_up, R.anim.fade_out
                )
                else -> null
            }
        }

        /**
         * 딥링크 요청을 화면 경로로 변환한다.
         * SCREEN 진입 시 rn_atomic_screens 에 해당 screen 이 있으면 신규 화면으로 진입한다.
         */
        private fun resolveScreenDeeplink(request: NavigationRequest): NavigationRequest {
            val action = request.action?.toString()
            val params = request.extras
            // COUPON_GOODS_LIST becomes a SCREEN request keeping its data uri, and it returns at
            // once, without this call's SCREEN branch.
            if (action == "com.meltatec.intent.action.COUPON_GOODS_LIST") {
                // The right-hand map of plus wins, so an existing screen_name is overwritten.
                val updatedParams = (params ?: emptyMap()) + mapOf("screen_name" to "COUPON_GOODS_LIST")
                return NavigationRequest(
                    action = "com.meltatec.intent.action.SCREEN",
                    dataUri = request.dataUri,
                    extras = updatedParams
                )
            } else if (action == "com.meltatec.intent.action.CART") {
                // Every cart deep link becomes the same cart web request tagged DEEPLINK, and its
                // extras and uri are dropped.
                return NavigationRequest.cartWebIntent("DEEPLINK")
            } else if (action == "com.meltatec.intent.action.SCREEN") {
                val screenName = params?.get("screen_name")
                // Unlike the experiment checks in the other branches, a missing experiment manager
                // throws here instead of counting as no match.
                val experimentManager = ConfigHolder.experimentManager ?: throw IllegalStateException("no instance")
                val atomicScreens = experimentManager.getFeatureString("rn_atomic_screens")
                // The feature string is read as a JSON list of strings; a missing or unparsable
                // value gives null and leaves the request unchanged.
                val screens = atomicScreens?.let {
                    runCatching {
                        val type = object : TypeToken<List<String>>() {}.type
                        JsonUtils.fromJsonString(it, type)
                    }.getOrNull() as List<String>?
                }
                // Example: with rn_atomic_screens ["EVENT"] and screen_name "EVENT" the request
                // goes to PageRoute.Screens, while any other screen_name keeps the original
                // request.
                if (screens?.contains(screenName) == true) {
                    return screenRoute(page = PageRoute.Screens, params = params?.flattenMap() ?: emptyMap())
                }
            } else if (action == "com.meltatec.intent.action.SETTING") {
                // These actions map one to one onto pages, with only the UNMANAGED extra removed.
                return screenRoute(page = PageRoute.Setting, params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.MY_INFORMATION") {
                return screenRoute(page = PageRoute.MyInfo, params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.ADDRESS_LIST") {
                return screenRoute(page = PageRoute.AddressList, params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.ALARM_CONTROL") {
                return screenRoute(page = PageRoute.AlarmSetting, params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.LABORATORY") {
                return screenRoute(page = PageRoute.Laboratory, params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.MARKET") {
                // market_sno is passed on its own as a string and also stays in the filtered
                // params.
                return screenRoute(page = PageRoute.MarketHome, marketSno = params?.get("market_sno")?.toString(), params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.RECENTLY_VIEWED_GOODS") {
                return screenRoute(page = PageRoute.RecentlyViewedGoods, params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.MY_PERSONALIZATION") {
                return screenRoute(page = PageRoute.MyPersonalization, params = filterParams(request))
            } else if (action == "com.meltatec.intent.action.SEARCH") {
                // Search goes to SearchHelper only in EXP1592 variant B; otherwise it reaches the
                // final return unchanged.
                val exp1592 = ConfigHolder.experimentManager?.getExperiment("EXP1592")?.value
                if (exp1592 == "B") {
                    return screenRoute(page = PageRoute.SearchHelper, params = params?.flattenMap() ?: emptyMap())
                }
            } else if (action == "com.meltatec.intent.action.GOODS") {
                val exp1577 = ConfigHolder.experimentManager?.getExperiment("EXP1577")?.value
                if (exp1577 == "B") {
                    // goods_sno is renamed to sno, UNMANAGED is dropped, a GoodsFirstRendering is
                    // flattened into separate keys, and every other key passes through.
                    val updatedParams = buildMap<String, Any?> {
                        params?.let {
                            for ((key, value) in it) {
                                when (key) {
                                    "goods_sno" -> put("sno", value)
                                    "UNMANAGED" -> continue
                                    "first_page_rendering" -> {
                                        (value as? GoodsFirstRendering)?.let { rendering ->
                                            rendering.coverImage?.let { put("cover_image", it) }
                                            rendering.marketName?.let { put("market_name", it) }
                                            rendering.marketImage?.let { put("market_image", it) }
                                            rendering.goodsName?.let { put("goods_name", it) }
                                            put("discount_rate", rendering.discountRate)
                                            // Both prices are stored as Long through toLong().
                                            rendering.originalPrice?.let { put("original_price", it.toLong()) }
                                            rendering.price?.let { put("price", it.toLong()) }
                                        }
                                    }
                                    else -> put(key, value)
                                }
                            }
                        }
                    }
                    // The id comes from the original goods_sno as a string and is null when that
                    // key is absent.
                    return screenRoute(page = PageRoute.GoodsDetail, id = params?.get("goods_sno")?.toString(), params = updatedParams)
                }
            } else if (action == IntentAction.CalvaNoStoryViewer.toString()) {
                // The story viewer route likewise needs EXP1946 variant B.
                val exp1946 = ConfigHolder.experimentManager?.getExperiment("EXP1946")?.value
                if (exp1946 == "B") {
                    return screenRoute(page = PageRoute.CalvaNoStoryViewer, params = params?.flattenMap() ?: emptyMap())
                }
            }
            // Unmatched actions, and gated branches outside variant B, return the same request
            // object unchanged.
            return request
        }

        /**
         * A null extras map gives an empty map; example: {UNMANAGED: x, tab: 1} becomes {tab: 1}.
         */
        private fun filterParams(request: NavigationRequest): Map<String, Any?> {
            return request.extras?.mapNotNull { (k, v) ->
                if (k == "UNMANAGED") null else k to v
            }?.toMap() ?: emptyMap()
        }
    }
}
