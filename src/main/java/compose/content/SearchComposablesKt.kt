/*
 * Builds the goods search header: a row holding a search button and filter chips, with a search
 * field below that animates in and out with showSearchBar. Callbacks pass down unchanged, and the
 * state is read on each composition.
 */
@file:JvmName("SearchComposablesKt")

package compose.content

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp
import app.search.SearchGoodsState
import app.ui.clickableThrottle
import app.ui2.AppTheme
import app.ui2.AppTypography
import app.ui2.SearchFieldWithClear
import com.meltatec.feature.commerce.domain.entity.calvano.CalvaNoFilter
import kotlinx.coroutines.CoroutineScope

/**
 * Draws the search button, then one chip per filter; the chip whose sno equals selectedSno is shown as selected.
 */
@Composable
fun filterChipRow(
    list: List<CalvaNoFilter>,
    selectedSno: Long?,
    enabled: Boolean,
    onClick: () -> Unit,
    onSelect: (Long) -> Unit,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    scope: CoroutineScope = rememberCoroutineScope(),
) {
    // Only the search button item receives scope; state drives both the row and that button.
    LazyRow(
        modifier = modifier.fillMaxWidth(),
        state = state,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // One chip object serves every index and is rebuilt whenever this block runs, so it sees
        // the current list and selection.
        val chip = CalvaNoFilterChip(
            filters = list,
            selectedSno = selectedSno,
            onSelect = onSelect,
        )
        // The search button is item 0, so chip indices stay offsets into list: three filters give
        // a four-item row.
        item { SearchButtonItem(enabled, scope, state, onClick) }
        items(list.size) { index ->
            chip.run {
                // run makes chip the dispatch receiver that its LazyItemScope extension operator
                // needs.
                invoke(index)
            }
        }
    }
}

@Composable
fun searchHeader(
    state: SearchGoodsState,
    onToggleSearchBar: () -> Unit,
    onSelectFilter: (Long) -> Unit,
    onUpdateQuery: (String) -> Unit,
    onSearch: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // The button's enabled flag mirrors showSearchBar and its click toggles the bar; that same
        // toggle also serves as the field's cancel action.
        filterChipRow(
            list = state.filters,
            selectedSno = state.selectedFilterSno,
            enabled = state.showSearchBar,
            onClick = onToggleSearchBar,
            onSelect = onSelectFilter,
        )

        // with lets the content's AnimatedVisibilityScope extension operator run with this block
        // as receiver.
        AnimatedVisibility(visible = state.showSearchBar) {
            with(AnimatedSearchBarContent(state, onUpdateQuery, onSearch, onToggleSearchBar)) {
                invoke()
            }
        }
    }
}

@Composable
fun searchField(
    queryProvider: () -> String,
    onUpdateQuery: (String) -> Unit,
    onSearch: () -> Unit,
    onCancel: () -> Unit,
) {
    // Remembered so one focus requester stays attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }
    val primaryColor = AppTheme.getSemanticColor().primary
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 4.dp, bottom = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the field the width left after the cancel label.
        SearchFieldWithClear(
            focusRequester = focusRequester,
            getText = queryProvider,
            onTextChanged = onUpdateQuery,
            modifier = Modifier.weight(1f),
            hint = "상품명 검색",
            // A submitted search always hides the keyboard.
            onSearch = { onSearch(); true },
        )
        // Clicking comes before padding in the chain, so the padded area also responds to taps and
        // calls onCancel.
        Text(
            text = "취소",
            modifier = Modifier.clickableThrottle(enabled = true) { onCancel() }
                .padding(horizontal = 12.dp, vertical = 8.dp),
            color = primaryColor,
            style = AppTypography.subtitle3,
        )
    }
}
