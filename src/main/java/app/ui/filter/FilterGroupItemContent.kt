/*
 * Renders one entry, chosen by index, of a lazy list of single-group filters. Search entries
 * become a bordered button. Its selected look is collected from the search state's flow with
 * lifecycle awareness, and its click goes through clickableThrottle. Every other entry becomes a
 * toggle chip. Its clicks go to FilterSingleGroupClick, and its trailing icon comes from
 * FilterChevronIcon. Click handlers are remembered against their inputs, so recomposition reuses
 * the same handler while those inputs stay equal.
 */
package app.ui.filter

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.filter.state2.ChipGroupState
import app.filter.state2.SingleGroupState
import app.ui2.BorderedButton
import app.filter.ui.ToggleFilterChip
import com.meltatec.feature.ably.domain.dto.component.filter.FilterSingleGroup
import app.ui.clickableThrottle

internal class FilterGroupItemContent(
    private val items: List<FilterSingleGroup>,
    private val searchState: SingleGroupState?,
    private val filterState: ChipGroupState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // This indexes straight into items, so the lazy list must pass an index below items.size.
        val item = items[index]
        val mod = Modifier
        if (item.isSearch) {
            // With a null search state a search entry draws nothing. The return below still keeps
            // it from falling through to the chip path.
            searchState?.let { state ->
                val selectedState = state.selectedFlow.collectAsStateWithLifecycle()
                val isSelected = selectedState.value
                val onClick = remember(state, selectedState) { SearchFilterClick(state, selectedState, null) }
                BorderedButton(
                    selected = isSelected,
                    modifier =
                    mod
                        .testTag("${item.loggingText}필터")
                        .clickableThrottle(true, onClick = onClick),
                    text = item.text,
                    padding = PaddingValues(10.dp, 8.dp, 10.dp, 8.dp),
                    trailingIcon = FilterIconComposables.searchIconLambda,
                )
            }
            return
        }

        val text = item.text
        val imageUrl = item.image
        val aspectRatio = item.imageRatio
        val selected = item.isSelected
        val isImageToggle = item.isImageToggle
        val accessibilityLabel = "${item.loggingText}필터"
        ToggleFilterChip(
            label = text,
            customIcon = imageUrl,
            iconAspectRatio = aspectRatio,
            enabled = selected,
            selected = isImageToggle,
            onClick = remember(filterState, item) { FilterSingleGroupClick(filterState, item) },
            modifier = mod.testTag(accessibilityLabel),
            icon = { color -> FilterChevronIcon(item)(color) },
        )
    }
}
