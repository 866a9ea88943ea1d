/*
 * Loads the next page of shortform ids through a listener's future and passes them to the detail
 * view's more. moreLock is cleared on each path: directly when nothing arrives, otherwise by the
 * MoreUnlockCallback handed to more.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun IxmeRioShortformDetailTypeView.loadNextShortformIds(moreFutureListener: IxmeRioShortformMoreFutureListener?) {
    // Future.get() blocks, so the listener is queried on the IO dispatcher
    val data = withContext(Dispatchers.IO) { loadMoreShortformIdsNext(moreFutureListener) }
    if (data == null) {
        moreLock.set(false)
    } else {
        // A missing hasMore counts as false.
        this.shortformIdsHasMore = data.hasMore ?: false
        data.ids?.let {
            this.more(it, this.shortformIdsHasMore, MoreUnlockCallback(this))
        }
        if (data.ids == null) moreLock.set(false)
    }
}

private suspend fun loadMoreShortformIdsNext(moreFutureListener: IxmeRioShortformMoreFutureListener?): IxmeRioShortformIdsMoreData? {
    return try {
        // A null listener or future, or any exception thrown while waiting, yields null.
        moreFutureListener?.onMore()?.get()
    } catch (e: Exception) {
        null
    }
}

private class MoreUnlockCallback(private val detailView: IxmeRioShortformDetailTypeView) : () -> Unit {
    override fun invoke() {
        detailView.moreLock.set(false)
    }
}
