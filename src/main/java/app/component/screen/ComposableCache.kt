package app.component.screen

import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier
import kotlin.Unit
import app.ui2.LoadingIndicator

object ComposableCache {
    /**
     * Held in an object, so the same content instance is reused wherever emptyContent is
     * referenced.
     */
    val emptyContent =
        w2.b_2(-1544445631, EmptyContentRenderer, false)

    object EmptyContentRenderer : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            flags: Int,
        ) {
            // Shows the loading indicator unless the call is unchanged and skipping is allowed.
            if ((flags and 0x3) != 0x2 || !composer.skipping) {
                SentryModifier.a("<anonymous>")
                LoadingIndicator(
                    modifier = null,
                    composer = composer,
                    changed = 0x3,
                )
            } else {
                composer.skipToGroupEnd()
            }
        }
    }
}
