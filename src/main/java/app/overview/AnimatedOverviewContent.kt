package app.overview

import app.overview2.OverviewIconHolder
import app.overviewicons.OverviewIconSummary
import io.sentry.compose.SentryModifier
import androidx.compose.ui.Modifier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxWidth
import io.sentry.compose.SentryModifier.sentryTag

class AnimatedOverviewContent(private val uiState: OverviewIconHolder) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        // The "OverviewScreen" tag labels this content for Sentry, and then() keeps it outside the
        // modifier chained after it.
        val contentModifier = Modifier.sentryTag("OverviewScreen").then(Modifier.fillMaxWidth(1f))

        OverviewIconSummary(uiState, contentModifier, p2, 48)
    }
}
