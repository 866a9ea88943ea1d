/*
 * On dispose, passes the pager's current page and false to the callback held in the state at that
 * moment.
 */
package app.banner

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

class ListenerDisposable(
    private val pagerState: PagerState,
    private val callbackState: MutableState<(Int, Boolean) -> Unit>,
) : DisposableEffectResult {
    override fun dispose() {
        callbackState.value(pagerState.currentPage, false)
    }
}
