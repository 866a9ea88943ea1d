/*
 * Drives a screen with a looping pager of featured content, a row of content filters and a paged
 * content list narrowed by the chosen filter. The paging loader set up in init reads the current
 * filter on each request, so a filter change has to be stored before refresh. shouldInitialize
 * loads the featured items and filters only while their flows are empty. onPageScrolled maps pager
 * positions onto the same 100-per-item scale as pageCount.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel

import com.meltatec.arch.analytics.trackEvent
import com.meltatec.arch.presentation.viewmodel.BaseViewModel2
import com.meltatec.arch.presentation.viewmodel.ScreenContext
import com.meltatec.feature.ably.domain.dto.content.Content
import com.meltatec.feature.ably.domain.dto.content.ContentFilter
import repository.PromotionRepository
import com.meltatec.feature.ably.viewmodel.MessageIds
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import com.meltatec.feature.ably.viewmodel.state.SectionItemState
import com.meltatec.feature.ably.viewmodel.state.toSectionItemState
import com.meltatec.feature.ably.viewmodel.viewmodel.util.AnalyticsTextUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class StyleViewModel(
    private val promotionRepository: PromotionRepository,
    screenContext: ScreenContext,
) : BaseViewModel2<SectionItemState, Long>(screenContext) {
    companion object

    private val _items = MutableStateFlow<List<SectionItemState>>(emptyList())
    val items: StateFlow<List<SectionItemState>> = _items.asStateFlow()
    private val mutableDisplayItems = MutableStateFlow<List<Any>>(emptyList())
    val displayItems: StateFlow<List<Any>> = mutableDisplayItems.asStateFlow()

    private val mutablePageCount =
        MutableStateFlow(1)
    val pageCount: StateFlow<Int> = mutablePageCount.asStateFlow()
    private val mutableCurrentIndex = MutableStateFlow(0)
    val currentIndex = mutableCurrentIndex.asStateFlow()


    private val _scrollEvents = MutableSharedFlow<Int>()
    val scrollEvents = _scrollEvents.asSharedFlow()

    private val mutableContentFilter = MutableStateFlow<ContentFilter?>(null)
    val contentFilter = mutableContentFilter.asStateFlow()

    init {
        setEmptyState(MessageIds.STYLE_EMPTY)

        // The loader sends the filter's sno with each page request, or null when no filter is set.
        setupPaging { key ->
            val list =
                promotionRepository.getContentList(
                    key,
                    contentFilter.value?.sno,
                )

            appendItems(pagedItems(), list.map { model -> model.toSectionItemState(screenContext) })
            pagedItems().notifyChanged()

            // The last item's sno is the key of the next page
            val item = list.lastOrNull()?.item
            val content = item as Content?
            val lastContentId = content?.sno ?: -1L

            // An empty page gives -1 as the next key, and the lambda then returns true to
            // setupPaging.
            updateNextKey(lastContentId)

            return@setupPaging list.isEmpty()
        }
    }

    override fun shouldInitialize() {
        // The emptiness check keeps later calls from reloading the featured items and resetting
        // the pager position.
        if (_items.value.isEmpty()) {
            screenContext.launch {
                val featuredContentItems = promotionRepository.getFeaturedContentList()
                _items.value = featuredContentItems.map { it.toSectionItemState(screenContext) }
                // This gives 100 units per item, so three items make 300, the scale onPageScrolled
                // writes to currentIndex.
                mutablePageCount.value = featuredContentItems.size * 100

                // Rounding down to a multiple of the size lands on item 0. With four items,
                // Int.MAX_VALUE / 2 is 1073741823, which becomes 1073741820. Skipping an empty
                // list avoids dividing by zero.
                if (featuredContentItems.isNotEmpty()) {
                    // Start near the middle of the looping pager, aligned to the first item
                    _scrollEvents.emit(Int.MAX_VALUE / 2 / featuredContentItems.size * featuredContentItems.size)
                }
            }
        }

        if (mutableDisplayItems.value.isEmpty()) {
            screenContext.launch {
                displayItemsValue()
            }
        }
        super.shouldInitialize()
    }

    private suspend fun displayItemsValue() {
        // The Unit entry holds position 0 ahead of the filters, so each filter sits one position
        // later in displayItems.
        mutableDisplayItems.value = listOf(Unit) + promotionRepository.getContentFilterList()
    }

    fun applyContentFilter(filter: ContentFilter?) {
        // The filter is set before refresh because the paging loader reads contentFilter.value
        // when it fetches.
        mutableContentFilter.value = filter
        analytics().trackEvent(
            AnalyticsEvent.APPLY_CONTENT_FILTER,
            params =
                mapOf(
                    AnalyticsParam.FILTER_NAME.withValue(AnalyticsTextUtil.toAnalyticsValue(filter?.name)),
                ),
        )
        refresh()
    }

    fun onPageScrolled(
        page: Int,
        offset: Float,
    ) {
        if (_items.value.isEmpty()) return
        // With three items, page 4 and offset 0.5 give position 2 and index 250. Page 2 with
        // offset 0 gives position 0, and the index becomes pageCount, 300, rather than 0.
        val currentPosition = (page + 1) % _items.value.size
        mutableCurrentIndex.value =
            if (currentPosition == 0 && offset == 0f) {
                pageCount.value
            } else {
                ((currentPosition + offset) * 100).toInt()
            }
    }
}
