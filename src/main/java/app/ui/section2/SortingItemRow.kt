package app.ui.section2

import com.meltatec.feature.commerce.domain.dto.component.item.SortingItem
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyItemScope
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

class SortingItemRow(
    val sortingItems: List<SortingItem>,
    val selectedText: String,
    val onClickItem: (SortingItem) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var changed = changed
        // If the 0x6 bits are unset, the caller did not report on scope, so the composer is asked:
        // 0x4 means changed, 0x2 means unchanged.
        if (changed and 0x6 == 0) {
            changed = changed or (if (composer.changed(scope)) 0x4 else 0x2)
        }
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // The row may be skipped only when scope and index are both reported unchanged, which is
        // when changed masked with 0x93 equals 0x92.
        if (Composer#composer.shouldExecute(changed and 0x93 != 0x92, changed and 0x1)) {
            val sortingItem = sortingItems[index]
            composer.startReplaceGroup(1204163527)
            val label = sortingItem.text
            // True only when this option's text equals selectedText exactly. This is what marks
            // the row as selected.
            val label2 = selectedText == sortingItem.text
            composer.startReplaceGroup(-1633490746)
            val onClickItem = onClickItem

            val changed2 = composer.changed(onClickItem)
            val rememberedValue = composer.changedInstance(sortingItem)

            // Reuse the remembered click action unless its inputs changed
            var currentValue = composer.rememberedValue()
            // A new action is built when onClickItem or the item changed, or on first composition,
            // when the empty marker is found.
            if (changed2 || rememberedValue || currentValue == Composer.Empty) {
                currentValue = SortingItemClickAction(onClickItem, sortingItem)
                composer.updateRememberedValue(currentValue)
            }
            val action = currentValue as Function0<Unit>

            composer.endReplaceGroup()
            nu.g_2.a(0, Modifier.sentryTag("<anonymous>"), label, action, composer, label2)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
