/*
 * Registers a listener under the notifier's mutex, kept only as a weak reference.
 */
package app.network.tracing

import java.lang.ref.WeakReference
import kotlinx.coroutines.sync.withLock

suspend fun NetworkSpanNotifier.addListener(listener: NetworkSpanListener) {
    mutex.withLock {
        listeners.add(WeakReference(listener))
    }
}
