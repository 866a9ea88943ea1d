/*
 * Wraps a ColorPaletteRow call in a function object that takes a scope, a Composer and a change
 * mask, so it can be passed as animated-visibility content.
 */
package app.story.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class AnimatedVisibilityContent(
    private val contentKey: Int,
    private val onIndexChange: (Int) -> Unit
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The scope and incoming changed flags are ignored, and a fixed mask is passed.
        ColorPaletteRow(
            contentKey,
            onIndexChange,
            Modifier.fillMaxHeight(1f),
            composer,
            0x180
        )
    }

}
