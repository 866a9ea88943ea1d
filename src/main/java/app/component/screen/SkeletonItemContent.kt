/*
 * Shows a skeleton card while the item list is empty and the tracker's paging state is idle, and
 * in that case starts one effect that calls track().
 */
package app.component.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.assembly.BannerType
import app.channel2.AnalyticsTracker
import app.flipcard.ui.GoodsCardSkeleton
import app.paging.PagingState
import viewitem.ViewItem
import com.meltatec.feature.ably.domain.dto.component.meta.SkeletonColumnType

/**
 * Shows a skeleton card placeholder and requests loading while the state is idle.
 */
@Composable
fun SkeletonItemContent(
    stateProvider: () -> AnalyticsTracker<*>,
    columnType: SkeletonColumnType,
    itemsProvider: () -> List<ViewItem<BannerType, *>>,
) {
    val result by stateProvider().getEvents().collectAsStateWithLifecycle()
    // derivedStateOf reads both the collected state and the items provider, and it changes
    // showErrorState only when the combined boolean flips.
    val showErrorState by remember {
        derivedStateOf {
            itemsProvider().isEmpty() && result is PagingState.IdleState
        }
    }
    if (showErrorState) {
        // Keyed on Unit, this effect runs once each time the branch enters composition; the callee
        // checks idleness again because the state may change before the coroutine runs.
        LaunchedEffect(Unit) {
            PageErrorRetrySuspendLambda(stateProvider)
        }
        GoodsCardSkeleton(
            columnType = columnType,
            modifier = Modifier,
        )
    }
}
