/*
 * Renders a product filter panel as a vertical stack of up to five filter sections, ordered by
 * each section's sequence value, plus an inline search bar for a chip group. renderFilters reads
 * state.item to decide which sections exist and in what order, but it draws the chip and checkbox
 * sections from separate observable states on the same FilterItemStates, so a section is skipped
 * when its state value is null. Radio clicks run on the passed coroutine scope. The search bar is
 * driven by three flows of a SingleGroupState and is hidden unless its selected flow is true.
 */
package banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.filter.state.FilterItemStates
import app.filter.state2.RadioFilterState
import app.filter.state2.toRadioFilterStyle
import app.filter.state2.SingleGroupState
import app.ui.clickableThrottle
import app.ui.filter.FilterChipGroupLayout
import app.ui.filter.FilterOneCheckboxComponent
import app.ui.filter.MultiCheckboxLayout
import app.ui.filter.FilterRadioItem
import app.ui2.AppTheme
import app.ui2.SearchFieldWithHint
import com.meltatec.feature.commerce.domain.dto.component.filter.RadioFilterItem
import com.garlatec.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun renderFilters(
    state: FilterItemStates,
    modifier: Modifier = Modifier,
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    val body = state.item
    // Filters without an explicit sequence fall back to a fixed default order.
    val sortedFilters: List<SequencedFilter> = remember(body) {
        // Recomputed only when body changes; sortedBy is stable, so ties keep insertion order: a
        // radio group with sequence 5 and a multi-checkbox with no sequence both get 5, and the
        // radio group still renders first.
        buildList {
            body.radio?.let { add(SequencedFilter(it.sequence ?: 0, FilterType.RADIO)) }
            body.subRadio?.let { add(SequencedFilter(it.sequence ?: 1, FilterType.SUB_RADIO)) }
            body.chip?.let { add(SequencedFilter(it.sequence ?: 3, FilterType.CHIP)) }
            // The single-checkbox sequence is read from its nested item, unlike the other four
            // types.
            body.oneCheckbox?.let { add(SequencedFilter(it.item.sequence ?: 4, FilterType.ONE_CHECKBOX)) }
            body.multiCheckbox?.let { add(SequencedFilter(it.sequence ?: 5, FilterType.MULTI_CHECKBOX)) }
        }.sortedBy { it.sequence }
    }

    // With no filters present nothing is composed, not even the background column.
    if (sortedFilters.isNotEmpty()) {
        Column(
            modifier = modifier
                .background(
                    color = AppTheme.colors.background,
                    shape = RectangleShape
                )
        ) {
            sortedFilters.forEach { filter ->
                when (filter.type) {
                    FilterType.RADIO -> {
                        body.radio?.let { radioGroup ->
                            // Falls back to the first item when no item matches the selected value.
                            val selectedIndex = remember {
                                // indexOfFirst gives -1 when nothing matches, so maxOf(-1, 0)
                                // yields 0, while a match at index 3 yields 3; with no remember
                                // key, this is computed once and later changes to selectedValue do
                                // not move it.
                                maxOf(radioGroup.possibleItems.indexOfFirst {
                                    it.queryValue == radioGroup.selectedValue
                                }, 0)
                            }
                            // The index only sets the initial scroll position at first
                            // composition, so the selected item starts in view.
                            val listState = rememberLazyListState(selectedIndex)

                            val configuration = LocalConfiguration.current
                            val screenWidth = with(LocalDensity.current) {
                                // Screen width in dp, taken from the current configuration and
                                // later written into the popup offset.
                                configuration.screenWidthDp.dp
                            }

                            // A null or unmapped viewType falls back to the TAB style.
                            val style = radioGroup.viewType?.toRadioFilterStyle()
                                ?: RadioFilterState.TAB

                            fun onRadioButtonClicked(item: RadioFilterItem) {
                                // radioFilterState.value is read at click time, not at
                                // composition, and popUpMenuOffset is set only after
                                // onClickRadioButton returns inside the same coroutine.
                                scope.launch {
                                    state.radioFilterState.value.onClickRadioButton(item, listState, radioGroup)

                                    state.radioFilterState.value.popUpMenuOffset.value = screenWidth
                                }
                            }

                            FilterRadioItem(
                                radioFilter = radioGroup,
                                style = style,
                                onSelect = ::onRadioButtonClicked,
                                listState = listState
                            )

                            // A null hasDivider counts as true, so the divider is omitted only
                            // when the flag is explicitly false.
                            if (radioGroup.hasDivider != false) {
                                Divider(
                                    color = AppTheme.colors.divider
                                )
                            }
                        }
                    }
                    FilterType.SUB_RADIO -> {
                        body.subRadio?.let { subRadio ->
                            val listState = rememberLazyListState(0)

                            // Keyed on Unit, so it runs once when the section enters composition,
                            // is not restarted on recomposition and is cancelled when the section
                            // leaves.
                            LaunchedEffect(Unit) {
                                UpdatePossibleItemsSuspend(state, subRadio, listState)()
                            }

                            val style = subRadio.viewType
                                ?.toRadioFilterStyle()
                                ?: RadioFilterState.SECONDARY_TAB

                            FilterRadioItem(
                                radioFilter = subRadio,
                                style = style,
                                onSelect = RadioItemClickHandler(state.subRadioFilterState.value),
                                listState = listState
                            )

                            if (subRadio.hasDivider != false) {
                                Divider(
                                    color = AppTheme.colors.divider
                                )
                            }
                        }
                    }
                    FilterType.CHIP -> {
                        // Drawing depends on filterChipListState rather than body.chip, so when
                        // that state is null the chip slot keeps its place in the order but shows
                        // nothing.
                        state.filterChipListState.value?.let { chipGroupState ->
                            val chipGroup = chipGroupState.filterChipGroup
                            // Keyed on chipGroup, so a new search state is created only when the
                            // group changes; it is built from the first chip marked isSearch, and
                            // is null when no chip is, in which case no search field is shown.
                            val searchState = remember(chipGroup) {
                                chipGroup.chipList
                                    .firstOrNull { it.isSearch }
                                    ?.let {
                                        state.filterSearchChipStateFactory.create(
                                            state.itemId,
                                            it,
                                            state.logging
                                        )
                                    }
                            }

                            // The same searchState instance goes to both the chip layout and the
                            // search field below, so the two share one state.
                            FilterChipGroupLayout(
                                filterChipListState = chipGroupState,
                                singleGroupState = searchState
                            )

                            searchState?.let { renderSearchField(it) }

                            if (chipGroup.hasDivider != false) {
                                Divider(
                                    color = AppTheme.colors.divider
                                )
                            }
                        }
                    }
                    FilterType.ONE_CHECKBOX -> {
                        state.oneCheckboxFilterState.value?.let { checkboxState ->
                            FilterOneCheckboxComponent.render(checkboxState)
                            // The divider flag comes from the nested item of the checkbox filter,
                            // not from checkboxState itself.
                            if (checkboxState.oneCheckbox.item.hasDivider != false) {
                                Divider(
                                    color = AppTheme.colors.divider
                                )
                            }
                        }
                    }
                    FilterType.MULTI_CHECKBOX -> {
                        // No divider is drawn after this section, whatever its settings.
                        state.multiCheckboxFilterState.value?.let { checkboxState ->
                            MultiCheckboxLayout(checkboxState)
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun renderSearchField(state: SingleGroupState, modifier: Modifier = Modifier) {
    // Controls whether the search row is composed at all.
    val isOpenState = state.selectedFlow.collectAsState()
    // Drives focus: each time this becomes true, focus is requested for the field.
    val packedValue = state.toggleFlow.collectAsState()
    val queriedValue = state.keywordFlow.collectAsState()

    // Remembered so that the same requester attached to the field survives recomposition.
    val searchBarFocusRequester = remember { FocusRequester() }

    val hintText = state.filterSingleGroup.searchHint ?: ""

    fun requestFocusIfNeeded() {
        if (packedValue.value) {
            searchBarFocusRequester.requestFocus()
        }
    }

    // Restarts whenever the toggle value changes, but focus is requested only when the new value
    // is true.
    LaunchedEffect(packedValue.value) {
        requestFocusIfNeeded()
    }

    fun queryValue(): String {
        // A null keyword is shown as an empty string.
        return queriedValue.value.orEmpty()
    }

    fun onQueryChanged(query: String) {
        // A new handler is built for every text change and invoked with the query.
        SearchQueryHandler(state)(query)
    }

    fun submitQuery() {
        state.submitSearch()
    }

    fun cancelQuery() {
        SearchResetHandler(state)()
    }

    // When false, the row leaves composition and the field with it.
    if (isOpenState.value) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 4.dp,
                    bottom = 12.dp
                ),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SearchFieldWithHint(
                focusRequester = searchBarFocusRequester,
                getText = ::queryValue,
                onTextChanged = ::onQueryChanged,
                modifier = Modifier.weight(1f),
                hint = hintText,
                onFocusChange = null,
                onSearch = { submitQuery(); true }
            )

            Text(
                text = stringResource(id = R.string.cancel),
                modifier = Modifier
                    .clickableThrottle { cancelQuery() }
                    .padding(12.dp),
                style = AppTheme.typography.label.copy(
                    color = AppTheme.colors.subText
                )
            )
        }
    }
}
