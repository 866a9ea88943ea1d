/*
 * Presents one CalbeTor ad slot. load() fetches an ad through the loader and publishes its display
 * info, then the loaded flag. onStep() fires the display event once both a layout-appear step and
 * some other step have been seen. onClick() logs the click and opens the creative link. The ad
 * from the last load is state shared by onStep and onClick, and both do nothing until a load has
 * produced an ad.
 */
package calbetor.presenter

import ads.AdDisplayStep
import app.media.CalbeTorDisplayType
import ads.AdDisplayTracker
import android.net.Uri
import app.ads.AdLoader2
import app.navigation.NavigationRequest
import com.meltatec.arch.ad.dto.CalbeTorDisplayInfo
import com.meltatec.arch.ad.dto.CalbeTorLoadInfo
import com.meltatec.feature.ably.calbetor.data.dto.ResponseLoadCalbeTor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import analytics.AnalyticsEvent as AdEvent
import analytics.AnalyticsParam as AdLogKey
import calbetor.type.CreativeMediaType
import screen.ScreenContext

class CalbeTorPresenter(
    val calbeTorLoadInfo: CalbeTorLoadInfo,
    val calbeTorRepository: AdLoader2,
    val screenContext: ScreenContext,
) : AdDisplayTracker {
    /**
     * Both flags are public and read by onStep. Once both are true, further steps are ignored
     * until toDisplayInfo clears them.
     */
    var layoutAppeared: Boolean = false
    var otherStepSeen: Boolean = false

    private val loadedFlag = MutableStateFlow(false)
    override val loaded = loadedFlag.asStateFlow()

    private val _adInfo = MutableStateFlow<ResponseLoadCalbeTor.Info?>(null)
    private fun ResponseLoadCalbeTor.Info.toAnalyticsParams() = mapOf(
        AdLogKey.AD_ID.toPair(adExecutableId),
        AdLogKey.AD_PLACEMENT_ID.toPair(adPlacementId),
        AdLogKey.ADVERTISING_SUPPLIER.toPair(adSupplier),
        AdLogKey.AD_NAME.toPair(adExecutableName),
        AdLogKey.CREATIVE_TYPE.toPair(creativeType),
        AdLogKey.CREATIVE_ID.toPair(creativeId),
        AdLogKey.LINK.toPair(creativeLink),
    )

    // Set by load() before loaded, in one step: a display info mapped on another thread could come after loaded, and
    // the screen would take the finished load for no fill.
    private val displayInfoFlow = MutableStateFlow<CalbeTorDisplayInfo?>(null)
    override val displayInfo = displayInfoFlow.asStateFlow()

    /**
     * Only an image creative with a media link yields display info; any other type code, a missing
     * link or a null ad gives null. As a side effect it rearms display tracking: layoutAppeared is
     * always cleared, but otherStepSeen is cleared only when the media link changed, so reloading
     * the same image needs just a new layout-appear step to log DISPLAY_ADS again.
     */
    private fun toDisplayInfo(prev: ResponseLoadCalbeTor.Info?, next: ResponseLoadCalbeTor.Info?): CalbeTorDisplayInfo? =
        run {
            if (next == null) return@run null
            when (CreativeMediaType.entries.find { it.code == next.creativeType }) {
                CreativeMediaType.IMAGE -> {
                    if (next.creativeMediaLink != null) {
                        layoutAppeared = false
                        if (next.creativeMediaLink != prev?.creativeMediaLink) {
                            otherStepSeen = false
                        }
                        CalbeTorDisplayInfo(
                            creativeType = CalbeTorDisplayType.IMAGE,
                            creativeMediaLink = next.creativeMediaLink,
                            creativeMediaRatio = next.creativeMediaRatio
                        )
                    } else {
                        null
                    }
                }

                else -> null
            }
        }

    override fun onStep(step: AdDisplayStep) {
        // layout_appear step과 다른 step이 모두 발생했을 때 디스플레이 콜이 발생해야 함.
        if (layoutAppeared && otherStepSeen) return

        // Steps arriving before any ad is loaded are dropped without setting either flag.
        val adInfo = _adInfo.value
            ?: return

        if (step == AdDisplayStep.LayoutAppear) {
            layoutAppeared = true
        } else {
            otherStepSeen = true
        }

        // 이 시점에 DISPLAY_ADS 이벤트 발생
        if (layoutAppeared && otherStepSeen) {
            screenContext.tracker.trackEventObject(AdEvent.DISPLAY_ADS, 33, adInfo.toAnalyticsParams())
            // The refresh runs in the screen's scope, and any exception thrown inside the block is
            // discarded, so a failed refresh never reaches the caller.
            adInfo.adExecutableId?.let { adExecutableId ->
                screenContext.launch {
                    runCatching {
                        calbeTorRepository.scheduleRefresh(adExecutableId.toLong(), adInfo.creativeId)
                    }
                }
            }
        }
    }

    override fun load() {
        screenContext.tracker.trackEventObject(AdEvent.CALL_ADS, 33, mapOf(AdLogKey.AD_SLOT_ID.toPair(calbeTorLoadInfo.slotId)))
        screenContext.launch {
            // The ad is captured before the request so that the display info is only recomputed
            // when the loaded ad differs from it.
            val previous = _adInfo.value
            runCatching {
                val response = calbeTorRepository.loadAd(calbeTorLoadInfo)
                screenContext.tracker.trackEventObject(
                    AdEvent.LOAD_ADS,
                    33,
                    response.adInfo?.toAnalyticsParams().orEmpty() + mapOf(AdLogKey.STATUS.toPair(response.adResponseType)),
                )
                _adInfo.value = response.adInfo
            }.onFailure {
                // A failed request is logged with status -1 and clears the ad, which also stops
                // onStep and onClick until a later load succeeds.
                screenContext.tracker.trackEventObject(AdEvent.LOAD_ADS, 33, mapOf(AdLogKey.STATUS.toPair(-1)))
                _adInfo.value = null
            }
            if (_adInfo.value != previous) displayInfoFlow.value = toDisplayInfo(previous, _adInfo.value)
            // This is the only place loaded is set, and nothing here resets it, so later loads
            // keep it true.
            loadedFlag.value = true
        }
    }

    override fun onClick() {
        val adInfo = _adInfo.value ?: return
        screenContext.tracker.trackEventObject(AdEvent.CLICK_ADS, params = adInfo.toAnalyticsParams())
        // Links with an http or https scheme open in the in-app web screen with bar items hidden.
        // Any other scheme, or a link with no scheme, is handed to the deeplink factory.
        adInfo.creativeLink?.let { link ->
            val scheme = Uri.parse(link).scheme
            if (scheme == "http" || scheme == "https") {
                screenContext.navigate(
                    NavigationRequest(
                        action = "com.meltatec.intent.action.WEB",
                        extras = mapOf(
                            "url" to link,
                            "has_bar_items" to false
                        )
                    )
                )
            } else {
                screenContext.navigate(NavigationRequest.DeeplinkFactory.create(link))
            }
        }
    }

    fun interface Factory {
        fun create(calbeTorLoadInfo: CalbeTorLoadInfo): CalbeTorPresenter
    }
}
