/*
 * Builds the overview screen: an icon strip that animates in and out sits above a row holding
 * category tabs beside the category content. The tabs, the content, the scroll effect and the tab
 * click handler share one LazyListState and one OverviewCategoryHolder, so selection and scrolling
 * act on the same list. OverviewScreenRoot wraps the content in an InsetAwareContainer and passes
 * the container's padding to OverviewScreenRootContent.
 */
package app.overview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ads.AdDisplayTracker
import compose.content.ConditionalInvoker
import app.config.constants.OverviewViewModel
import app.overview2.OverviewCategoryHolder
import app.overview2.OverviewIconHolder
import app.ui2.InsetAwareContainer
import com.garlatec.android.R
import com.meltatec.util.entity.logging.LoggableItem
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import overview.CategoryContent
import overview.CategoryTab

@Composable
fun OverviewScreen(
    categoryHolder: OverviewCategoryHolder,
    iconHolder: OverviewIconHolder,
    adDisplayTracker: AdDisplayTracker,
    listState: LazyListState,
    modifier: Modifier,
    scope: CoroutineScope = rememberCoroutineScope { EmptyCoroutineContext },
) {
    val selectedIndex = categoryHolder.selectedIndexFlow.collectAsStateWithLifecycle()

    // Keyed on categoryHolder, so a new holder cancels the running effect and starts
    // CategoryScrollEffect again with the same listState.
    LaunchedEffect(categoryHolder) {
        CategoryScrollEffect(listState, categoryHolder)
    }

    // Remembered derived state, so reading it here recomposes only when ConditionalInvoker's
    // result changes, not on every change to the states it reads.
    val visible = remember { derivedStateOf(ConditionalInvoker(listState, 1)) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The strip shows only when there are icons and the derived flag is true; with no icons it
        // stays hidden whatever the flag says.
        AnimatedVisibility(
            visible = iconHolder.icons.isNotEmpty() && visible.value as Boolean,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            AnimatedOverviewContent(iconHolder)
        }
        // Weights 1 and 2.27 split the width into roughly 31% tabs and 69% content; for example,
        // 360 dp gives about 110 dp and 250 dp.
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each provider and the click handler is remembered with the values it captures as
            // keys, so it is rebuilt only when those inputs change and stays stable across
            // recompositions.
            @Suppress("UNCHECKED_CAST")
            CategoryTab(
                selectedIndex = remember(selectedIndex) { IntStateProvider(selectedIndex) as () -> Int },
                categoryTabList = remember(categoryHolder) { ListStateProvider(categoryHolder) as () -> List<LoggableItem<String>> },
                onClickTab =
                    remember(scope, categoryHolder, listState) {
                        CategoryExpandClickHandler(scope, categoryHolder, listState)
                    },
                modifier = Modifier.weight(1f).fillMaxHeight(),
                needPreScrolling = false,
            )
            CategoryContent(
                categoryHolder,
                adDisplayTracker,
                listState,
                modifier = Modifier.weight(2.27f).fillMaxHeight(),
            )
        }
    }
}

@Composable
fun OverviewScreenRoot(
    viewModel: OverviewViewModel,
    modifier: Modifier = Modifier,
    listState: LazyListState = rememberLazyListState(),
) {
    InsetAwareContainer(
        modifier = modifier,
        title = stringResource(R.string.title_overview),
        trailingContent = app.overview.OverviewComposables.overviewComposable,
        content = { padding ->
            OverviewScreenRootContent(viewModel, listState)(padding)
        },
    )
}
