/*
 * Shows the progress bar after one second if currentPosition has not passed zero.
 */
package cloud.ixmerio.sdk.shorts

import android.view.View
import kotlinx.coroutines.delay

internal suspend fun IxmeRioShortformAdapter.BasePlayerViewHolder.showProgressAfterDelay() {
    delay(1000)
    if(currentPosition <= 0.0) {
        progressBar?.visibility = View.VISIBLE
    }
}
