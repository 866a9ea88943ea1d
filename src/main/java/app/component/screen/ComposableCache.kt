/*
 * Holds one shared composable lambda whose body, EmptyContentRenderer, shows LoadingIndicator, so
 * it can fill any no-argument composable slot that needs a loading state.
 */
package app.component.screen

import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier
import kotlin.Unit
import app.compose.LoadingIndicator
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

object ComposableCache {
    val emptyContent =
        androidx.compose.runtime.internal.ComposableLambdaImpl(-1544445631, false, EmptyContentRenderer)

    object EmptyContentRenderer : Function2<Composer, Int, Unit> {
        override fun invoke(
            composer: Composer,
            flags: Int,
        ) {
            // The indicator is drawn unless the low two flag bits equal 0b10 while the composer is
            // skipping; flags 2 on a skipping recomposition skip the group.
            if ((flags and 0x3) != 0x2 || !composer.skipping) {
                Modifier.sentryTag("<anonymous>")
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
