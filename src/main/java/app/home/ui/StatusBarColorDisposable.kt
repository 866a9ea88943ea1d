/*
 * Serves as a DisposableEffect body that does nothing on entry and returns a StatusBarColorEffect,
 * which acts only on disposal.
 */
package app.home.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color

class StatusBarColorDisposable(
    private val color: Color,
    private val fragment: HomeFragment,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = StatusBarColorEffect(color, fragment)
}
