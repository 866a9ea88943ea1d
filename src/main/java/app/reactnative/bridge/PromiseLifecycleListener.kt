/*
 * Holds one pending promise. It settles it with a cancel result when the host is destroyed, or
 * when the host resumes after pausing while listening. Callers set pendingPromise and listening.
 */
package app.reactnative.bridge

import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise

class PromiseLifecycleListener : LifecycleEventListener {

    var pendingPromise: Promise? = null
    var listening = false
    var cancelPending = false

    @Synchronized
    fun resolvePromise(result: Map<String, Any?>) {
        // State is cleared before resolving, so any later call returns early. A promise is settled
        // at most once.
        val promise = pendingPromise ?: return
        pendingPromise = null
        listening = false
        cancelPending = false
        promise.resolve(result.toWritableMap())
    }

    @Synchronized
    override fun onHostPause() {
        if (listening) {
            cancelPending = true
        }
    }

    override fun onHostResume() {
        val shouldCancel = synchronized(this) { cancelPending }
        if (shouldCancel) {
            resolvePromise(mapOf("type" to "cancel"))
        }
    }

    override fun onHostDestroy() {
        resolvePromise(mapOf("type" to "cancel"))
    }

}
