/*
 * Holds the state of one branding video ad: a child video player handle, goods cards mapped from
 * the ad's goods list, and a preview flag. When playback completes, the player listener logs
 * COMPLETE_VIDEO. A full-video click logs the click, sets preview, then releases the player. An ad
 * click logs CLICK_ADS and dispatches the ad's deeplink. The ad and logging come from the assisted
 * factory; the mapper and screen context are injected.
 */
package app.coupon.state2

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import selreno.SelreNoMapper
import app.navigation.NavigationRequest
import app.playback.PlaybackController
import app.playback.VideoChildParent
import app.playback.createVideoChildState
import com.meltatec.feature.ably.domain.entity.market.MarketBrandingAds
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext

/**
 * 브랜딩 광고 아이템의 상태를 보유.
 */
class BrandingVideoItem @AssistedInject constructor(
    @Assisted val brandingAds: MarketBrandingAds,
    @Assisted val logging: Logging,
    goodsCardMapper: SelreNoMapper,
    private val screenContext: ScreenContext,
) {
    /**
     * Looked up by type from the screen's state holder, so the handle below is created under the
     * VideoChildParent that this screen holds.
     */
    private val player = screenContext.screenStateHolder.getState(VideoChildParent::class)

    val playerHandle = player.createVideoChildState(
        0L,
        listener = PlaybackController.OnCompleteListener2 {
            // IS_PREVIEW is the negation of previewState. Before a full-video click it logs true;
            // after one it logs false. The listener's argument is logged as VIDEO_DURATION.
            screenContext.tracker.trackEventObjectWithDefaults(
                event = AnalyticsEvent.COMPLETE_VIDEO,
                params = logging.analytics.orEmpty() + mapOf(
                    AnalyticsParam.VIDEO_DURATION.of(it),
                    AnalyticsParam.IS_PREVIEW.of(!previewState.value),
                ),
                ablyOnlyLog = logging.ablyOnlyLog,
            )
        },
    )
    /**
     * Null when the ad has no goods list.
     */
    val goodsCards = brandingAds.goodsList?.let { goodsCardMapper.toLoggableList(it) }

    /**
     * Starts false; only onClickFullVideo sets it, and nothing here sets it back.
     */
    private val _preview = MutableStateFlow(false)
    val previewState = _preview.asStateFlow()

    fun onClickFullVideo() {
        screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_FULL_VIDEO,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog,
        )
        _preview.value = true
        // The release runs later in the screen's coroutine scope, so this method returns before
        // the player is freed.
        screenContext.launch(screenContext.dispatchContext) {
            playerHandle.release()
        }
    }

    fun onClickAds() {
        screenContext.tracker.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_ADS,
            params = logging.analytics.orEmpty() + mapOf(AnalyticsParam.TYPE.of("MAIN")),
            ablyOnlyLog = logging.ablyOnlyLog,
        )
        screenContext.dispatchAim(
            NavigationRequest.DeeplinkFactory.create(
                brandingAds.deeplink,
            ),
        )
    }


    @AssistedFactory
    interface BrandingVideoItemFactory {
        fun create(brandingAds: MarketBrandingAds, logging: Logging): BrandingVideoItem
    }
}
