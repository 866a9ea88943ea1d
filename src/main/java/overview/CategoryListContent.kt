/*
 * Fills the category LazyColumn in a fixed order: a loading row while the flag reads true, one ad
 * header row, then one row per category in the holder's list. Row keys come from each category's
 * sno, so sno values must be unique across the list.
 */
package overview

import ads.AdDisplayTracker
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import app.overview2.OverviewCategoryHolder

/**
 * Content of the category LazyColumn: optional loading item, ad header and the category items.
 */
internal class CategoryListContent(
    private val categories: OverviewCategoryHolder,
    private val isAnsamAvailable: State<Boolean>,
    private val adDisplayTracker: AdDisplayTracker,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (isAnsamAvailable.value) {
            scope.item(content = OverviewPlaceholders.emptyItemContent)
        }
        val headerItem = CategoryHeaderItem(adDisplayTracker)
        scope.item(content = { headerItem(this) })
        val source = categories.categories
        val itemKey = CategoryKeySelector()
        val count = source.size
        val categoryItemContent = CategoryItemContent(source, categories)
        val itemContent = IconItemContent(itemKey, source)
        // CategoryItemLookup returns null for every index, so all category rows share a single
        // content type.
        val contentType = CategoryItemLookup(source)
        scope.items(
            count = count,
            key = itemContent,
            contentType = contentType,
            itemContent = { index -> categoryItemContent(this, index) },
        )
    }
}
