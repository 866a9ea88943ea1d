/*
 * Keeps offsetsState filled with running sums of the sizes of the lazy list's visible items. A
 * snapshot flow over OffsetsUpdateTrigger watches the screen and list state. Only true results
 * pass on, and each one rebuilds the list and writes it to offsetsState.
 */
package app.component.screen

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.meltatec.feature.ably.domain.dto.component.meta.ComponentScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OffsetsCollector(
    private val screenProvider: () -> ComponentScreen,
    private val componentStore: LazyListState,
    private val offsetsState: MutableState<List<Int>>,
) {
    /**
     * Only launches collection in scope and returns at once; the work goes on until scope is
     * cancelled.
     */
    suspend fun collectOffsets(scope: CoroutineScope) {
        // 0) 조건 스냅샷 플로우
        val hasSkeletonFlow: Flow<Boolean> = snapshotFlow(OffsetsUpdateTrigger(screenProvider, componentStore))

        // 1) 조건이 true일 때만 통과시키기
        val trueOnly = object : Flow<Boolean> {
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                hasSkeletonFlow.collect { hasSkeleton ->
                    if (hasSkeleton) {
                        collector.emit(hasSkeleton)
                    }
                }
            }
        }

        // 2) true가 올 때마다, 보이는 아이템 크기의 누적합 계산 (0부터 시작)
        fun recomputeAccumulated() {
            val items: List<LazyListItemInfo> =
                componentStore.layoutInfo.visibleItemsInfo
            var acc = 0
            // The list has one more entry than there are visible items: sizes 100, 50, 30 give 0,
            // 100, 150, 180, and no visible items give just 0.
            val offsets = ArrayList<Int>(items.size + 1)
            offsets += acc
            items.forEach { item ->
                acc += item.size
                offsets += acc
            }
            offsetsState.value = offsets
        }

        // 3) scope에서 수집 시작
        trueOnly
            .onEach {
                recomputeAccumulated()
            }
            .launchIn(scope)
    }
}
