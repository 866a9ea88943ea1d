package app.network.tracing

import kotlinx.coroutines.sync.withLock

internal suspend fun NetworkSpanNotifier.removeListener(listener: NetworkSpanListener) {
    mutex.withLock {
        // Matches by the referent's equality. Cleared entries are left in the list.
        listeners.removeIf { it.get() == listener }
    }
}
