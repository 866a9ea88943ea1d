package app.ui.bindings

import app.factory.MiscLocalsKt
import app.ui2.ActionButtons
import app.ui2.NavigationButtons
import io.sentry.compose.SentryModifier

object ScreenComposables {
    /**
     * Takes the first branch only when the low two bits of changed equal 2 and composer.b() is
     * true; any other value renders the navigation button with flags 3.
     */
    val previewEmptyState = w2.b_2(-2140803511, { composer: o2.j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.b()) {
            composer.k()
        } else {
            SentryModifier.a("<anonymous>")
            NavigationButtons.button(null, composer, 3)
        }
    }, false)

    val scrollToTopComposable = w2.b_2(139500836, { scrollToTop: () -> Unit, composer: o2.j_2, changed: Int ->
        var actualChanged = changed
        if ((changed and 6) == 0) {
            // Fills bits 1–2 of changed from composer.H(scrollToTop) when the caller left them at
            // 0, so the mask below always sees a decided value.
            actualChanged = actualChanged or (if (composer.H(scrollToTop)) 4 else 2)
        }
        if ((actualChanged and 19) == 18 && composer.b()) {
            composer.k()
        } else {
            // Shifting left by 3 moves the scrollToTop bits from 1–2 up to 4–5 for the callee,
            // e.g. 4 shl 3 and 112 = 32.
            ActionButtons.scrollToTopButton((actualChanged shl 3) and 112, 1, SentryModifier.a("<anonymous>"), scrollToTop, composer)
        }
    }, false)

    val scaffoldComposable = w2.b_2(376156608, { _: w1.v1_2, composer: o2.j_2, changed: Int ->
        if ((changed and 17) == 16 && composer.b()) {
            composer.k()
        } else {
            // These casts throw ClassCastException if a local holds a different type.
            val action = composer.j(MiscLocalsKt.LocalAction) as () -> Unit
            SentryModifier.a("<anonymous>")
            NavigationButtons.actionButton(action, composer)
            val count = (composer.j(MiscLocalsKt.LocalCount) as Number).toInt()
            val countAction = composer.j(MiscLocalsKt.LocalCountAction) as () -> Unit
            NavigationButtons.countButton(
                count,
                0,
                4,
                SentryModifier.a("<anonymous>"),
                countAction,
                composer
            )
        }
    }, false)
}
