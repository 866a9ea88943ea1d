package banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import component.presentation.Slot
import io.sentry.compose.SentryModifier.sentryTag

/**
 * Lays out the first two slots side by side. Slots past index 1 are never composed, and a missing
 * slot leaves its cell empty.
 */
@Composable
fun TwoColCardList(modifier: Modifier?, item: List<Slot>) {
    val holder = RetainedHolderProvider.retainedHolder()
    // Rebuilt only when the list changes; it runs every slot's display callback.
    val onDisplay = remember(item) { InvokeAllSuspendLambda(item) }
    // Display tracking covers the whole row and receives item, the holder and the block built
    // above. The modifier parameter is not applied.
    Row(
        modifier = Modifier.sentryTag("TwoColCardListAtomicLayout")
            .then(Modifier.height(IntrinsicSize.Max).padding(horizontal = 0.dp).trackDisplayDefaults(item, holder, onDisplay)),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Box(Modifier.sentryTag("TwoColCardListAtomicLayout").weight(1f).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            item.getOrNull(0)?.compose()
        }
        Box(Modifier.sentryTag("TwoColCardListAtomicLayout").weight(1f).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            item.getOrNull(1)?.compose()
        }
    }
}
