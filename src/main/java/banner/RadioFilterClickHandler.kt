/*
 * Handles a click on one radio filter option: it may scroll the option row, then logs the click,
 * dispatches a radio filter request with the option's query value, and logs the filter as applied.
 * The scroll runs in a launched coroutine, while the logging and the dispatch run right after the
 * launch, so they do not wait for the animation. The view model's radio filter state must hold a
 * ScreenItemState, or the cast throws.
 */
package banner

import analytics3.CompositeTracker
import analytics.AnalyticsEvent
import analytics.AnalyticsParam
import app.assembly.FilterRequest
import app.filter.state.FilterItemStates
import app.filter.state2.ScreenItemState
import com.meltatec.feature.commerce.domain.dto.component.filter.FilterRadio
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.meltatec.util.entity.logging.plus
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RadioFilterClickHandler(
    private val scope: CoroutineScope,
    private val viewModel: FilterItemStates,
    private val radio: FilterRadio,
    private val state: LazyListState,
    private val itemWidth: Float
) : (RadioFilterItem) -> Unit {
    override fun invoke(clickedItem: RadioFilterItem) {
        // Selection is read from the radio content as it stands, so selectedIndex is the current
        // choice, or -1 when none is selected.
        this.scope.launch {
            this@RadioFilterClickHandler.radio.content.indexOfFirst { radioFilterItem: RadioFilterItem ->
                radioFilterItem.selected
            }.let { selectedIndex ->
                val clickedIndex =
                    this@RadioFilterClickHandler.radio.content.indexOf(clickedItem)
                // Clicking the option that is already selected causes no scrolling, but the events
                // and the filter request below are still sent.
                if (selectedIndex != clickedIndex) {
                    val layoutInfo = this@RadioFilterClickHandler.state.layoutInfo
                    val visibleItemsInfo = layoutInfo.visibleItemsInfo
                    val itemInfo =
                        visibleItemsInfo.find { itemInfo: LazyListItemInfo ->
                            itemInfo.index == clickedIndex
                        }
                    // Scrolling is only considered when the clicked chip is currently laid out in
                    // the viewport; an item missing from the content gives index -1, which matches
                    // nothing.
                    if (itemInfo != null) {
                        val itemEndOffset = itemInfo.offset + itemInfo.size
                        val visibleItemsInfo2 =
                            this@RadioFilterClickHandler.state.layoutInfo.visibleItemsInfo
                        // Takes the first visible item whose start lies less than one item width
                        // before the viewport end, for example end 1000, width 120 and offset 900
                        // gives 100 < 120; when none matches, it falls back to clickedIndex + 1 so
                        // the later check fails.
                        val lastVisibleIndex =
                            visibleItemsInfo2.find { itemInfo: LazyListItemInfo ->
                                this@RadioFilterClickHandler.state.layoutInfo.viewportEndOffset - itemInfo.offset < this@RadioFilterClickHandler.itemWidth.toInt()
                            }?.let { lazyListItemInfo: LazyListItemInfo? ->
                                lazyListItemInfo?.index
                            } ?: (clickedIndex + 1)

                        // A chip ending within one item width of the start, for example offset -50
                        // and size 100 giving 50 under 120, scrolls the row back to the first
                        // item.
                        if (itemEndOffset < this@RadioFilterClickHandler.itemWidth) {
                            this@RadioFilterClickHandler.state.animateScrollToItem(0)
                        } else if (clickedIndex > lastVisibleIndex) {
                            // Otherwise, when the clicked index lies past that item, the row is
                            // scrolled so that the item after the clicked one sits at its start.
                            this@RadioFilterClickHandler.state.animateScrollToItem(clickedIndex + 1)
                        }
                    }
                }
            }
        }

        val viewModel = this.viewModel.radioFilterState.value as ScreenItemState

        // The parameters merge the item's analytics, which may be null, with the selected option's
        // text through the imported plus extension.
        viewModel.screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.CLICK_FILTER, params = clickedItem.logging?.analytics.plus(
                mapOf(AnalyticsParam.SELECTED_ITEM(clickedItem.text))
            ), ablyOnlyLog = clickedItem.logging?.ablyOnlyLog)

        // The request maps the radio's query name to the clicked option's query value and carries
        // the view model's id.
        viewModel.screenContext.dispatchFilter(
            FilterRequest(
                FilterRequest.Type.RADIO,
                mapOf(
                    this@RadioFilterClickHandler.radio.queryName to clickedItem.queryValue
                ),
                viewModel.id
            )
        )
        // The apply event reuses the click parameters and is logged after the dispatch call
        // returns.
        viewModel.screenContext.retainedState.trackEventObjectWithDefaults(AnalyticsEvent.APPLY_FILTER, params = clickedItem.logging?.analytics.plus(
                mapOf(AnalyticsParam.SELECTED_ITEM(clickedItem.text))
            ), ablyOnlyLog = clickedItem.logging?.ablyOnlyLog)
    }
}
