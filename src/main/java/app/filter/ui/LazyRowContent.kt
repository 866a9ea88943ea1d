package app.filter.ui

import androidx.compose.foundation.lazy.LazyListScope

class LazyRowContent(
    private val isHeaderVisible: () -> Boolean,
    private val itemsProvider: () -> List<*>?,
    private val onResetClick: () -> Unit,
    private val titleProvider: () -> String?,
    private val subtitleProvider: () -> String?,
    private val footerProvider: () -> String?,
    private val onTitleSelect: (String?) -> Unit,
    private val onSubtitleSelect: (String?) -> Unit,
    private val onFooterSelect: (String?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Items are always added in this order: the optional reset chip, then age, category and
        // style.
        if (isHeaderVisible()) {
            scope.item {
                ResetChipItem(onClick = onResetClick)
            }
        }
        scope.item {
            AgeTagItemContent(titleProvider, onTitleSelect)
        }
        scope.item {
            CategoryFilterItemContent(subtitleProvider, onSubtitleSelect)
        }
        val items = itemsProvider()
        // Only a non-null empty list hides the style item. A null list still shows it.
        if (items == null || items.isNotEmpty()) {
            scope.item {
                StyleFilterItemContent(footerProvider, onFooterSelect)
            }
        }
    }
}
