package app.overview

import app.overview2.OverviewIconHolder
import app.overviewicons.OverviewIconSummary
import io.sentry.compose.SentryModifier
import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import o1.j0_2
import o2.j_2

class AnimatedOverviewContent(private val uiState: OverviewIconHolder) : Function3<j0_2, j_2, Int, Unit> {
    override fun invoke(p1: j0_2, p2: j_2, p3: Int) {
        // The "OverviewScreen" tag labels this content for Sentry, and then() keeps it outside the
        // modifier chained after it.
        val contentModifier = SentryModifier.a("OverviewScreen").then(g_2.f(Modifier, 1f))

        OverviewIconSummary(uiState, contentModifier, p2, 48)
    }
}
