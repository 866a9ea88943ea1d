/*
 * Draws the horizontal filter bar as a full-width lazy row on the theme background, padded 16dp
 * sideways and 12dp vertically, with 8dp gaps between items, centred vertically. The items come
 * from LazyRowContent. Selections and the style list are taken as getter lambdas and passed
 * through unchanged, together with the click callbacks, so this composable holds no filter state
 * of its own.
 */
package app.filter.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.ui2.AppTheme
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle

@Composable
fun FilterBar(
    visibleResetFilter: () -> Boolean,
    getSelectedAgeTag: () -> AgeTag,
    getSelectedCategory: () -> CategoryFilterItem,
    getSelectedStyles: () -> List<FilterStyle>,
    styleFilters: () -> List<FilterStyle>,
    onResetFilterClicked: () -> Unit,
    onAgeTagClicked: (AgeTag) -> Unit,
    onCategoryClicked: (Int) -> Unit,
    onStyleClicked: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The content block is remembered and keyed on all nine lambdas, so the LazyRow gets the same
    // block across recompositions until one of those instances changes. A caller that builds new
    // lambdas on every recomposition makes it rebuild each time.
    LazyRow(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.semanticColor.background, RectangleShape),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = remember(
            visibleResetFilter,
            onResetFilterClicked,
            getSelectedAgeTag,
            onAgeTagClicked,
            getSelectedCategory,
            onCategoryClicked,
            styleFilters,
            getSelectedStyles,
            onStyleClicked
        ) {
            // Arguments are passed by position and in a different order from FilterBar's own
            // parameters, with styleFilters second. Changing either signature needs a matching
            // edit here.
            LazyRowContent(
                visibleResetFilter,
                styleFilters,
                onResetFilterClicked,
                getSelectedAgeTag,
                getSelectedCategory,
                getSelectedStyles,
                onAgeTagClicked,
                onCategoryClicked,
                onStyleClicked
            )
        }
    )
}
