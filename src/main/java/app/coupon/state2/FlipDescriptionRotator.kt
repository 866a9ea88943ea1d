package app.coupon.state2

import analytics.AnalyticsEvent
import androidx.compose.runtime.mutableStateOf
import app.flipcard.ui.AutoScrollCoroutine
import app.navigation.NavigationRequest
import com.meltatec.feature.ably.domain.dto.component.item.FlipDescriptionCard
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.coroutineScope
import screen.ScreenContext

class FlipDescriptionRotator(
    val itemList: List<LoggableItem<FlipDescriptionCard>>,
    val screenContext: ScreenContext
) {
    private var index = 0

    val displayedItems = MutableStateFlow<List<LoggableItem<FlipDescriptionCard>>>(emptyList())

    val displayedItemsState = displayedItems.asStateFlow()

    /**
     * Starts false and is shared eagerly in the screen scope.
     */
    val hasItemsState = displayedItems
        .map { it.isNotEmpty() }
        .stateIn(screenContext, SharingStarted.Eagerly, false)

    val enabledFlag = MutableStateFlow(true)

    val enabledState = enabledFlag.asStateFlow()

    /**
     * Fills the first three cards at construction, so an empty itemList fails here.
     */
    init {
        rotate()
    }

    // Shows the next three cards, wrapping around to the start of the list.
    fun rotate() {
        // Takes three consecutive items and wraps modulo size. For example, with size 5 and index
        // 4 it shows 4, 0, 1 and leaves index at 2. A list shorter than three repeats cards, and
        // an empty list throws.
        val nextItems = listOf(
            itemList[index].also { index = (index + 1) % itemList.size },
            itemList[index].also { index = (index + 1) % itemList.size },
            itemList[index].also { index = (index + 1) % itemList.size }
        )
        displayedItems.value = nextItems
    }

    /**
     * While the cards are interactive (the screen resumed): the next three cards every 3 seconds,
     * turned by [AutoScrollCoroutine] with the flag as it stands; the caller's effect is cancelled
     * and restarted when the flag changes.
     */
    suspend fun onDisplayMovedToTopOnly() = coroutineScope {
        AutoScrollCoroutine(this, mutableStateOf(enabledFlag.value), this@FlipDescriptionRotator)
    }

    /** A card's tap: tracked with the card's own logging, then its deeplink opens. */
    fun onClickDescriptionCard(item: LoggableItem<FlipDescriptionCard>) {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.CLICK_DESCRIPTION_CARD,
            params = item.logging.analytics,
            ablyOnlyLog = item.logging.ablyOnlyLog,
        )
        screenContext.navigate(NavigationRequest.DeeplinkFactory.create(item.item.deeplink))
    }

    /** A card seen on screen, tracked with its own logging. */
    fun onDisplay(item: LoggableItem<FlipDescriptionCard>) {
        screenContext.retainedState.trackEventObjectWithDefaults(
            event = AnalyticsEvent.DISPLAY_DESCRIPTION_CARD,
            params = item.logging.analytics,
            ablyOnlyLog = item.logging.ablyOnlyLog,
        )
    }
}
