/*
 * Supplies a DisposableEffect body that ignores its scope and returns a Disposer built from the
 * given software keyboard controller.
 */
package app.camera.ui

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.camera.ui.StoryEditorScreens.Disposer

class DisposableEffectFactory(val target: SoftwareKeyboardController) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        return Disposer(target)
    }
}
