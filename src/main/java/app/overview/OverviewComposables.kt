package app.overview

import app.factory.LocalFirstCompose
import app.factory.LocalSecondCompose
import app.factory.LocalThirdCompose
import app.ui2.NavigationButtons
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.internal.ComposableLambdaImpl
import io.sentry.compose.SentryModifier.sentryTag
import androidx.compose.ui.Modifier

object OverviewComposables {
    val overviewComposable = ComposableLambdaImpl(1168139825, ScaffoldContent, false)

    private object ScaffoldContent : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
            // Each value comes from a composition local, so a provider of another type makes the
            // cast throw.
            val currentOnSearchClick = p2.consume(LocalFirstCompose) as Function0<Unit>
            // The search button takes no modifier; the tag is still evaluated.
            Modifier.sentryTag("<anonymous>")
            NavigationButtons.SearchButton(currentOnSearchClick, p2)
            // Any Number is accepted, and toInt truncates, so 2.7 shows as 2.
            val cartCount = (p2.consume(LocalSecondCompose) as Number).toInt()
            val onSkincareCartClick = p2.consume(LocalThirdCompose) as Function0<Unit>
            NavigationButtons.CartButton(
                cartCount,
                0,
                4,
                Modifier.sentryTag("<anonymous>"),
                onSkincareCartClick,
                p2
            )
        }
    }
}
