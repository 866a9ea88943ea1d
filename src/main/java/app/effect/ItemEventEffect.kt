package app.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Hands [onEvent] the lifecycle events of [lifecycleOwner] (null: the composition's owner) while the
 * caller is composed; a new [key] or owner registers it anew.
 */
@Composable
fun ItemEventEffect(key: Any?, lifecycleOwner: LifecycleOwner?, onEvent: (Lifecycle.Event) -> Unit) {
    val owner = lifecycleOwner ?: LocalLifecycleOwner.current
    DisposableEffect(key, owner) {
        val observer = LifecycleEventObserver { _, event -> onEvent(event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
