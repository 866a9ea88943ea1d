/*
 * Presents one related outfit with bookmark and like state, plus counts derived from it. Both
 * states read repository records for the item's sno and fall back to the item's own flags. Each
 * count starts from the item's number and then moves with each later flip of its state. Toggles
 * only send the opposite of the current state, so what is shown changes only when the repository
 * emits. Confirm navigates to the deeplink, and dismiss logs a display event.
 */
package app.outfit

import app.outfit.action.LikeDependencies
import app.outfit.action.LikeToggleCoroutine
import app.outfit.action.NoOpAction
import app.outfit.action.ScreenDependencies
import com.meltatec.feature.ably.domain.entity.outfits.GoodsRelatedOutfits
import com.meltatec.util.entity.logging.Logging
import app.dialog2.DialogActions
import app.dialog2.DialogState
import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.navigation.NavigationRequest
import app.repository.OutfitRepository
import screen.ScreenContext

class RelatedOutfitItem(
    val item: GoodsRelatedOutfits,
    private val logging: Logging,
    private val outfitBookmarkUseCase: ScreenDependencies,
    private val outfitLikeUseCase: LikeDependencies,
    private val outfitRepository: OutfitRepository,
    private val screenContext: ScreenContext,
) : DialogActions, DialogState {
    /**
     * Lazy, so the repository is queried only when a state that needs this flow is first read.
     */
    private val bookmarkFlow by lazy {
        outfitRepository.observeBookmarks(item.sno)
    }

    private val likedFlow by lazy {
        outfitRepository.observeLikes(item.sno)
    }

    /**
     * Holds item.isLiked until the repository emits and again whenever the record is null.
     */
    val likedState: StateFlow<Boolean> by lazy {
        likedFlow.map { it?.isLiked ?: item.isLiked }
            .stateIn(screenContext, SharingStarted.Eagerly, item.isLiked)
    }

    override val visibleState: StateFlow<Boolean> by lazy {
        bookmarkFlow.map { it?.isBookmarked ?: item.isBookmarked }
            .stateIn(screenContext, SharingStarted.Eagerly, item.isBookmarked)
    }

    // Each bookmark change moves the count by one, never below zero
    val bookmarkCount: StateFlow<Int> by lazy {
        // drop(1) skips the seeded state, so only real flips count. For example, a seed of 10
        // becomes 11 after bookmarking and 10 again after unbookmarking, and a seed of 0 stays 0
        // after an unbookmark.
        visibleState.drop(1)
            .map { if (it) bookmarkCount.value + 1 else (bookmarkCount.value - 1).coerceAtLeast(0) }
            .stateIn(screenContext, SharingStarted.Eagerly, item.bookmarkCount)
    }

    // Each like change moves the count by one, never below zero
    val likedCount: StateFlow<Int> by lazy {
        // The same rule as bookmarkCount, starting from item.likeCount and driven by likedState.
        likedState.drop(1)
            .map { if (it) likedCount.value + 1 else (likedCount.value - 1).coerceAtLeast(0) }
            .stateIn(screenContext, SharingStarted.Eagerly, item.likeCount)
    }

    fun onClickLike() {
        // Sends the opposite of the current like, so each call toggles it (members only).
        val newLikeState = !likedState.value
        // The toggle runs in the screen's scope, and likedState changes only through the
        // repository's like flow.
        screenContext.launch { LikeToggleCoroutine(outfitLikeUseCase, item.sno, newLikeState, logging, NoOpAction()).run() }
    }

    override fun hide() {
        // Reading visibleState here starts its collection if nothing has read it yet.
        val newBookmarkState = !visibleState.value
        outfitBookmarkUseCase.launchMemberToggle(item.sno, newBookmarkState, logging)
    }

    override fun onConfirm() {
        screenContext.tracker.track(
            AnalyticsEvent.CLICK_CONTENT,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
        screenContext.dispatchAim(NavigationRequest.DeeplinkFactory.create(item.deeplink))
    }

    override fun onDismiss() {
        // The fixed argument 35 and the logging data match OutfitCardItem's dismiss event.
        screenContext.tracker.track(
            AnalyticsEvent.DISPLAY_CONTENT,
            35,
            logging.analytics,
            logging.ablyOnlyLog
        )
    }

    /**
     * Only the outfit and its logging vary per call, so an implementation supplies the rest.
     */
    interface RelatedOutfitItemFactory {
        fun create(item: GoodsRelatedOutfits, logging: Logging): RelatedOutfitItem
    }
}
