package app.overview

import app.factory.LocalFirstCompose
import app.factory.LocalSecondCompose
import app.factory.LocalThirdCompose
import app.ui2.NavigationButtons
import io.sentry.compose.SentryModifier
import o2.j_2
import w1.v1_2
import w2.b_2

object OverviewComposables {
    val overviewComposable = b_2(1168139825, ScaffoldContent, false)

    private object ScaffoldContent : Function3<v1_2, j_2, Int, Unit> {
        override fun invoke(p1: v1_2, p2: j_2, p3: Int) {
            // Each value comes from a composition local, so a provider of another type makes the
            // cast throw.
            val currentOnSearchClick = p2.j(LocalFirstCompose) as Function0<Unit>
            // The search button takes no modifier; the tag is still evaluated.
            SentryModifier.a("<anonymous>")
            NavigationButtons.SearchButton(currentOnSearchClick, p2)
            // Any Number is accepted, and toInt truncates, so 2.7 shows as 2.
            val cartCount = (p2.j(LocalSecondCompose) as Number).toInt()
            val onSkincareCartClick = p2.j(LocalThirdCompose) as Function0<Unit>
            NavigationButtons.CartButton(
                cartCount,
                0,
                4,
                SentryModifier.a("<anonymous>"),
                onSkincareCartClick,
                p2
            )
        }
    }
}
