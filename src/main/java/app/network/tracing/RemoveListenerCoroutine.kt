/*
 * Unregisters, under the mutex, every entry whose referent equals the listener.
 */
package app.network.tracing

import kotlinx.coroutines.sync.withLock

suspend fun NetworkSpanNotifier.removeListener(listener: NetworkSpanListener) {
    mutex.withLock {
        listeners.removeIf { it.get() == listener }
    }
}
