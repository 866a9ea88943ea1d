/*
 * Composes the scroll-to-top action button, with a click handler that is remembered and built from
 * the view model and the scrollToTop lambda.
 */
package app.component.screen

import app.ui2.ActionButtons
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composer
import app.assembly.ComponentScreenViewModel
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

/**
 * Scroll-to-top button of the component screen.
 */
class ScrollToTopContent(
    val actions: ComponentScreenViewModel,
) : Function3<Function0<Unit>, Composer, Int, Unit> {

    override fun invoke(scrollToTop: Function0<Unit>, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left scrollToTop's bits unknown, its instance is compared: 4 marks it
        // changed, 2 unchanged.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.changedInstance(scrollToTop)) 4 else 2
        }
        // Example: changed = 16 with the same scrollToTop gives dirty = 18 and skips; a new
        // instance gives 20, and 20 and 0x13 = 16, so it recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }

        val baseModifier = Modifier.sentryTag("ComponentScreen")
        composer.startReplaceGroup(-1633490746)
        val currentActions = actions
        // The click handler is rebuilt when scrollToTop or the actions instance changed; otherwise
        // the stored one is reused.
        val invalid = ((dirty and 0xe) == 4) or composer.changedInstance(currentActions)
        var scrollAction = composer.rememberedValue()
        if (invalid || scrollAction == Composer.Empty) {
            scrollAction = ScrollToTopClickAction(currentActions, scrollToTop)
            composer.updateRememberedValue(scrollAction)
        }
        val onClick = scrollAction as Function0<*>
        composer.endReplaceGroup()
        ActionButtons.scrollToTopButton(0, 1, baseModifier, onClick, composer)
    }
}
