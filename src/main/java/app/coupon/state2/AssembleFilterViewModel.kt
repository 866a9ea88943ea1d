/*
 * Builds the state of a filtered goods-list component. On creation it fetches one goods list per
 * filter item in parallel, then publishes the results through state flows that the UI observes.
 * The radio chips and review cards are cut down to the filter values whose fetch returned a goods
 * list, and the selection moves to the first such value when its own failed. selectQuery only
 * takes values in the fetched map, so it has no effect until loading finishes. The click, swipe
 * and display handlers merge the component's logging with the item's and report it through the
 * screen context's retained state; two of them also open deeplinks.
 */
package app.coupon.state2

import app.assembly.AssembleLoaded as AssembleLoadedEvent
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.BannerType
import app.navigation.NavigationRequest
import app.repository.MessageRepository
import com.meltatec.feature.ably.domain.dto.component.GoodsListComponent
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.meltatec.feature.commerce.domain.dto.component.item.AssembleFilterGoodsListBody
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardItem
import com.meltatec.feature.commerce.domain.entity.goods.ReviewCardList
import com.meltatec.util.entity.logging.Logging
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import selreno.SelreNoMapper
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import screen.ScreenContext
import state2.ProgressTracker
import viewitem.ViewItem

class AssembleFilterViewModel @AssistedInject constructor(
    @Assisted private val body: AssembleFilterGoodsListBody,
    @Assisted private val pageId: Long,
    @Assisted private val pendingHeaderItems: List<ViewItem<BannerType, *>>,
    @Assisted private val logging: Logging,
    private val screenRepository: MessageRepository,
    private val goodsCardMapper: SelreNoMapper,
    private val screenContext: ScreenContext,
) {
    /**
     * The init block runs its whole load inside this tracker's withLoading.
     */
    private val requestQueue = ProgressTracker()

    /**
     * Starts at the radio's preselected value, else the first item's queryValue, else an empty
     * string when there are no items. Init may replace it if that value's fetch fails.
     */
    val selectedQuery = MutableStateFlow(
        body.radio.selectedValue ?: body.items.firstOrNull()?.queryValue.orEmpty()
    )
    val selectedQueryFlow: StateFlow<String> = selectedQuery.asStateFlow()

    /**
     * Maps each queryValue whose fetch returned a goods list to its mapped item list. It stays
     * empty until init finishes, so selectQuery ignores every value before then.
     */
    val queryComponentMap = MutableStateFlow<Map<String, Any?>>(emptyMap())
    val queryComponentMapFlow: StateFlow<Map<String, Any?>> = queryComponentMap.asStateFlow()

    /**
     * Holds the body's unfiltered radio at first; init replaces it with a copy limited to the
     * fetched values.
     */
    val radioFilter = MutableStateFlow(body.radio)
    val radioFilterFlow: StateFlow<FilterRadio?> = radioFilter.asStateFlow()

    val reviewCardListState = MutableStateFlow(body.reviewCardList)
    val reviewCardListFlow: StateFlow<ReviewCardList?> = reviewCardListState.asStateFlow()

    /**
     * Is false while the fetch runs and is set only after it: true when no filter yielded a goods
     * list, false otherwise.
     */
    val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()

    /**
     * Set true once loading ends, whether or not any list was fetched.
     */
    val isReady = MutableStateFlow(false)
    val isReadyFlow: StateFlow<Boolean> = isReady.asStateFlow()

    init {
        screenContext.launch {
            requestQueue.withLoading {
                // Load every filter's component in parallel; keep only those that returned a goods list
                val results = coroutineScope {
                    body.items.map { item ->
                        async {
                            // runCatching turns a failing request into a failure result, so one
                            // filter's error does not cancel the sibling fetches in
                            // coroutineScope; that query is simply left out of the map.
                            item.queryValue to runCatching { screenRepository.sendMessage(item.url) }
                        }
                    }.awaitAll()
                }
                // LinkedHashMap keeps the order of body.items, so keys.first() below is the
                // earliest successful item. With items a, b, c, where a fails and b is not a goods
                // list, the map holds only c. A repeated queryValue keeps its first position but
                // takes the later list.
                val fetchedMap = LinkedHashMap<String, Any?>()
                for ((queryValue, result) in results) {
                    val component = result.getOrNull()
                    if (component is GoodsListComponent) {
                        fetchedMap[queryValue] = goodsCardMapper.toLoggableList(component.itemList)
                    }
                }

                queryComponentMap.value = fetchedMap
                isLoading.value = fetchedMap.isEmpty()

                val nonEmptyQueries = fetchedMap.keys
                // Copies the body's original radio, not the current state, so every pass filters
                // from the full chip list.
                val radioFilterData = body.radio.copy(
                    selectedValue = selectedQuery.value,
                    possibleItems = body.radio.possibleItems.filter {
                        it.queryValue in nonEmptyQueries
                    }
                )
                radioFilter.value = radioFilterData

                // A null review list stays null; otherwise only cards tied to a fetched queryValue
                // are kept.
                reviewCardListState.value = body.reviewCardList?.let {
                    val reviewCardListData = it.copy(
                        items = it.items.filter { it.queryValue in nonEmptyQueries }
                    )
                    reviewCardListData
                }

                // Falls back to the first fetched value in item order, and leaves the selection as
                // it is when nothing was fetched. For example, if the selected value a failed and
                // b and c were fetched, the selection becomes b.
                if (selectedQuery.value !in nonEmptyQueries && fetchedMap.isNotEmpty()) {
                    selectedQuery.value = nonEmptyQueries.first()
                }

                isReady.value = true
                // isLoading is false exactly when at least one list was fetched. So the header
                // items go out with the page id only after a successful load, and only if there
                // are any.
                if (!isLoading.value && pendingHeaderItems.isNotEmpty()) {
                    screenContext.dispatchAim(AssembleLoadedEvent(pageId, pendingHeaderItems))
                }
            }
        }
    }

    /**
     * Ignores values that were not fetched, which keeps the selection among the chips shown. It
     * updates the radio's selectedValue in step with selectedQuery.
     */
    fun selectQuery(queryValue: String) {
        if (queryComponentMap.value.containsKey(queryValue)) {
            selectedQuery.value = queryValue
            radioFilter.value = radioFilter.value.copy(
                selectedValue = queryValue
            )
        }
    }

    /** The component's body (its radio, review cards, carousel description and filter items). */
    val component: AssembleFilterGoodsListBody get() = body

    /** A radio chip's click: logged (the chip's logging over the component's, its text as SELECTED_ITEM). */
    fun onClickFilter(item: RadioFilterItem) {
        // The maps are joined with +, so on a shared key the item's entry replaces the
        // component's. SELECTED_ITEM, added last, overrides both.
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_CAROUSEL_FILTER,
            params = logging.analytics.orEmpty() + item.logging?.analytics.orEmpty() +
                mapOf(AnalyticsParam.SELECTED_ITEM.withValue(item.text)),
            ablyOnlyLog = logging.ablyOnlyLog.orEmpty() + item.logging?.ablyOnlyLog.orEmpty(),
        )
    }

    /** A review card's click: logged (the card's logging over the component's), then its link opened if it has one. */
    fun onClickReviewCard(item: ReviewCardItem) {
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_REVIEW,
            params = logging.analytics.orEmpty() + item.logging?.analytics.orEmpty(),
            ablyOnlyLog = logging.ablyOnlyLog.orEmpty() + item.logging?.ablyOnlyLog.orEmpty(),
        )
        item.deeplink?.let { screenContext.navigate(NavigationRequest.fromDeeplink(it)) }
    }

    /** A review card image's click: logged as the card's, then the image's own link opened if it has one. */
    fun onClickReviewCardImage(item: ReviewCardItem) {
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.CLICK_REVIEW_IMAGE,
            params = logging.analytics.orEmpty() + item.logging?.analytics.orEmpty(),
            ablyOnlyLog = logging.ablyOnlyLog.orEmpty() + item.logging?.ablyOnlyLog.orEmpty(),
        )
        item.image?.deeplink?.let { screenContext.navigate(NavigationRequest.fromDeeplink(it)) }
    }

    /** The review card swiped to: logged. */
    fun onSwipeReviewCard(item: ReviewCardItem) {
        screenContext.retainedState.trackEventObjectWithDefaults(
            AnalyticsEvent.SWIPE_REVIEW_CARD,
            params = logging.analytics.orEmpty() + item.logging?.analytics.orEmpty(),
            ablyOnlyLog = logging.ablyOnlyLog.orEmpty() + item.logging?.ablyOnlyLog.orEmpty(),
        )
    }

    /** A review card come into view: logged on channels 35. */
    fun onDisplayReviewCard(item: ReviewCardItem) {
        // Unlike the other handlers, this one calls trackEventObject directly with positional
        // arguments instead of trackEventObjectWithDefaults.
        screenContext.retainedState.trackEventObject(
            AnalyticsEvent.DISPLAY_REVIEW, 35,
            logging.analytics.orEmpty() + item.logging?.analytics.orEmpty(),
            logging.ablyOnlyLog.orEmpty() + item.logging?.ablyOnlyLog.orEmpty(),
        )
    }

    @AssistedFactory
    interface ViewModelFactory {
        fun create(
            body: AssembleFilterGoodsListBody,
            pageId: Long,
            pendingHeaderItems: List<ViewItem<BannerType, *>>,
            logging: Logging,
        ): AssembleFilterViewModel
    }
}
