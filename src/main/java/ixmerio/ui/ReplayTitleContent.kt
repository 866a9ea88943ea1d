package ixmerio.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.callbacks2.AsyncImage

class ReplayTitleContent(
    private val title: String
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * The title string is passed as the first argument to AsyncImage. The changed flags and the
     * scope are ignored, so there is no skip check.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        AsyncImage(
            title,
            androidx.compose.foundation.layout.g_2.d(Modifier, 1.0f),
            null,
            null,
            null,
            x3.j_2.a_2.a,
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
