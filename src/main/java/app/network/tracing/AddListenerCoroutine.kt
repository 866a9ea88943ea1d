package app.network.tracing

import app.common.callback.TransactionAdapter
import java.lang.ref.WeakReference
import kotlinx.coroutines.sync.withLock

internal suspend fun NetworkSpanNotifier.addListener(listener: TransactionAdapter) {
    mutex.withLock {
        // Held weakly, so a listener with no other strong reference stops receiving events.
        listeners.add(WeakReference(listener))
    }
}
