/*
 * Fans each traced request out asynchronously to weakly held listeners: onNetworkRequest returns
 * at once, and a coroutine on the holder's primary context walks the list under the mutex that
 * addListener and removeListener also take.
 */
package app.network.tracing

import app.flow2.ContextHolder
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class NetworkSpanNotifier(
    coroutineDelegate: ContextHolder,
) : NetworkSpanListener {
    val scope = CoroutineScope(coroutineDelegate.primaryContext)
    val mutex = Mutex()
    val listeners: ArrayList<WeakReference<NetworkSpanListener>> = arrayListOf()

    override fun onNetworkRequest(networkSpanBuilder: NetworkSpanBuilder) {
        scope.launch {
            mutex.withLock {
                listeners.forEach {
                    // Collected listeners yield null and are skipped.
                    it.get()?.onNetworkRequest(networkSpanBuilder)
                }
            }
        }
    }
}
