/*
 * Suspends the caller and runs block each time the host is resumed, cancelling it on pause, until
 * destroyed.
 */
package co.vellezo.offerwall.base.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

internal suspend fun ContextHost.repeatWhenResumed(block: suspend CoroutineScope.() -> Unit) {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
}
