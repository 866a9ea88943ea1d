package app.category.shortcut

import com.meltatec.feature.ably.domain.dto.component.item.ShortCut
import com.meltatec.util.entity.logging.LoggableItem
import io.sentry.compose.SentryModifier
import o2.j_2
import o2.x3_2

class ShortCutItemRenderer(
    val onItemClick: (LoggableItem<ShortCut>) -> Unit,
    val expandedIndex: x3_2<Int>
) : Function4<Int, LoggableItem<ShortCut>, j_2, Int, Unit> {
    override fun invoke(index: Int, item: LoggableItem<ShortCut>, composer: j_2, changed: Int) {
        val shortCut = item.item
        // Items whose index is below expandedIndex.value are visible. With a value of 8, indices 0
        // to 7 show.
        val visible = index < expandedIndex.value
        composer.o(-1633490746)
        // The click lambda is rebuilt only when onItemClick or item changes, or on first use.
        val invalid = composer.n(onItemClick) or composer.H(item)
        var remembered = composer.F()
        if (invalid || remembered == j_2.a_2.a) {
            remembered = LoggableItemClick(onItemClick, item)
            composer.A(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val onClick = remembered as () -> Unit
        composer.l()
        ShortCutComposables.ShortCutItem(shortCut, visible, onClick, SentryModifier.a("ExpandableCategoryList"), composer, 0)
    }
}
