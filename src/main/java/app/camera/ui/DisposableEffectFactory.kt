package app.camera.ui

import a4.h5_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

/**
 * Returns a Disposer for target, which runs when the effect leaves composition.
 */
class DisposableEffectFactory(val target: h5_2) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return Disposer(target)
    }
}
