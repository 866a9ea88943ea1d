/*
 * Disposable-effect factory: each time the effect runs, it returns a ListenerDisposable built from
 * the pager state and the shared callback holder.
 */
package app.banner

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.pager.PagerState

class ExposureDisposableEffect(
    private val source: PagerState,
    private val callbackState: MutableState<(Int, Boolean) -> Unit>,
) {

    operator fun invoke(
        scope: DisposableEffectScope,
    ): ListenerDisposable {
        return ListenerDisposable(source, callbackState)
    }
}
