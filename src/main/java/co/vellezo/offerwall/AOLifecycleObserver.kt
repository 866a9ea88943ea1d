/*
 * Turns lifecycle start and stop events into optional foreground and background callbacks, and
 * ignores all other events.
 */
package co.vellezo.offerwall

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Both callbacks default to null, and a null callback is skipped without error.
 */
class AOLifecycleObserver(
    private val onAppForeground: (() -> Unit)? = null,
    private val onAppBackground: (() -> Unit)? = null,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // App went to foreground
                onAppForeground?.invoke()
            }

            Lifecycle.Event.ON_STOP -> {
                // App entered background
                onAppBackground?.invoke()
            }

            else -> {
            }
        }
    }

}
