/*
 * Places slots side by side in three equal-width cells and logs the row's display through a single
 * callback built from the whole list. The row always has three cells, whatever the list size, and
 * items past the third are not composed.
 */
package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import component.presentation.Slot
import io.sentry.compose.SentryModifier.sentryTag

/**
 * The three-column row of a THREE_COL_CARD_LIST (the compiled ListSectionFourBLambda restarts it): like
 * TwoColCardList, with three equal cells; a missing slot leaves its cell empty.
 */
@Composable
fun ThreeColCardList(modifier: Modifier?, items: List<Slot>) {
    val holder = RetainedHolderProvider.retainedHolder()
    // Remembered per list, so a new items list gives a new display callback.
    val onDisplay = remember(items) { InvokeAllSuspendLambda(items) }
    // height(IntrinsicSize.Max) makes the row as tall as its tallest cell, and with fillMaxSize
    // each cell stretches to that height, so the cells line up.
    Row(
        modifier = Modifier.sentryTag("ThreeColCardListAtomicLayout")
            .then((modifier ?: Modifier).height(IntrinsicSize.Max).trackDisplayDefaults(items, holder, onDisplay)),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // With two items, cells 0 and 1 are filled and cell 2 stays an empty box, which still
        // takes a third of the width.
        for (index in 0 until 3) {
            Box(Modifier.weight(1f).fillMaxSize()) {
                items.getOrNull(index)?.compose()
            }
        }
    }
}
