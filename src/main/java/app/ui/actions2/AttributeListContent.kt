/*
 * Renders each divider state in the list as its own DividerCompose, so an empty list draws
 * nothing. Each state's single style becomes a one-entry list of divider attributes, and the
 * modifier adds display tracking only for states that report a display event.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.compose.state.RetainedHolderProvider
import app.compose.state.trackDisplayDefaults
import app.ui.divider.DividerCompose
import app.ui.divider.DividerComposeAttribute
import app.coupon.state2.DividerContract

@Composable
operator fun List<DividerContract>.invoke() {
    forEach { state ->
        val styles = listOf(state.style())
        // Display tracking is only attached when the state asks for it
        val modifier = if (state.hasDisplayEvent()) {
            Modifier.trackDisplayDefaults(
                key = state,
                state = RetainedHolderProvider.retainedHolder(),
                onDisplay = { state.logDisplay() },
            )
        } else {
            Modifier
        }
        // Rebuilt only when styles no longer equals the previous list.
        val attributes = remember(styles) {
            styles.map { attribute ->
                DividerComposeAttribute(
                    height = attribute.height,
                    colorHex = attribute.color,
                    color = null,
                )
            }
        }
        DividerCompose(
            modifier = modifier,
            list = attributes,
        )
    }
}
