/*
 * Does the same for earlier ids: it fetches them through the listener's future and passes them to
 * previous. previousLock is cleared directly, or by the lambda given to previous.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IxmeRioShortformDetailTypeView.loadPreviousShortformIds(previousFutureListener: IxmeRioShortformMoreFutureListener?) {
    // Future.get() blocks, so the listener is queried on the IO dispatcher
    val data = withContext(Dispatchers.IO) {
        try {
            previousFutureListener?.onMore()?.get()
        } catch (e: Exception) {
            // Any failure while waiting counts as no data.
            null
        }
    }
    if (data == null) {
        previousLock.set(false)
    } else {
        shortformIdsHasPrevious = data.hasMore ?: false
        data.ids?.let {
            previous(it, shortformIdsHasPrevious) { previousLock.set(false) }
        }
        if (data.ids == null) previousLock.set(false)
    }
}
