package app.lorsadex.presenter

import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.navigation.NavigationRequest
import com.meltatec.feature.ralnenia_live_story.domain.model.StickerContent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The onboard sticker of the current story: its impression, the first tap that opens its envelope
 * (reported to the server, kept in the page state and the detail cache, with a confetti burst) and
 * the tap on an opened sticker that follows its deeplink.
 */
class StickerController(
    val pageState: StoryPageState,
    val detailCache: DetailCache,
) {

    /** Logs the sticker's impression for the current story. */
    fun displayOnboardSticker(id: Long) {
        val storySno = pageState.currentState.currentStorySno ?: return
        pageState.screenContext.tracker.trackEventObjectWithDefaults(
            AnalyticsEvent.DISPLAY_ONBOARDING,
            params = mapOf(
                AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                AnalyticsParam.STICKER_SNO.withValue(id.toString()),
            ),
        )
    }

    /**
     * A tap on the sticker; [isClicked] is whether its envelope is already open. An open sticker is
     * left as it is (its deeplink goes through [openOnboardSticker]); a closed one is opened.
     */
    fun setOnboardStickerVisible(id: Long, isClicked: Boolean) {
        if (isClicked) return
        val state = pageState.currentState
        val storySno = state.currentStorySno ?: return
        val detail = state.currentDetail ?: return
        val opened = detail.copy(
            stickers = detail.stickers.map {
                if (it is StickerContent.Onboard && it.id == id) it.copy(isClicked = true) else it
            },
        )
        detailCache.putDetail(storySno, opened)
        pageState.state.update {
            if (it.currentStorySno == storySno) {
                it.copy(currentDetail = opened, onboardConfettiKey = it.onboardConfettiKey + 1)
            } else it
        }
        // The server learns of the click; a failure keeps the sticker open on this screen.
        pageState.screenContext.launch {
            runCatching { pageState.repository.clickOnboard(storySno, id) }
        }
    }

    /** A tap on an opened sticker: logged, then its deeplink is opened (a blank one opens nothing). */
    fun openOnboardSticker(id: Long, deeplink: String) {
        val storySno = pageState.currentState.currentStorySno
        if (storySno != null) {
            pageState.screenContext.tracker.trackEventObjectWithDefaults(
                AnalyticsEvent.CLICK_ONBOARDING,
                params = mapOf(
                    AnalyticsParam.STORY_SNO.withValue(storySno.toString()),
                    AnalyticsParam.STICKER_SNO.withValue(id.toString()),
                ),
            )
        }
        if (deeplink.isBlank()) return
        pageState.screenContext.emit(NavigationRequest.DeeplinkFactory.create(deeplink))
    }

    /** Ends the confetti of an opened sticker: the key goes back to its resting value. */
    fun dismissOnboardSticker() {
        pageState.state.update { it.copy(onboardConfettiKey = 0) }
    }
}
