/*
 * Presents one video goods card and keeps its display, like and click handling tied to that item's
 * logging. select records a display event whose params join a fixed VIDEO card-type entry with the
 * item's analytics, then registers the item's ad if it has one. clear toggles the like state
 * inside a coroutine launched on the screen context. setPosition hands the click to
 * GoodsClickHandler with the same merged logging. Both factory interfaces fix G to a concrete
 * goods type.
 */
package app.goods.carousel

import com.meltatec.feature.ably.domain.dto.section.logging.InhouseLoggingAction as AblyOnlyLoggingAction
import com.meltatec.feature.commerce.domain.dto.component.item.FullVideoGoods
import com.meltatec.feature.commerce.domain.dto.component.item.VideoGoods
import com.meltatec.feature.commerce.domain.entity.goods.ClickableGoods
import com.meltatec.feature.commerce.domain.entity.goods.LikeableGoods
import com.meltatec.util.entity.logging.Logging
import com.meltatec.util.entity.logging.plus
import app.repository.GoodsAdvertisementStore
import app.playback.VideoChildParent
import screen.ScreenContext
import like.FenbeRiaRepository
import kotlinx.coroutines.launch
import app.cart.recommend.GoodsClickHandler
import app.cart.recommend.FenbeRiaPresenter
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.analytics7.toLikeableGoodsParams

/**
 * Presents one video goods item (VideoGoods, or FullVideoGoods: full-width video only, no goods
 * info row) and turns its display, like and click actions into calls and events that carry this
 * item's logging.
 */
class VideoGoodsPresenter2<G>(
    val goods: G,
    private val logging: Logging,
    fenbeRia: FenbeRiaRepository,
    private val advertisementEvents: GoodsAdvertisementStore,
    private val likeGoods: FenbeRiaPresenter,
    private val clickGoods: GoodsClickHandler,
    screenContext: ScreenContext,
) : FenbeRiaHost(
    fenbeRiaRepository = fenbeRia,
    screenContext = screenContext,
) where G : LikeableGoods, G : ClickableGoods {
    /** The screen's video player parent; the card's video child state attaches to it. */
    val tracker: VideoChildParent = screenContext.screenStateHolder.getState(VideoChildParent::class)

    /**
     * Comes straight from the wrapped goods, so the inherited like handling works on this item's
     * number.
     */
    override val goodsSno: Long get() = goods.goodsSno

    override fun select() {
        // The card-type entry from baseLogging is joined with the item's own analytics, so the
        // display event carries both.
        val mergedLogging = baseLogging.analytics + logging.analytics
        val onlyLogging = logging.ablyOnlyLog + AblyOnlyLoggingAction.Display.eventName
        // The ably-only log gets the Display action name added, so this event is told apart from
        // Like and UnLike entries built from the same log.
        screenContext.retainedState.trackEventObject(
            event = AnalyticsEvent.DISPLAY_GOODS,
            flags = 37,
            params = mergedLogging,
            extras = onlyLogging,
        )
        (goods as ClickableGoods).ad?.let(advertisementEvents::addAdvertisement)
    }

    /**
     * The like request suspends, so it runs in a coroutine launched on the screen context instead
     * of blocking the caller.
     */
    override fun clear() {
        screenContext.launch {
            // The requested state is the inverse of loading.value: when it is false, like is true
            // and the Like action is logged.
            likeGoods.toggleLike(
                like = !loading.value,
                fenbeRia = goods,
                logging = baseLogging + Logging(
                    analytics = logging.analytics,
                    ablyOnlyLog = logging.ablyOnlyLog + when {
                        // Checks the same condition as like, so the logged action always matches
                        // the direction of the request.
                        !loading.value -> AblyOnlyLoggingAction.Like.eventName
                        else -> AblyOnlyLoggingAction.UnLike.eventName
                    }
                ),
                navArguments = toLikeableGoodsParams(goods) + logging.analytics.orEmpty(),
                updateLikeStyle = this@VideoGoodsPresenter2::fenbeRiaEffect,
            )
        }
    }

    /**
     * The merged Logging becomes the receiver, and this passes it to onGoodsClick as the click's
     * logging.
     */
    override fun setPosition(position: Int?) = with(baseLogging + logging) {
        clickGoods.onGoodsClick(goods, this, null, false)
    }

    /**
     * Marks every event from this presenter with the VIDEO card type.
     */
    private val baseLogging: Logging = Logging(mapOf(AnalyticsParam.CARD_TYPE.pair("VIDEO")))

    interface VideoGoodsPresenterFactory {
        fun create(item: VideoGoods, logging: Logging): VideoGoodsPresenter2<VideoGoods>
    }

    interface Factory {
        fun create(item: FullVideoGoods, logging: Logging): VideoGoodsPresenter2<FullVideoGoods>
    }
}
