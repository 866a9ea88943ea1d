/*
 * Shows a flip-description rotator by tying its effect and lifecycle callbacks to lifecycle
 * events, and binds its state only while hasItemsState is true.
 */
package app.ui.actions2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.callbacks.RotatorEffectCallback
import app.coupon.state2.FlipDescriptionRotator
import app.flipcard.ui.bindState
import app.compose.lifecycle.LifecycleEventEffect

@Composable
operator fun FlipDescriptionRotator.invoke() {
    // Both callbacks are keyed on the rotator, so the same instances survive recomposition and are
    // replaced only for a different rotator.
    val effectCallback = remember(this) { RotatorEffectCallback(this) }
    val lifecycleCallback = remember(this) { LifecycleStateObserver(this) }
    LifecycleEventEffect(effectCallback, lifecycleCallback)
    val hasItems by hasItemsState.collectAsState()
    if (hasItems) {
        bindState(state = this, modifier = Modifier)
    }
}
