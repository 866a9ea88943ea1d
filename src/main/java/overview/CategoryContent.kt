package overview

import ads.AdDisplayTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.overview2.OverviewCategoryHolder
import app.ui2.AppTheme

@Composable
internal fun CategoryContent(
    state: OverviewCategoryHolder,
    adState: AdDisplayTracker,
    listState: LazyListState,
    modifier: Modifier = Modifier
) {
    // Keyed on state, so the loading check is rebuilt only when a different holder arrives; the
    // loading item shows until the first categories come in.
    val isLoading = remember(state) { derivedStateOf { state.categories.isEmpty() } }
    // Ads refresh on every resume, and the EmptyCallback pause result leaves no follow-up work.
    androidx.lifecycle.compose.LifecycleResumeEffect(Unit, effects = remember(adState) { LifecycleResumeEffect(adState) })
    LazyColumn(
        modifier = modifier
            .background(AppTheme.colors.background),
        state = listState,
        content = CategoryListContent(state, isLoading, adState),
    )
}
