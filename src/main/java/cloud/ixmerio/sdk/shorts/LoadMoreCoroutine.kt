/*
 * Fetches the next batch of shortform ids on the IO dispatcher, records whether more exist, and
 * hands the ids to view.more. Every path that does not pass ResetMoreLockAction to view.more
 * clears moreLock itself.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadMoreCoroutine(
    private val view: IxmeRioShortformDetailTypeView,
    private val moreSuspendListener: IxmeRioShortformMoreSuspendListener?
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            LoadMoreDataCoroutine(moreSuspendListener).load()
        }
        val data = result ?: run {
            view.moreLock.set(false); return
        }
        val ids = data.ids
        // A null hasMore is treated as no further pages.
        view.shortformIdsHasMore = data.hasMore ?: false
        if (ids != null) {
            view.more(
                ids,
                view.shortformIdsHasMore,
                ResetMoreLockAction(view)
            )
        } else {
            view.moreLock.set(false)
        }
    }
}
