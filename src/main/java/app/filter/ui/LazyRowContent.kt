/*
 * Builds lazy list items from providers and callbacks: an optional reset chip, then the age-tag,
 * category and style filter sections. Each section gets its own provider and selection callback.
 * Whether the reset chip and the style section appear is decided again every time the list content
 * is built.
 */
package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.meltatec.feature.ably.domain.dto.AgeTag
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.dto.filter.FilterStyle

class LazyRowContent(
    private val isHeaderVisible: () -> Boolean,
    private val itemsProvider: () -> List<*>?,
    private val onResetClick: () -> Unit,
    private val titleProvider: () -> AgeTag,
    private val subtitleProvider: () -> CategoryFilterItem,
    private val footerProvider: () -> List<FilterStyle>,
    private val onTitleSelect: (AgeTag) -> Unit,
    private val onSubtitleSelect: (Int) -> Unit,
    private val onFooterSelect: (Int) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        if (isHeaderVisible()) {
            scope.item {
                ResetChipItem(onClick = onResetClick)
            }
        }
        scope.item {
            AgeTagItemContent(titleProvider, onTitleSelect).Content()
        }
        scope.item {
            CategoryFilterItemContent(subtitleProvider, onSubtitleSelect).Content()
        }
        val items = itemsProvider()
        // Only an empty list hides the style section. For example, emptyList() drops the section,
        // while null or a list with one element keeps it.
        if (items == null || items.isNotEmpty()) {
            scope.item {
                StyleFilterItemContent(footerProvider, onFooterSelect).Content()
            }
        }
    }
}
