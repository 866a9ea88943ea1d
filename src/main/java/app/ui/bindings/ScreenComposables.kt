/*
 * Holds three composable lambdas: an empty-state navigation button, a scroll-to-top button driven
 * by the lambda it receives, and a row with an action button followed by a count button. The row
 * reads its action, count and count action from composition locals rather than parameters. Those
 * values therefore come from whatever provides MiscLocalsKt's locals above it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.bindings

import app.factory.MiscLocalsKt
import app.ui2.ActionButtons
import app.ui2.NavigationButtons
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composer
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

object ScreenComposables {
    /**
     * Takes the first branch only when the low two bits of changed equal 2 and composer.skipping is
     * true; any other value renders the navigation button with flags 3.
     */
    val previewEmptyState = androidx.compose.runtime.internal.ComposableLambdaImpl(-2140803511, false, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Modifier.sentryTag("<anonymous>")
            NavigationButtons.button(null, composer, 3)
        }
    })

    val scrollToTopComposable = androidx.compose.runtime.internal.ComposableLambdaImpl(139500836, false, { scrollToTop: () -> Unit, composer: Composer, changed: Int ->
        var actualChanged = changed
        if ((changed and 6) == 0) {
            // Fills bits 1–2 of changed from composer.changedInstance(scrollToTop) when the caller left them at
            // 0, so the mask below always sees a decided value.
            actualChanged = actualChanged or (if (composer.changedInstance(scrollToTop)) 4 else 2)
        }
        // With changed 16 and an unchanged scrollToTop, actualChanged is 18, and 18 and 19 equals
        // 18, so a skipping composer skips; with bit 0 set, as in 19, it always renders.
        if ((actualChanged and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shifting left by 3 and masking with 112 moves bits 1–3 to bits 4–6; for example
            // actualChanged 4 becomes 32.
            ActionButtons.scrollToTopButton((actualChanged shl 3) and 112, 1, Modifier.sentryTag("<anonymous>"), scrollToTop, composer)
        }
    })

    val scaffoldComposable = androidx.compose.runtime.internal.ComposableLambdaImpl(376156608, false, { _: androidx.compose.foundation.layout.RowScope, composer: Composer, changed: Int ->
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val action = composer.consume(MiscLocalsKt.LocalAction) as () -> Unit
            Modifier.sentryTag("<anonymous>")
            NavigationButtons.actionButton(action, composer)
            // LocalCount must hold a Number, otherwise the cast throws ClassCastException; its
            // value is truncated to Int.
            val count = (composer.consume(MiscLocalsKt.LocalCount) as Number).toInt()
            val countAction = composer.consume(MiscLocalsKt.LocalCountAction) as () -> Unit
            NavigationButtons.countButton(
                count,
                0,
                4,
                Modifier.sentryTag("<anonymous>"),
                countAction,
                composer
            )
        }
    })
}
