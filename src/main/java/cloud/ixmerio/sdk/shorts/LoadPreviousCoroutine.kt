/*
 * Fetches the earlier batch of shortform ids on the IO dispatcher and records whether earlier ones
 * exist. It then hands the ids to view.previous along with ResetPreviousLockAction. Other paths
 * clear previousLock directly.
 */
package cloud.ixmerio.sdk.shorts

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadPreviousCoroutine(
    private val view: IxmeRioShortformDetailTypeView,
    private val previousSuspendListener: IxmeRioShortformMoreSuspendListener?
) {
    suspend fun run() {
        val result = withContext(Dispatchers.IO) {
            LoadPreviousDataCoroutine(previousSuspendListener).load()
        }
        val data = result ?: run {
            view.previousLock.set(false); return
        }
        val ids = data.ids
        // The shared listener type reports earlier ids through hasMore; null counts as none.
        view.shortformIdsHasPrevious = data.hasMore ?: false
        if (ids != null) {
            view.previous(
                ids,
                view.shortformIdsHasPrevious,
                ResetPreviousLockAction(view)
            )
        } else {
            view.previousLock.set(false)
        }
    }
}
