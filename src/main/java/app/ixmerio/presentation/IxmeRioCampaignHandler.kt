/*
 * Bridges the IxmeRio player SDK to the app for one campaign key. On creation it loads the meta
 * and share scheme, enters the campaign for logged-in users, and sets the SDK user again whenever
 * the user's sno changes. SDK callbacks send deeplinks, coupon downloads and analytics through
 * delegates that share one coroutine scope. onReceivedCommand stores the context and the ended
 * flag, which the user collector and the player_close handling read later. A non-preview player
 * close cancels the shared scope.
 */
package app.ixmerio.presentation

import android.content.Context
import app.activity.IntentLauncher
import app.analytics8.CampaignEventTracker
import app.flow2.ContextHolder
import coupon.download.CouponDownloadHandler
import app.navigation.NavigationRequest
import app.ixmerio.PlayerType
import app.ixmerio.config.FetchCategoriesLambda
import app.ixmerio.config.IxmeRioCategoryNotifier
import app.ixmerio.repository.IxmeRioRepository
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.IxmeRioHandler
import cloud.ixmerio.sdk.IxmeRioHandlerCallback
import cloud.ixmerio.sdk.IxmeRioLog
import cloud.ixmerio.sdk.IxmeRioPlayerData
import cloud.ixmerio.sdk.common.IxmeRioCommonUser
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ixmerio_player.domain.entity.IxmeRioMeta
import com.garlatec.android.util.exception.ResponseException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber
import user.UserSession
import java.lang.ref.WeakReference

class IxmeRioCampaignHandler @AssistedInject constructor(
    @Assisted private val campaignKey: String,
    private val userRepository: UserSession,
    private val ixmeRioRepository: IxmeRioRepository,
    analyticsDelegateFactory: CampaignEventTracker.TrackerFactory,
    couponDelegateFactory: CouponDownloadHandler.Factory,
    categoryNotificationDelegateFactory: IxmeRioCategoryNotifier.Factory,
    coroutineDelegate: ContextHolder
) : IxmeRioHandler() {
    /**
     * Passed to the coupon and category delegates, so cancelling it also cancels any jobs they
     * launch in it.
     */
    private val scope = CoroutineScope(coroutineDelegate.primaryContext)
    private val analyticsDelegate = analyticsDelegateFactory.create(campaignKey, PlayerType.DEFAULT)
    private val couponDelegate = couponDelegateFactory.create(scope)
    private val categoryNotificationDelegate = categoryNotificationDelegateFactory.create(scope)
    /**
     * Held weakly, so it does not keep the context reachable; each command sets it, and a user
     * change reads it.
     */
    private var contextRef: WeakReference<Context>? = null
    private var playerJob: Job? = null
    private var ixmeRioMeta: IxmeRioMeta? = null
    /**
     * Set by ON_CAMPAIGN_ENDED; when the player closes, it triggers the meta landing deeplink.
     */
    private var campaignEnded: Boolean = false

    init {
        scope.launch {
            val metaResponse = try {
                ixmeRioRepository.getMeta(campaignKey)
            } catch (e: ResponseException) {
                Timber.e(e)
                null
            }
            // Falls back to a fixed share link when the meta fails to load or has no share link.
            IxmeRio.setShareScheme(metaResponse?.shareLink ?: "https://m.shop.example/")
            ixmeRioMeta = metaResponse

            // Any exception from entering the campaign is logged and swallowed.
            if (userRepository.isLoggedIn()) try {
                ixmeRioRepository.enterCampaign(campaignKey)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
        // Kept so that DESTROYED can stop user tracking while the rest of the scope keeps running.
        playerJob = scope.launch {
            // Only changes of sno reach the collector, and the first value always does.
            userRepository.stateFlow.distinctUntilChangedBy { it.sno }
                .collect(UserChangeCollector(this@IxmeRioCampaignHandler))
        }
    }

    override fun handleNavigation(context: Context, url: String) {
        IntentLauncher.launchEffect(context, NavigationRequest.DeeplinkFactory.create(url))
    }

    override fun handleCustomAction(
        context: Context,
        id: String,
        type: String,
        payload: JSONObject,
        callback: IxmeRioHandlerCallback
    ) {
        // Other action types are ignored; a logged-out user is sent to sign-in, and the callback
        // is not passed on.
        if (type == "COUPON") {
            if (!userRepository.isLoggedIn()) {
                IntentLauncher.launchEffect(context, NavigationRequest.DeeplinkFactory.create("shopapp://sign"))
                return
            }
            couponDelegate.downloadCoupon(context, payload, callback)
        }
    }

    override fun onCampaignInfo(campaignInfo: JSONObject) {
        try {
            val title = campaignInfo.getString("title")
            // The campaign title becomes the tracker's param state; a missing title is logged and
            // leaves that state unchanged.
            analyticsDelegate.paramsState.value = title
        } catch (e: JSONException) {
            Timber.e(e)
        }
    }

    override fun onChangedPlayerStatus(
        isPipMode: Boolean,
        playerLifecycle: IxmeRio.PlayerLifecycle
    ) {
        when (playerLifecycle) {
            // Only DESTROYED acts, stopping the user collector; every other state and PiP change
            // is ignored.
            IxmeRio.PlayerLifecycle.DESTROYED -> {
                playerJob?.cancel()
                playerJob = null
            }

            else -> {}
        }
    }

    override fun onEvent(context: Context, data: IxmeRioLog.Data) {
        val name = data.name
        val feature = data.feature
        val map = data.parameter ?: emptyMap()
        analyticsDelegate.trackEvent(name, feature, map)

        when {
            // Categories are fetched on player start, and only for logged-in users.
            name == "player_start" && feature == "action" -> {
                if (userRepository.isLoggedIn()) {
                    scope.launch {
                        FetchCategoriesLambda(categoryNotificationDelegate)()
                    }
                }
            }

            name == "player_close" && feature == "action" -> {
                // Closing a preview skips the landing redirect, the notification and the scope
                // cancel.
                if (data.parameter?.get("type") == "preview") return
                scope.launch {
                    // Redirects only if ON_CAMPAIGN_ENDED arrived and the meta has a landing
                    // deeplink.
                    if (campaignEnded) {
                        ixmeRioMeta?.landingDeeplink?.let { link ->
                            IntentLauncher.launchEffect(context, NavigationRequest.DeeplinkFactory.create(link))
                        }
                    }
                    categoryNotificationDelegate.showNotification(context)
                    // Cancels the shared scope after the notification call, which ends the user
                    // collector and any other jobs; coroutines launched on it later will not run
                    // their bodies.
                    scope.cancel()
                }
            }
        }
    }

    override fun onReceivedCommand(context: Context, command: String, data: JSONObject) {
        contextRef = WeakReference(context)
        when (command) {
            "ON_CAMPAIGN_ENDED" -> {
                campaignEnded = true
            }

            "LOGIN_REQUIRED" -> {
                IntentLauncher.launchEffect(context, NavigationRequest.DeeplinkFactory.create("shopapp://sign"))
            }
        }
    }

    private inner class UserChangeCollector(
        private val handler: IxmeRioCampaignHandler
    ) : FlowCollector<User> {
        /**
         * Anonymous users reset the SDK user, and others are set by sno; the campaign then plays
         * again for the new user if a context is still held.
         */
        override suspend fun emit(value: User) {
            if (value.isAnonymous) {
                IxmeRio.resetUser()
            } else {
                IxmeRio.setUser(IxmeRioCommonUser(value.sno))
            }

            // Nothing plays until some command has stored a context.
            val context = handler.contextRef?.get()
            if (context != null) {
                IxmeRio.play(context, IxmeRioPlayerData(handler.campaignKey))
            }
        }
    }

    @AssistedFactory
    interface CampaignHandlerFactory {
        fun create(campaignKey: String): IxmeRioCampaignHandler
    }
}
