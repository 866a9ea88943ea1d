/*
 * Wraps one outfit card as dialog state and actions. The visible state follows the repository's
 * bookmark record for the card's sno, and hide flips that bookmark through the screen
 * dependencies. Confirm logs a click and navigates to the card's deeplink, and dismiss logs a
 * display event. visibleState is built on first read and then collected eagerly in the screen
 * context's scope.
 */
package app.outfit

import app.outfit.action.ScreenDependencies
import com.meltatec.feature.ably.domain.dto.component.item.OutfitCard
import com.meltatec.util.entity.logging.Logging
import analytics.AnalyticsEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import app.navigation.NavigationRequest
import app.repository.OutfitRepository
import screen.ScreenContext

class OutfitCardItem(
    private val item: OutfitCard,
    private val logging: Logging,
    private val bookmarkUseCase: ScreenDependencies,
    private val outfitRepository: OutfitRepository,
    private val screenContext: ScreenContext,
) : OutfitCardContract {

    /**
     * A null record falls back to item.bookmarked, which is also the value held before the
     * repository first emits.
     */
    override val visibleState: StateFlow<Boolean> by lazy {
        outfitRepository.observeBookmarks(item.sno)
            .map { it?.isBookmarked ?: item.bookmarked }
            .stateIn(screenContext, SharingStarted.Eagerly, item.bookmarked)
    }

    override val thumbnailUrl: String
        get() = item.thumbnail

    override fun hide() {
        // Negating the current state makes each call a toggle, so a bookmarked card sends false.
        val bookmarkState = !visibleState.value
        bookmarkUseCase.launchMemberToggle(item.sno, bookmarkState, logging)
    }

    override fun onConfirm() {
        screenContext.tracker.track(
            AnalyticsEvent.CLICK_CONTENT,
            params = logging.analytics,
            ablyOnlyLog = logging.ablyOnlyLog
        )
        screenContext.dispatchAim(NavigationRequest.DeeplinkFactory.create(item.deeplink))
    }

    /**
     * Sends a display event with the fixed argument 35 and the same logging data that onConfirm
     * uses.
     */
    override fun onDismiss() {
        screenContext.tracker.track(
            AnalyticsEvent.DISPLAY_CONTENT,
            35,
            logging.analytics,
            logging.ablyOnlyLog
        )
    }

    /**
     * Callers pass only the card and its logging, so an implementation must supply the other
     * constructor dependencies.
     */
    interface OutfitCardItemFactory {
        fun create(item: OutfitCard, logging: Logging): OutfitCardItem
    }

}
