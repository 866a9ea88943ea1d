/*
 * Keeps a produceState boolean true while the app bar offset changes, sharing lastOffset and
 * jobRef with offsetTracking and CleanupAction.
 */
package goodsdetail.ui

import androidx.compose.runtime.ProduceStateScope
import com.google.android.material.appbar.AppBarLayout
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 오프셋이 바뀌면 true, 마지막 변경 200ms 후 false
class OffsetChangeListener(
    val lastOffset: Ref.ObjectRef<Int?>,
    val scope: ProduceStateScope<Boolean>,
    val jobRef: Ref.ObjectRef<Job?>
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Equal repeated offsets neither set true nor restart the timer.
        if (lastOffset.element == verticalOffset) return
        lastOffset.element = verticalOffset
        scope.value = true

        // 기존 딜레이 취소
        jobRef.element?.cancel()
        // Example: changes at 0 and 150 ms hold true until 350 ms.
        jobRef.element = scope.launch {
            delay(200L)
            scope.value = false
        }
    }
}
