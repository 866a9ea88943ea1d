/*
 * A cleanup result for a DisposableEffect that calls the left callback and then the right
 * callback.
 */
package app.coupon.progress

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State

class RollingDisposable(
    private val leftCallback: State<(Float?) -> Unit>,
    private val rightCallback: State<(Float?) -> Unit>,
) : DisposableEffectResult {
    // 해제 시 두 콜백에 null 을 전달한다.
    override fun dispose() {
        // Reading value here runs the lambda each State holds when disposal happens, not the one
        // it held at creation.
        leftCallback.value(null)
        rightCallback.value(null)
    }
}
