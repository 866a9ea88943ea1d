/*
 * Drives the launch splash screen and records how the app was opened. On creation it logs any
 * stored preference error, turns sync off, clears the LikeRegistry entries and starts one
 * coroutine. That coroutine fetches splash image settings, preloads their images and publishes
 * banner states one after another through splashUiState. If no images arrive, or the last image
 * fails, it falls back to a default banner with a skip button. isSplashLoaded becomes true once
 * that coroutine ends by any path, while handleLaunchIntent separately reads the launch Intent
 * from saved state, records an open-app event and starts deep-link resolution.
 */
package app.main

import app.intent.action.IntentAction
import app.ads.AdLoader2
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import analytics.AnalyticsScreen
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import auction.SpeedAuctionPreviewState
import app.goods.carousel.LikeRegistry
import com.meltatec.feature.ably.domain.entity.SplashDisplayType
import com.meltatec.feature.ably.domain.entity.SplashImageInfo
import app.config2.SuspendingAuthProvider
import storage.datastore.DataStorePreferences
import app.deeplink5.DeepLinkRouter
import device.PermissionFlow
import extensions.toMap
import imagecache.ImageDiskCacheHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.linking.DeepLink
import logging.ErrorLogger
import app.navigation.NavigationRequest
import app.repository.LandingRepository
import app.repository.ProfileRepository
import app.repository.SettingsRepository
import app.repository.SyncRepository
import screen.ScreenContext
import screen.ScreenViewModel
import app.tracing.SpanProvider
import tracking.AnalyticsEvents
class CalbeTorRepository(
    private val savedStateHandle: SavedStateHandle,
    private val preferences: DataStorePreferences,
    private val deferredDeepLink: PermissionFlow,
    private val appSession: SuspendingAuthProvider,
    private val configRepository: SettingsRepository,
    private val dynamicIconRepository: ProfileRepository,
    private val trackingLinkRepository: LandingRepository,
    private val calbeTorRepository: AdLoader2,
    private val imageDiskCache: ImageDiskCacheHelper,
    private val garneRixPreviewState: SpeedAuctionPreviewState,
    affiliateRepository: SyncRepository,
    performanceProvider: SpanProvider,
    screenContext: ScreenContext,
) : ScreenViewModel(screenContext) {
    private val performanceTrace = performanceProvider.startSpan("SPLASH")
    /**
     * Starts as EmptyBanner, and the init coroutine replaces it with a skip-less DefaultBanner
     * before any network call.
     */
    private val splashState = MutableStateFlow<BannerContent>(BannerContent.EmptyBanner)
    val splashUiState: StateFlow<BannerContent> = splashState.asStateFlow()
    /**
     * Set to true only in the init coroutine's finally block, so it also flips on timeout, failure
     * or cancellation.
     */
    private val isSplashLoaded = MutableStateFlow(false)
    /**
     * The fallback paths suspend on TrueValueFlow over this flow, so the fallback banner stays
     * until that flow emits.
     */
    private val isSplashVisible = MutableStateFlow(false)
    /**
     * Cleared before each image is shown, so an error value from a previous image does not carry
     * over.
     */
    private val pendingError = MutableStateFlow<Int?>(null)
    private var loadJob: Job? = null


    init {
        DataStorePreferences.ErrorHolder.lastError?.let { ErrorLogger.logError(it) }
        affiliateRepository.setSyncEnabled(false)
        LikeRegistry.entries.clear()

        screenContext.launch {
            try {
                splashState.value = BannerContent.DefaultBanner(showSkipButton = false)

                // Waits at most 5000 ms for the settings; both a timeout (null) and a null result
                // become an empty list through orEmpty.
                val splashImages = withTimeoutOrNull(5000) { configRepository.applySettings() }.orEmpty()

                // With nothing to show, the skip-enabled default banner is published and the
                // coroutine returns early without preloading anything.
                if (splashImages.isEmpty()) {
                    splashState.value = BannerContent.DefaultBanner(showSkipButton = true)
                    TrueValueFlow(isSplashVisible).first()
                    return@launch
                }

                // All downloads start here before the first image is displayed, so later images
                // load while earlier ones are on screen.
                val imageGroups = preloadImages(splashImages)
                // This flag feeds the animated parameter of the branded banners, so animation is
                // on only when exactly one image is configured.
                val defaultImage = splashImages.size == 1
                // Every image is shown in turn; only the last result decides the fallback.
                var success = false
                // Images are shown sequentially because each call suspends. For example, with
                // three images returning false, false and true, success ends as true and no
                // fallback appears.
                splashImages.forEachIndexed { index, info ->
                    success = showSplashImage(index, info, imageGroups[index], defaultImage)
                }

                // The fallback cancels loadJob, hides the splash and publishes the skip-enabled
                // default banner, then waits the same way as the empty case.
                if (!success) {
                    loadJob?.cancel()
                    loadJob = null
                    isSplashVisible.value = false
                    splashState.value = BannerContent.DefaultBanner(showSkipButton = true)
                    TrueValueFlow(isSplashVisible).first()
                }
            } finally {
                // finally also runs when the screen's scope cancels this coroutine.
                isSplashLoaded.value = true
            }
        }
    }

    /**
     * Returns one list per image, in the same order as splashImages: the main image task, plus a
     * logo task only when a logo URL exists. Each task runs in a fresh CoroutineScope rather than
     * the screen's scope.
     */
    private fun preloadImages(splashImages: List<SplashImageInfo>) = splashImages.map { info ->
        listOfNotNull(
            CoroutineScope(screenContext.dispatchers.background()).async {
                imageDiskCache.preloadImage(info.render.imageUrl)
            },
            info.render.logoImageUrl?.let { url ->
                CoroutineScope(screenContext.dispatchers.background()).async {
                    imageDiskCache.preloadImage(url)
                }
            },
        )
    }

    private suspend fun showSplashImage(
        playIndex: Int,
        info: SplashImageInfo,
        preloadTasks: List<Deferred<Boolean>>,
        isSingleImage: Boolean
    ): Boolean {
        // For forceLoading images, every preload must report true within 5000 ms; a false result
        // or a timeout fails this image. Images without forceLoading are shown whether or not they
        // are cached.
        if (info.forceLoading && withTimeoutOrNull(5000) { preloadTasks.awaitAll().all { it } } != true) {
            return false
        }

        pendingError.value = null

        // Prefers the on-disk copy and falls back to the remote URL when nothing is cached.
        val imageUrl = imageDiskCache.getCachedPath(info.render.imageUrl) ?: info.render.imageUrl
        val banner = when (info.displayType) {
            SplashDisplayType.FULL_IMAGE -> BannerContent.NetworkBanner(
                playIndex = playIndex,
                imageUrl = imageUrl,
            )

            SplashDisplayType.BOTTOM_CARD -> BannerContent.Advertisement(
                playIndex = playIndex,
                imageUrl = imageUrl,
                topSubText = info.render.topSubTitle,
                bottomSubText = info.render.bottomSubText,
            )

            SplashDisplayType.BRANDED_MOTION -> BannerContent.BrandedMotion(
                playIndex = playIndex,
                imageUrl = imageUrl,
                mainText = info.render.topSubTitle,
                subText = info.render.bottomSubText,
                backgroundColor = info.render.backgroundColor,
                textColor = info.render.textColor,
                animated = isSingleImage,
            )

            SplashDisplayType.BRANDED_LOGO -> {
                // Only the BRANDED_LOGO layout uses the logo, resolved the same way as the main
                // image, and stays null when no logo URL is set.
                val logoUrl = info.render.logoImageUrl?.let { url ->
                    imageDiskCache.getCachedPath(url) ?: url
                }
                BannerContent.BrandedLogo(
                    playIndex = playIndex,
                    imageUrl = imageUrl,
                    logoImageUrl = logoUrl,
                    mainText = info.render.topSubTitle,
                    subText = info.render.bottomSubText,
                    backgroundColor = info.render.backgroundColor,
                    textColor = info.render.textColor,
                    animated = isSingleImage,
                )
            }
        }
        splashState.value = banner
        
        // Waits up to 2000 ms for the preview state to answer for this playIndex.
        val selected = withTimeoutOrNull(2000) {
            garneRixPreviewState.awaitSelection(playIndex)
        }
        // A timeout counts as success but skips the ad tracking and the display delay.
        if (selected == null) {
            return true
        }
        // true logs the ad display and holds the image for delayMilliseconds before returning
        // success, while false marks the image as failed.
        if (selected) {
            info.adInfo?.let { adInfo ->
                screenContext.tracker.trackEventObjectWithDefaults(
                    event = AnalyticsEvent.DISPLAY_ADS,
                    screen = AnalyticsScreen.MARKET_RANKING,
                    parameters = mapOf(
                        AnalyticsParam.AD_ID.pair(adInfo.adExecutableId),
                        AnalyticsParam.AD_PLACEMENT_ID.pair(adInfo.adPlacementId),
                        AnalyticsParam.ADVERTISING_SUPPLIER.pair(adInfo.adSupplier),
                        AnalyticsParam.AD_NAME.pair(adInfo.adExecutableName),
                        AnalyticsParam.CREATIVE_TYPE.pair(adInfo.creativeType),
                        AnalyticsParam.CREATIVE_ID.pair(adInfo.creativeId),
                        AnalyticsParam.LINK.pair(adInfo.creativeLink),
                        EventSourceKind.ProductParamKey.SCREEN.pair("SPLASH"),
                    ),
                )

                // The ad creative call is made only with a non-null id and runs on a separate
                // background scope, so it does not delay the splash.
                adInfo.adExecutableId?.toLong()?.let { id -> CoroutineScope(screenContext.dispatchers.background()).launch {
                    calbeTorRepository.trackAdCreative(id, adInfo)
                } }
            }

            delay(info.delayMilliseconds)
            return true
        }
        return false
    }

    private suspend fun createSessionDeepLink(): NavigationRequest? {
        // Returns null when loadToken reports false; otherwise it builds a Sign navigation request
        // tagged as coming from SPLASH.
        if (!appSession.loadToken()) {
            return null
        }
        return NavigationRequest(
            action = IntentAction.Sign,
            extras = mapOf("from" to "SPLASH"),
        )
    }


    /**
     * Sends OPEN_DEEPLINK twice under two different screens, once with the full link map and once
     * with the short map. In each parameter map, extraParameters is added last, so its keys
     * override same-named keys from the link or the intent.
     */
    private suspend fun trackDeferredDeepLink(intent: DeepLinkRouter) {
        val link = DeepLink(intent.uri, null)
        val token = appSession.loadToken()
        val extraParameters = mapOf(
            AnalyticsParam.INSTALL.pair(token),
            "DEFERRED" to true,
        )
        screenContext.tracker.trackEventWithDefaults(
            event = "OPEN_DEEPLINK",
            screen = AnalyticsScreen.entries[31],
            parameters = link.toMap() + intent.parameters + extraParameters,
        )
        screenContext.tracker.trackEventWithDefaults(
            event = "OPEN_DEEPLINK",
            screen = AnalyticsScreen.entries[11],
            parameters = link.toShortMap() + intent.parameters + extraParameters,
        )
    }

    private fun trackUtmSource(deepLink: DeepLink) {
        // Only links whose UTM_SOURCE attribution value is a String get a landing record.
        if (deepLink.attributionParameters["UTM_SOURCE"] !is String) return


        // The landing call runs on its own background scope and any exception is swallowed by
        // runCatching, so failures never reach the caller.
        CoroutineScope(screenContext.dispatchers.background()).launch {
            runCatching {
                trackingLinkRepository.trackLanding(deepLink.toMap())
            }
        }
    }

    /**
     * Three cases are tracked. No intent means a direct open. An intent with the isNotification
     * flag is a push open carrying the notification key and the __DEEPLINK extra. Any other intent
     * is logged with its extras and tracked as a direct open.
     */
    private suspend fun trackOpenApp(intent: Intent?, iconType: String, iconAlias: String?) {
        if (intent == null) {
            screenContext.tracker.trackEventObjectWithDefaults(
                event = AnalyticsEvents.AnalyticsEventType.OPEN_APP, parameters = mapOf(
                    AnalyticsParam.ICON_TYPE.pair(iconType),
                    AnalyticsParam.ICON_ALIAS.pair(iconAlias),
                    "OPEN_TYPE" to "direct",
                    AnalyticsParam.INSTALL.pair(appSession.loadToken()),
                )
            )
        } else {
            if (savedStateHandle.get<Boolean>("isNotification") == true) {
                screenContext.tracker.trackEventObjectWithDefaults(
                    event = AnalyticsEvents.AnalyticsEventType.OPEN_APP, parameters = mapOf(
                        AnalyticsParam.ICON_TYPE.pair(iconType),
                        AnalyticsParam.ICON_ALIAS.pair(iconAlias),
                        "OPEN_TYPE" to "push",
                        AnalyticsParam.SNO.pair(savedStateHandle.get<String>("NotificationKey")),
                        AnalyticsParam.LINK.pair(intent.getStringExtra("__DEEPLINK")),
                        AnalyticsParam.INSTALL.pair(appSession.loadToken()),
                    )
                )
            } else {
                ErrorLogger.log("외부 딥링크, bundle : ${intent.extras?.toMap()}")
                screenContext.tracker.trackEventObjectWithDefaults(
                    event = AnalyticsEvents.AnalyticsEventType.OPEN_APP, parameters = mapOf(
                        AnalyticsParam.ICON_TYPE.pair(iconType),
                        AnalyticsParam.ICON_ALIAS.pair(iconAlias),
                        "OPEN_TYPE" to "direct",
                        AnalyticsParam.INSTALL.pair(appSession.loadToken()),
                    )
                )
            }
        }
    }

    suspend fun handleLaunchIntent(iconAlias: String?, useDynamicIcon: Boolean) {
        val intent = savedStateHandle.get<Intent>("android.intent.extra.INTENT")
        val isSessionRestart = savedStateHandle.get<Boolean>("is_session_restart") == true
        // The extras class loader is set before any extras are read, so custom Parcelable values
        // in the bundle can be unparcelled.
        intent?.setExtrasClassLoader(CalbeTorRepository::class.java.classLoader)

        val iconType = if (useDynamicIcon) {
            // Uses the saved profile's name, or an empty string when saveProfile returns null.
            dynamicIconRepository.saveProfile()?.name.orEmpty()
        } else {
            "DEFAULT"
        }
        // This call suspends until the open-app event is tracked, so the event is sent before
        // deep-link resolution is launched.
        trackOpenApp(intent, iconType, iconAlias)

        // Resolution runs in a separate coroutine, so handleLaunchIntent returns without waiting
        // for it.
        screenContext.launch {
            resolveDeepLinkIntents(intent, isSessionRestart)
        }
    }
}
