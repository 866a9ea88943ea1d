/*
 * Drives a paged shortform feed that opens on one chosen shortform, using navigation arguments for
 * the shortform number, an optional feed token, an entry source and a list type. The first page
 * request fetches that shortform, logs its display event, and adds a feed batch fetched with the
 * navigation token after it. Every later request fetches a batch with the token kept from the
 * previous page. Each item's goods chips are prepared before its page is published. A coachmark
 * flag is raised only while a stored preference says it was not yet shown, and that preference is
 * then written.
 */
package app.ixmerio.category

import analytics.AnalyticsParam as AnalyticsKey
import androidx.lifecycle.SavedStateHandle
import com.meltatec.feature.ixmerio_player.domain.entity.IxmerioShortformFeedItem
import com.meltatec.util.entity.logging.Logging
import app.goods.carousel.GoodsItemPresenter
import commerce.goods.GoodsLoggingMapper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.ErrorLogger
import screen.ListScreenViewModel
import screen.ScreenContext
import app.ixmerio.repository.IxmeRioRepository
import storage.datastore.DataStorePreferences
import app.navigation.UiEvent
import analytics.AnalyticsEvent

@HiltViewModel
class ShortformFeedViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    screenContext: ScreenContext,
    private val preferenceProvider: DataStorePreferences,
    private val goodsCardFactory: GoodsLoggingMapper,
    private val ixmeRioRepository: IxmeRioRepository
) : ListScreenViewModel<IxmerioShortformFeedItem, String>(screenContext) {
    /**
     * Accepts any stored Number, so an Int or a Long argument both work; a missing argument
     * throws, so the view model cannot be built without it.
     */
    val shortformSno: Long = savedStateHandle.get<Number>("shortform_sno")
        ?.toLong()
        ?: throw IllegalArgumentException("shortform_sno is required")
    /**
     * Token for the batch that follows the opened shortform; when null, the first page holds only
     * that shortform and the feed ends there.
     */
    private val nextToken: String? = savedStateHandle.get<String>("next_token")
    private val from: String? = savedStateHandle.get<String>("from")
    private val listType: String? = savedStateHandle.get<String>("list_type")
    /**
     * Sends the first page request to loadInitial whatever token the pager passes; it is set after
     * loadInitial returns, failure included, so any later request goes to loadMore.
     */
    private var initialLoaded = false

    private val mutableLoading = MutableStateFlow(false)
    val loading = mutableLoading.asStateFlow()

    internal val mutableCoachmark = MutableStateFlow(false)
    val coachmark = mutableCoachmark.asStateFlow()

    /** Whether the feed's videos play muted; one setting for every page, toggled from the overlay. */
    val isMuted = MutableStateFlow(false)

    fun toggleMute() {
        isMuted.update { !it }
    }

    init {
        screenContext.launch {
            // first() reads the stored flag once; null and false both count as not shown, so the
            // coachmark is raised and the flag is written true for later openings.
            val shown = preferenceProvider.getBoolean("IXMERIO_SHORTFORM_FEED_COACHMARK_SHOWN").first()
            if (shown != true) {
                mutableCoachmark.value = true

                preferenceProvider.edit {
                    putBoolean("IXMERIO_SHORTFORM_FEED_COACHMARK_SHOWN", true)
                }
            }
        }

        // The first page holds the opened shortform followed by a feed batch; later pages use the token.
        startSource { nextToken ->
            if (!initialLoaded) {
                loadInitial().also { initialLoaded = true }
            } else {
                loadMore(nextToken)
            }
        }
        // The pager asks for a page only once it holds items, so the first load is asked here.
        track()
    }

    /**
     * Returns whether the feed has ended, with the same meaning as loadMore. Example: with
     * next_token absent, the page is just the opened shortform and the result is true.
     */
    private suspend fun loadInitial(): Boolean {
        val first = try {
            val shortform = ixmeRioRepository.getShortform(
                shortformSno = shortformSno,
                listType = listType
            )

            IxmerioShortformFeedItem(
                shortformSno = shortformSno,
                shortformUrl = shortform.shortformUrl,
                thumbnailImageUrl = shortform.thumbnailImageUrl,
                title = shortform.title,
                userCount = shortform.userCount,
                likeCount = shortform.likeCount,
                goods = shortform.goods,
                logging = shortform.logging
            )
        } catch (e: Exception) {
            // A failed shortform fetch shows an error dialog and ends the feed with nothing
            // published, and no feed batch is requested.
            ErrorLogger.error(e, "Failed to load initial shortform sno=$shortformSno")
            emit(UiEvent.ErrorDialogEvent(e))
            return true
        }
        first.prepareChips()

        // Keys on the right override the same keys from the item's own analytics; FROM is null
        // when no entry source was passed.
        val firstItemLogging = (first.logging?.analytics ?: emptyMap()) + mapOf(
            AnalyticsKey.SHORTFORM_SNO to shortformSno.toString(),
            AnalyticsKey.GOODS_SNO to first.goods.item.sno.toString(),
            AnalyticsKey.GOODS_NAME to first.goods.item.name,
            AnalyticsKey.FROM to from
        )

        screenContext.tracker.track(
            AnalyticsEvent.DISPLAY_IXMERIO_SHORTFORM,
            params = firstItemLogging,
            ablyOnlyLog = mapOf(AnalyticsKey.FROM to from)
        )

        // The opened shortform stays first, and fetchFeedBatch appends the batch after it in
        // place.
        val firstPage = mutableListOf(first)
        val next = fetchFeedBatch(nextToken, firstPage)

        items.setItems(firstPage)
        items.publish()

        // Kept for the pager's next request; a null token here also makes the result true.
        listState.value = next
        return next == null
    }

    private suspend fun loadMore(token: String?): Boolean {
        // A null token means there is no further page, so the end is reported without a request.
        if (token == null) return true

        val data = ixmeRioRepository.getShortformFeed(
            nextToken = token,
            listType = listType
        )

        data.shortformList.forEach { it.prepareChips() }

        items.setItems(data.shortformList)
        items.publish()

        listState.value = data.nextToken
        return data.nextToken == null
    }

    private suspend fun fetchFeedBatch(
        initialNextToken: String?,
        target: MutableList<IxmerioShortformFeedItem>
    ): String? {
        // Returns the next token, or null when no token was given or the request failed. A failure
        // is logged and leaves target unchanged, so the first page still shows the opened
        // shortform and the feed ends.
        if (initialNextToken == null) return null

        return try {
            val data = ixmeRioRepository.getShortformFeed(
                nextToken = initialNextToken,
                listType = listType
            )
            data.shortformList.forEach { it.prepareChips() }
            target += data.shortformList

            data.nextToken
        } catch (e: Exception) {
            ErrorLogger.error(e, "Failed to load shortform feed batch with token=$initialNextToken")
            null
        }
    }

    /**
     * Runs extractMeta on each goods chip before the item is published; an item without render
     * data or chips is left as is.
     */
    private fun IxmerioShortformFeedItem.prepareChips() {
        goods.render.data?.chips?.forEach { chip ->
            chip.extractMeta()
        }
    }

    /**
     * Tags the goods logging with this item's shortform number and the full-shortform card type
     * before mapping; the returned presenter may be null.
     */
    fun toGoodsCard(shortform: IxmerioShortformFeedItem): GoodsItemPresenter? {
        val mergedLogging = shortform.goods.mergeLogging(
            sharedLogging = Logging(
                analytics = mapOf(
                    AnalyticsKey.SHORTFORM_SNO to shortform.shortformSno.toString(),
                    AnalyticsKey.CARD_TYPE to "FULL_SHORTFORM_GOODS_CARD"
                )
            )
        )

        return goodsCardFactory.toLoggable(mergedLogging)
    }
}
