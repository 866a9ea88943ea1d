/*
 * Draws one cell of the shortcut grid. It derives a visibility flag from the cell index and
 * expandedIndex, then passes the shortcut, that flag and a remembered click handler to
 * ShortCutComposables.ShortCutItem.
 */
package app.category.shortcut

import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class ShortCutItemRenderer(
    val onItemClick: (LoggableItem<ShortCut>) -> Unit,
    val expandedIndex: State<Int>
) : Function4<Int, LoggableItem<ShortCut>, Composer, Int, Unit> {
    override fun invoke(index: Int, item: LoggableItem<ShortCut>, composer: Composer, changed: Int) {
        val shortCut = item.item
        // Reading the State ties this cell to expandedIndex. With a value of 3, cells 0 to 2 are
        // visible and cell 3 is not.
        val visible = index < expandedIndex.value
        composer.startReplaceGroup(-1633490746)
        // The LoggableItemClick wrapper is rebuilt only when the callback or the item instance
        // changes, or when the slot still holds Composer.Empty on first composition. Otherwise the
        // stored handler is reused.
        val invalid = composer.changed(onItemClick) or composer.changedInstance(item)
        var remembered = composer.rememberedValue()
        if (invalid || remembered == Composer.Empty) {
            remembered = LoggableItemClick(onItemClick, item)
            composer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.endReplaceGroup()
        ShortCutComposables.ShortCutItem(shortCut, visible, onClick, Modifier.sentryTag("ExpandableCategoryList"), composer, 0)
    }
}
