package app.component.screen

import app.ui2.ActionButtons
import io.sentry.compose.SentryModifier
import o2.j_2
import app.assembly.ComponentScreenViewModel

/**
 * Scroll-to-top button of the component screen.
 */
class ScrollToTopContent(
    val actions: ComponentScreenViewModel,
) : Function3<Function0<Unit>, j_2, Int, Unit> {

    override fun invoke(scrollToTop: Function0<Unit>, composer: j_2, changed: Int) {
        var dirty = changed
        // When the 6 bits of changed are zero, they are filled from H(scrollToTop): 4 if it
        // returns true, 2 otherwise.
        if ((dirty and 6) == 0) {
            dirty = dirty or if (composer.H(scrollToTop)) 4 else 2
        }
        if ((dirty and 0x13) == 18 && composer.b()) {
            composer.k()
            return
        }

        val baseModifier = SentryModifier.a("ComponentScreen")
        composer.o(-1633490746)
        val currentActions = actions
        // The action is rebuilt when those bits equal 4 or H(actions) returns true, so a new
        // scrollToTop or actions instance gets a fresh action.
        val invalid = ((dirty and 0xe) == 4) or composer.H(currentActions)
        var scrollAction = composer.F()
        if (invalid || scrollAction == j_2.a_2.a) {
            scrollAction = ScrollToTopClickAction(currentActions, scrollToTop)
            composer.A(scrollAction)
        }
        val onClick = scrollAction as Function0<*>
        composer.l()
        ActionButtons.scrollToTopButton(0, 1, baseModifier, onClick, composer)
    }
}
