/*
 * Builds a snapshotFlow from the LazyListState and limits its collection to RESUMED. Each emitted
 * Boolean goes to setScrollInProgress on the fragment's category view model. snapshotFlow emits
 * only when the read value changes.
 */
package app.goods.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.screen.ScreenModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.onEach

/**
 * 목록의 스크롤 진행 여부를 RESUMED 상태에서만 수집해 화면 모델에 전달한다.
 */
class ScrollStateCollector(
    private val fragment: RankingFilterFragment,
    private val stateFlow: LazyListState,
) {
    fun collectIn(scope: CoroutineScope) {
        val flow = androidx.compose.runtime.snapshotFlow(AppTheme(stateFlow))
        val lifecycle = fragment.lifecycle
        // flowWithLifecycle cancels upstream collection when the lifecycle falls below RESUMED and
        // restarts it on return, so no snapshot reads run while paused.
        val lifecycleFlow = flow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        FlowKt.n(lifecycleFlow.onEach(ScrollInProgressReference(fragment.categoryViewModel)), scope)
    }

    /**
     * Implemented as a suspend function type, so it can be handed directly to onEach.
     */
    class ScrollInProgressReference(
        private val receiver: ScreenModel,
    ) : suspend (Boolean) -> Unit {
        override suspend fun invoke(p1: Boolean) {
            receiver.setScrollInProgress(p1)
        }
    }
}
