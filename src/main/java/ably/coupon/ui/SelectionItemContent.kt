/*
 * Composable row for one selection in the list: it looks up the option chosen at this selection's
 * position and shows a SelectionCard, which is marked selected when its position equals the
 * expanded index. The tap handler is a SelectionToggleAction for this fragment and position, and
 * it is remembered until either of them changes.
 */
package ably.coupon.ui

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.select.Selection
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag

internal class SelectionItemContent(
    val selection: Selection,
    val index: Int,
    val fragment: SelectionListFragment,
    val selectedOptions: State<List<Int>>,
    val selectedIndex: State<Int?>,
) : Function3<androidx.compose.foundation.lazy.LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: androidx.compose.foundation.lazy.LazyItemScope, composer: Composer, flags: Int) {
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = selection.placeholder
            // Both lookups use getOrNull, so a short choices list or an out-of-range option index
            // gives a card with no chosen option instead of a crash; for example, choices [2] with
            // index 1 yields null.
            val optionIndex = selectedOptions.value.getOrNull(index)
            val selectedOption = if (optionIndex != null) {
                selection.options.getOrNull(optionIndex)
            } else {
                null
            }
            val expandedIndex = selectedIndex.value
            // A null expanded index means no row is selected.
            val selected = expandedIndex != null && index == expandedIndex
            composer.startReplaceGroup(-1633490746)
            val changed = composer.changedInstance(fragment) or composer.changed(index)
            var onSelectFunctionReference = composer.rememberedValue()

            if (changed || onSelectFunctionReference === Composer.Empty) {
                onSelectFunctionReference = SelectionToggleAction(fragment, index)
                composer.updateRememberedValue(onSelectFunctionReference)
            }

            val onSelect = onSelectFunctionReference as () -> Unit
            composer.endReplaceGroup()

            val cardTag = Modifier.sentryTag("<anonymous>")
            // Only the first row gets no top gap; every later row sits 16 dp below the one before
            // it.
            val topPadding = if (index == 0) 0f else 16f
            val cardModifier = cardTag.then(
                Modifier.padding(top = Dp(topPadding)),
            )
            app.selectableoption.SelectionCards.SelectionCard(title, selectedOption, selected, onSelect, cardModifier, composer, 0)
        }
    }
}
