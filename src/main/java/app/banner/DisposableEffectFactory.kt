/*
 * Each time the disposable effect starts, it builds an ExposureEffectHandle from the pager state
 * and the state holding an (Int, Boolean) callback; the effect scope itself is not passed on.
 */
package app.banner

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

internal class DisposableEffectFactory(
    private val controller: androidx.compose.foundation.pager.PagerState,
    private val visibleState: MutableState<(Int, Boolean) -> Unit>
) : (DisposableEffectScope) -> ExposureEffectHandle {
    override fun invoke(p1: DisposableEffectScope): ExposureEffectHandle {
        return ExposureEffectHandle(
            controller,
            visibleState
        )
    }
}
