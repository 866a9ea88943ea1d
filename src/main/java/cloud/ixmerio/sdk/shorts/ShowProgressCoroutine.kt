/*
 * Waits one second, then shows the view's progress bar; cancelling during the wait skips showing
 * it.
 */
package cloud.ixmerio.sdk.shorts

import android.view.View

import kotlinx.coroutines.delay

internal class ShowProgressCoroutine(
    private val view: IxmeRioShortformDetailTypeView
) {
    suspend fun run() {
        delay(1000L)
        view.progressBar.visibility = View.VISIBLE
    }
}
