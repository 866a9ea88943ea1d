/*
 * Shows an asynchronously loaded image as AnimatedVisibility content, passing the constructor's
 * string as AsyncImage's first argument.
 */
package ixmerio.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks2.AsyncImage
import androidx.compose.foundation.layout.fillMaxHeight

class ReplayTitleContent(
    private val title: String
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The image fills the available height. The scope and changed arguments are unused, and
        // the remaining arguments are passed as fixed values.
        AsyncImage(
            title,
            Modifier.fillMaxHeight(1.0f),
            null,
            null,
            null,
            androidx.compose.ui.layout.ContentScale.Companion.a,
            false,
            null,
            null,
            null,
            composer,
            1572912,
            0,
            8124
        )
    }
}
