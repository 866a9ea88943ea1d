package app.ui.section2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import io.sentry.compose.SentryModifier
import o2.j_2
import ui.e_2

class SortingItemRow(
    val sortingItems: List<SortingItem>,
    val selectedText: String,
    val onClickItem: (SortingItem) -> Unit,
) : Function4<e_2, Int, j_2, Int, Unit> {
    override fun invoke(scope: e_2, index: Int, composer: j_2, changed: Int) {
        var changed = changed
        // If the 0x6 bits are unset, the caller did not report on scope, so the composer is asked:
        // 0x4 means changed, 0x2 means unchanged.
        if (changed and 0x6 == 0) {
            changed = changed or (if (composer.n(scope)) 0x4 else 0x2)
        }
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.r(index)) 0x20 else 0x10
        }
        // The row may be skipped only when scope and index are both reported unchanged, which is
        // when changed masked with 0x93 equals 0x92.
        if (composer.y(changed and 0x1, changed and 0x93 != 0x92)) {
            val sortingItem = sortingItems[index]
            composer.o(1204163527)
            val label = sortingItem.text
            // True only when this option's text equals selectedText exactly. This is what marks
            // the row as selected.
            val label2 = selectedText == sortingItem.text
            composer.o(-1633490746)
            val onClickItem = onClickItem

            val changed2 = composer.n(onClickItem)
            val rememberedValue = composer.H(sortingItem)

            // Reuse the remembered click action unless its inputs changed
            var currentValue = composer.F()
            // A new action is built when onClickItem or the item changed, or on first composition,
            // when the empty marker is found.
            if (changed2 || rememberedValue || currentValue == j_2.a_2.a) {
                currentValue = SortingItemClickAction(onClickItem, sortingItem)
                composer.A(currentValue)
            }
            val action = currentValue as Function0<Unit>

            composer.l()
            nu.g_2.a(0, SentryModifier.a("<anonymous>"), label, action, composer, label2)
            composer.l()
        } else {
            composer.k()
        }
    }
}
