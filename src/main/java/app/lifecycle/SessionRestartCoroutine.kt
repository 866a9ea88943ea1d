/*
 * Launches work in the given scope that records a retry entry stamped with the current time and
 * the given params.
 */
package app.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun startSessionRestart(
    owner: AppLifecycleObserver,
    additional: Map<String, Any?>,
    coroutineScope: CoroutineScope,
) {
    coroutineScope.launch {
        launch {
            owner.loggingRepository.insertRetry(System.currentTimeMillis(), additional)
        }
    }
}
