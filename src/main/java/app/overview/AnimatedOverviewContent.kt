/*
 * Shows the overview icon summary at full width, tagged "OverviewScreen" for Sentry.
 */
package app.overview

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.overview2.OverviewIconHolder
import io.sentry.compose.SentryModifier.sentryTag
import overview.OverviewIconSummary

/**
 * The overview's icon strip, shown inside the screen's AnimatedVisibility.
 */
@Composable
fun AnimatedOverviewContent(uiState: OverviewIconHolder) {
    // The Sentry tag comes first and fillMaxWidth(1f) then takes the whole available width.
    val contentModifier = Modifier.sentryTag("OverviewScreen").then(Modifier.fillMaxWidth(1f))

    OverviewIconSummary(uiState, contentModifier)
}
