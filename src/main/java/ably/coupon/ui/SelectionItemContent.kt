package ably.coupon.ui

import androidx.compose.ui.Modifier
import com.meltatec.feature.ably.domain.dto.select.Selection
import io.sentry.compose.SentryModifier
import o2.x3_2

internal class SelectionItemContent(
    val selection: Selection,
    val index: Int,
    val fragment: SelectionListFragment,
    val selectedOptions: x3_2<List<Int>>,
    val selectedIndex: x3_2<Int?>,
) : Function3<y1.e_2, o2.j_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: y1.e_2, composer: o2.j_2, flags: Int) {
        if ((flags and 0x11) == 16 && composer.b()) {
            composer.k()
        } else {
            val title = selection.placeholder
            // Out-of-range indexes give null, shown as no choice. For example, selectedOptions [2]
            // at index 1 has no entry, and option index 5 with three options is past the end.
            val optionIndex = selectedOptions.value.getOrNull(index)
            val selectedOption = if (optionIndex != null) {
                selection.options.getOrNull(optionIndex)
            } else {
                null
            }
            val expandedIndex = selectedIndex.value
            // A card is marked selected only when its index is the expanded one.
            val selected = expandedIndex != null && index == expandedIndex
            composer.o(-1633490746)
            // The toggle is rebuilt when the fragment or index changes, so a reused slot never
            // toggles another row.
            val changed = composer.H(fragment) or composer.r(index)
            var onSelectFunctionReference = composer.F()

            if (changed || onSelectFunctionReference === o2.j_2.a_2.a) {
                onSelectFunctionReference = SelectionToggleAction(fragment, index)
                composer.A(onSelectFunctionReference)
            }

            val onSelect = onSelectFunctionReference as () -> Unit
            composer.l()

            val cardTag = SentryModifier.a("<anonymous>")
            // The first card gets no top padding and later ones get 16, so spacing only appears
            // between cards.
            val topPadding = if (index == 0) 0f else 16f
            val cardModifier = cardTag.then(
                androidx.compose.foundation.layout.f_2.j(Modifier, 0.0f, topPadding, 0.0f, 0.0f, 13),
            )
            app.selectableoption.SelectionCards.SelectionCard(title, selectedOption, selected, onSelect, cardModifier, composer, 0)
        }
    }
}
