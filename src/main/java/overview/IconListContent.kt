/*
 * Fills the icon LazyRow with one item per icon in the holder's list. Keys come from
 * IconNameSelector, which returns the icon's name, and each row is drawn by
 * OverviewIconItemContent.
 */
package overview

import androidx.compose.foundation.lazy.LazyListScope
import app.overview2.OverviewIconHolder

/**
 * Content of the icon LazyRow.
 */
internal class IconListContent(
    private val icons: OverviewIconHolder
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val source = icons.icons
        val count = source.size
        val itemKey = MappedIndexInvoker(IconNameSelector(), source)
        val contentType = IndexedMapper(source, NoOpLambda)
        scope.items(
            count = count,
            key = itemKey,
            contentType = contentType,
            itemContent = OverviewIconItemContent(source, icons),
        )
    }
}
