/*
 * Collects the category and icon-summary state flows while the lifecycle allows. It passes their
 * current values, calbeTorRepository and the shared list state to OverviewScreen at full height.
 */
package app.overview

import androidx.compose.ui.Modifier
import app.config.constants.OverviewViewModel
import io.sentry.compose.SentryModifier
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import io.sentry.compose.SentryModifier.sentryTag

/**
 * listState is held by the instance, so every invocation gives OverviewScreen the same scroll
 * position.
 */
class OverviewScreenRootContent(private val screenState: OverviewViewModel, private val listState: LazyListState) {

    @Composable
    operator fun invoke(p1: PaddingValues) {
        // collectAsStateWithLifecycle pauses collection when the lifecycle drops below STARTED.
        val categoryState = screenState.categoryState.collectAsStateWithLifecycle()
        val iconSummaryState = screenState.iconSummaryState.collectAsStateWithLifecycle()
        // Reading value here makes this composable recompose whenever either flow emits.
        val categoryStateValue = categoryState.value
        val iconSummaryStateValue = iconSummaryState.value
        val tracker = screenState.calbeTorRepository
        val contentModifier = Modifier.sentryTag("OverviewScreenRoot").then(Modifier.fillMaxHeight(1f))

        OverviewScreen(categoryStateValue, iconSummaryStateValue, tracker, listState, contentModifier)
    }
}
