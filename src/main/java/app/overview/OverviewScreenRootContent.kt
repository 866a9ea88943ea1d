package app.overview

import androidx.compose.foundation.layout.g_2
import androidx.compose.ui.Modifier
import app.config.constants.OverviewViewModel
import io.sentry.compose.SentryModifier
import l7.b_2
import o2.j_2
import w1.l1_2
import ui.n0_2

class OverviewScreenRootContent(private val screenState: OverviewViewModel, private val listState: n0_2) : Function3<l1_2, j_2, Int, Unit> {

    override fun invoke(p1: l1_2, p2: j_2, p3: Int) {
        val categoryState = b_2.c(screenState.categoryStateFlow, p2)
        val iconSummaryState = b_2.c(screenState.iconSummaryStateFlow, p2)
        // OverviewScreen receives plain values read in this invocation, not the state holders.
        val categoryStateValue = categoryState.value
        val iconSummaryStateValue = iconSummaryState.value
        val tracker = screenState.calbeTorRepository
        // The "OverviewScreenRoot" tag keeps this root apart from the "OverviewScreen" tag on the
        // icon summary content.
        val contentModifier = SentryModifier.a("OverviewScreenRoot").then(g_2.d(Modifier, 1f))

        OverviewScreen(categoryStateValue, iconSummaryStateValue, tracker, listState, contentModifier, null, p2, 24576)
    }
}
