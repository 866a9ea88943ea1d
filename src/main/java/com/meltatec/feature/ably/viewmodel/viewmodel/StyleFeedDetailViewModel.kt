/*
 * Shows one market's style-review feed page by page, starting at the review given in the
 * saved-state arguments, and lets the member favorite or unfavorite that market. The arguments are
 * read once at construction. The init block then registers loadFeed as the page loader and asks
 * for the first page. Each page is turned into ReviewState items by the factory, added to the
 * feed, and its next cursor is stored. loadState and isFavorite are derived flows started eagerly
 * in screenContext.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import androidx.lifecycle.SavedStateHandle
import app.repository.FavoriteRepository
import com.meltatec.arch.presentation.LoadState
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.repository.UserStyleRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import com.meltatec.feature.ably.viewmodel.state.review.ReviewState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import com.meltatec.arch.presentation.viewmodel.util.launch

class StyleFeedDetailViewModel(
    handle: SavedStateHandle,
    private val reviewRepository: UserStyleRepository,
    private val reviewStateFactory: ReviewState.ReviewStateFactory,
    private val favoriteRepository: FavoriteRepository,
    screenContext: ScreenContext,
) : BaseViewModel2<ReviewState, Long>(screenContext) {
    /**
     * A missing market_sno becomes -1, and that value is still passed to the feed request and the
     * favorite flow.
     */
    val marketSno = handle.get<Long>("market_sno") ?: -1L
    val title = handle.getStateFlow<String?>("title", null)
    private val reviewSno: Long? = handle.get("review_sno")
    private val categorySno: Long? = handle.get("category_sno")
    /**
     * These arguments sit above the init block because Kotlin runs initializers in declaration
     * order, and loadFeed reads them.
     */
    private val order: String = handle.get("order") ?: "RECOMMENDED"

    private companion object {}

    init {
        setMessage(MessageIds.styleFeedDetail)
        setPageLoader { loadFeed(it) }
        loadFirstPage()
    }

    /**
     * A null cursor means the first page, which uses reviewSno instead. For example, a screen
     * opened with review_sno 42 first asks for cursor 42, and any later non-null cursor takes
     * precedence over it.
     */
    private suspend fun loadFeed(cursorSno: Long?): Boolean {
        // the first page starts at the review that opened this screen
        val response = reviewRepository.getMarketStyleFeed(
            marketSno = marketSno,
            categorySno = categorySno,
            cursorSno = cursorSno ?: reviewSno,
            order = order
        )
        val styleFeed = response.styleFeed
        val nextCursor = response.nextCursor
        val feed = styleFeed.map { reviewStateFactory.create(it) }
        applyItems(feedLiveData(), feed)
        feedLiveData().notifyChanged()
        // When the response has no next cursor, the previously stored cursor is left as it is.
        nextCursor?.let {
            setCursor(it)
        }
        // true once the last page has been loaded
        return nextCursor == null
    }

    /** The loaded reviews, page after page. */
    val reviews: StateFlow<List<ReviewState>> get() = feedLiveData().items

    /**
     * Turns the base class's boolean pageLoading into Loading or Idle. Because sharing is eager,
     * the value stays current even with no collectors, and it starts at Idle.
     */
    val loadState: StateFlow<LoadState> = pageLoading
        .map { if (it) LoadState.Loading else LoadState.Idle }
        .stateIn(screenContext, SharingStarted.Eagerly, LoadState.Idle)

    /** Whether the member has made the feed's market a favorite. */
    val isFavorite: StateFlow<Boolean> = favoriteRepository.favoriteFlow(marketSno)
        .map { it.isFavorited }
        .stateIn(screenContext, SharingStarted.Eagerly, false)

    /** Makes the market a favorite, or takes the favorite back. */
    fun onClickFavorite() {
        // This reads the cached value, which stays false until the favorite flow first emits, so a
        // click in that window asks to set the favorite.
        val favorite = !isFavorite.value
        screenContext.launch { favoriteRepository.setFavorite(marketSno, favorite) }
    }

}
