/*
 * Routes an incoming link URI to the right in-app action once the activity is resumed. It first
 * hands the link to Airbridge and falls back to its own routing when Airbridge does not take it. A
 * replaying shared flow carries the "handle now" signal from onCreate and onNewIntent to a
 * collector that runs only while the activity is RESUMED. Builder links are resolved to a page URI
 * and then routed like any other link. Action links dispatch to view model state holders, and
 * every other link goes to the share handler before the activity finishes.
 */
package com.garlatec.android.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.AccountRepository
import app.activity.ToastPresenter
import app.config2.ResourceStrings
import app.config2.SuspendingAuthProvider
import app.deeplink5.DeepLinkActionType
import app.deeplink5.DeepLinkRouter
import app.dialog.actions.ActivityEffectHandler
import app.effect3.NoOpStateCallback
import app.flow2.ContextHolder
import app.injection.DeepLinkActivityBase
import app.injection.DeepLinkFailureCallback
import app.injection.DeepLinkSuccessCallback
import app.linking.DeepLink
import app.main.MainScreenViewModel
import app.push.PushOperations
import app.repository.PaymentRepository
import co.ab180.airbridge.Airbridge
import com.meltatec.feature.ably.viewmodel.viewmodel.deeplink.DeepLinkType
import com.garlatec.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lifecycle.ActivityTracker
import timber.log.Timber
import user.UserSession
import widget.WidgetStateStore

/**
 * 딥링크 처리를 위한 Activity
 */
@AndroidEntryPoint
class DeepLinkActivity : DeepLinkActivityBase() {

    @Inject lateinit var provider: ActivityEffectHandler
    @Inject lateinit var pushRepository: PushOperations
    @Inject lateinit var deepLinkRepository: PaymentRepository

    @Inject lateinit var userRepository: UserSession
    @Inject lateinit var resourceProvider: ResourceStrings
    @Inject lateinit var coroutineDelegate: ContextHolder
    @Inject lateinit var suspendingAuthProvider: SuspendingAuthProvider
    @Inject lateinit var tokenRepository: AccountRepository

    /**
     * replay = 1 keeps the signal until the RESUMED collector subscribes. The collector clears it
     * on receipt, so a later return to RESUMED does not re-run link handling for the same
     * intent.
     */
    private val deepLinkChannel = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Supplies campaign tracking, builder-link resolution and the per-action state holders used
     * below.
     */
    private val viewModel by bindViewModel(viewModels<MainScreenViewModel>(), NoOpStateCallback())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first signal is emitted only after the widget auth update completes, so link
        // handling waits for it. This scope is not tied to the lifecycle and is launched before
        // the data check, so it runs even when the activity finishes for lack of data.
        CoroutineScope(coroutineDelegate.primaryContext).launch {
            WidgetStateStore.updateWidgetAuthState()
            deepLinkChannel.tryEmit(Unit)
            handleNotiSno()
        }

        // With no URI there is nothing to route, so the activity finishes before any collector is
        // registered.
        val data = intent.data ?: run {
            finish()
            return
        }

        val deepLinkRouter = DeepLinkRouter(data)
        Timber.d("DeepLink rawLink: $deepLinkRouter")

        lifecycleScope.launch {
            // Collection starts on each entry to RESUMED and is cancelled below it, so a signal
            // emitted earlier waits in the replay cache until the first resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                deepLinkChannel.collect {
                    deepLinkChannel.resetReplayCache()
                    // Airbridge receives the current intent. When it reports no handling, routing
                    // falls back to handleDeepLink without a raw URI.
                    val success = Airbridge.Interface.handleDeeplink(
                        this@DeepLinkActivity.intent,
                        DeepLinkSuccessCallback(this@DeepLinkActivity, deepLinkRouter),
                        DeepLinkFailureCallback(),
                    )
                    if (!success) {
                        Timber.d("DeepLink no airbridge: $deepLinkRouter")
                        handleDeepLink(deepLinkRouter, null)
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Timber.d("DeepLink onNewIntent: ${intent.data}")
        // Only the intent is replaced, and a new signal hands the new intent to
        // Airbridge. The fallback path still uses the router built in onCreate.
        setIntent(intent)
        // With DROP_OLDEST, tryEmit does not fail; a second signal sent before collection replaces
        // the first rather than queuing.
        deepLinkChannel.tryEmit(Unit)
    }

    private suspend fun handleNotiSno() {
        try {
            // An absent extra does nothing; a non-numeric value such as "abc" throws in toLong and
            // is swallowed below.
            intent.getStringExtra("noti_sno")?.let {
                pushRepository.sendNotification(it.toLong())
            }
        } catch (e: NumberFormatException) {
            // A malformed notification id is ignored
        }
    }

    internal suspend fun handleDeepLink(deepLinkRouter: DeepLinkRouter, rawUri: Uri?) {
        sendWebDidToAmplitude(deepLinkRouter.uri)

        val deepLink = DeepLink(deepLinkRouter.uri, rawUri)
        viewModel.trackCampaignParams(deepLink, deepLinkRouter.getParameters())

        // On proceed, both URIs are stored as intent extras, which later reach the share handler
        // through intent.extras.
        val shouldProceed = shouldProceed()
        if (shouldProceed) {
            intent.putExtra("TRACKING_LINK_DATA_URI", deepLinkRouter.uri)
            intent.putExtra("TRACKING_LINK_DATA_RAW_URI", rawUri)
        } else {
            // The event is sent only on the non-proceed path, and only when UTM_SOURCE holds a
            // String.
            val utmSource = deepLink.attributionParameters["UTM_SOURCE"]
            if (utmSource is String) {
                viewModel.sendEvent(deepLink)
            }
        }

        // Any non-String value becomes null, so no utm_source is appended later.
        val utmSource = deepLink.attributionParameters["UTM_SOURCE"] as? String

        if (deepLinkRouter.uri.host == DeepLinkType.BUILDER.target.host) {
            handleBuilderLink(deepLinkRouter, utmSource)
        } else {
            handleActionLink(deepLinkRouter, utmSource)
        }
    }

    private suspend fun sendWebDidToAmplitude(deepLink: Uri) {
        try {
            // Runs only when the link has web_did and a current user with a sno exists. Failures
            // are logged and not rethrown, so routing continues.
            deepLink.getQueryParameter("web_did")?.let { webDeviceId ->
                userRepository.getCurrentUser()?.sno?.let { snoValue ->
                    val secureKey = resourceProvider.getLocalizedName("com.meltatec.analytics.security.amplitude")
                    deepLinkRepository.requestPayment(
                        deviceId = webDeviceId,
                        apiKey = secureKey,
                        userId = snoValue,
                    )
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to send web_did to Amplitude")
        }
    }

    private suspend fun handleBuilderLink(deepLinkRouter: DeepLinkRouter, utmSource: String?) {
        // A null page means the builder link could not be resolved: an error toast is shown and
        // the activity closes.
        val deepLinkPage = viewModel.resolveDeepLink(deepLinkRouter)
        if (deepLinkPage == null) {
            ToastPresenter(this).showToast(R.string.arch_activity_util_handle_error)
            finish()
        } else {
            // The resolved page is routed again as a fresh link, keeping the same utm_source.
            handleActionLink(DeepLinkRouter(Uri.parse(deepLinkPage)), utmSource)
        }
    }

    private suspend fun handleActionLink(deepLinkRouter: DeepLinkRouter, utmSource: String?) {
        // Brackets are percent-encoded before parsing, so "coupon_sno[]=1" becomes
        // "coupon_sno%5B%5D=1". The decoded parameter name still matches the "coupon_sno[]" case
        // below.
        val allowedCharacters = deepLinkRouter.toString().trim().replace("[", "%5B")
            .replace("]", "%5D")
        var actionUri = Uri.parse(allowedCharacters)
        if (utmSource != null) {
            // Adds utm_source so the action handlers see the campaign source. If build returns
            // null, the unmodified URI is kept.
            actionUri = actionUri.buildUpon().appendQueryParameter("utm_source", utmSource).build() ?: actionUri
        }

        if (actionUri.host == DeepLinkType.ACTION.target.host) {
            // The path is compared without its leading slash. An unknown action path finishes the
            // activity without further handling.
            val deepLinkAction = DeepLinkActionType.entries.find {
                it.definition.path == actionUri.path?.removePrefix("/")
            } ?: run {
                finish()
                return
            }

            // Only keys listed in the action's queryKeys are kept, and null queryKeys keeps none.
            // event_sno "12" becomes 12L and "x" becomes null. coupon_sno[] values "1","a","3"
            // become [1, 3]. Any other key keeps its first value as a string.
            val queryMap = mutableMapOf<String, Any?>()
            actionUri.queryParameterNames.forEach { param ->
                if (deepLinkAction.definition.queryKeys?.contains(param) == true) {
                    actionUri.getQueryParameters(param)?.apply {
                        when (param) {
                            "event_sno", "rule_sno" -> queryMap[param] =
                                firstOrNull()?.toLongOrNull()

                            "coupon_sno[]" -> queryMap[param] = mapNotNull { it.toLongOrNull() }.toLongArray()
                            else -> queryMap[param] = firstOrNull()
                        }
                    }
                }
            }

            // Each action receives the rebuilt URI and the filtered map, except NOTIFICATION,
            // which receives only the map.
            when (deepLinkAction) {
                DeepLinkActionType.REDEEM_COUPON -> viewModel.couponRedeemState.handleCouponAction(
                    actionUri,
                    queryMap
                )

                DeepLinkActionType.ISSUE_POINT -> viewModel.pointIssueState.handlePointAction(
                    actionUri,
                    queryMap
                )

                DeepLinkActionType.NOTIFICATION -> viewModel.notificationsState.handleNotificationAction(
                    queryMap
                )
            }
        } else {
            // Links on any other host go to the share handler with the current extras, including
            // the tracking URIs. finishAfter re-evaluates shouldProceed, which may refresh the
            // session a second time.
            provider.handleShare(
                activity = this@DeepLinkActivity,
                link = DeepLinkRouter(actionUri),
                request = intent.extras,
                finishAfter = shouldProceed(),
            )
            finish()
        }
    }

    /**
     * When more than one activity is started, the app is already running, so routing proceeds only
     * if the session refresh returns true; false or null stops it. A lone activity always
     * proceeds.
     */
    private suspend fun shouldProceed(): Boolean =
        if (ActivityTracker.startedActivityCount.get() > 1) {
            tokenRepository.refreshSession() == true
        } else {
            true
        }
}
