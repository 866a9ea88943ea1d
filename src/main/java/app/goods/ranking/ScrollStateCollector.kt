package app.goods.ranking

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.screen.ScreenModel
import o2.o3_2
import app.coroutines.context.m0_2
import app.functions.i_2
import app.functions.x0_2
import ui.n0_2

/**
 * 목록의 스크롤 진행 여부를 RESUMED 상태에서만 수집해 화면 모델에 전달한다.
 */
class ScrollStateCollector(
    private val fragment: RankingFilterFragment,
    private val stateFlow: n0_2,
) {
    fun collectIn(scope: m0_2) {
        val flow = o3_2.k(AppTheme(stateFlow))
        val lifecycle = fragment.lifecycle
        // Collection stops when the fragment drops below RESUMED and restarts on resume, so no
        // values flow while it is paused.
        val lifecycleFlow = flow.flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
        i_2.n(x0_2(ScrollInProgressReference(fragment.categoryViewModel), lifecycleFlow), scope)
    }

    class ScrollInProgressReference(
        private val receiver: ScreenModel,
    ) : suspend (Boolean) -> Unit {
        /**
         * Forwards each emitted scroll-in-progress flag unchanged.
         */
        override suspend fun invoke(p1: Boolean) {
            receiver.setScrollInProgress(p1)
        }
    }
}
