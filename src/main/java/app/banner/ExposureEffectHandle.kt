/*
 * Dispose handler that reports the pager's current page as no longer exposed, using whichever
 * callback the holder contains at dispose time.
 */
package app.banner

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

class ExposureEffectHandle(
    private val exposureSource: PagerState,
    private val callback: MutableState<(Int, Boolean) -> Unit>,
) : DisposableEffectResult {

    override fun dispose() {
        callback.value(exposureSource.currentPage, false)
    }
}
