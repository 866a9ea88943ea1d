/*
 * Runs as a produceState producer: registers an OffsetChangeListener on the app bar and suspends
 * until disposal, when CleanupAction cancels the pending job and removes the listener.
 */
package goodsdetail.ui

import androidx.compose.runtime.ProduceStateScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

suspend fun ProduceStateScope<Boolean>.offsetTracking(binder: GoodsDetailTabsBinder) {
    // Both refs start null, so the first offset always counts as a change.
    val lastOffset = Ref.ObjectRef<Int?>()
    val jobRef = Ref.ObjectRef<Job?>()

    // 1. Listener 생성 로직 위임
    val listener = OffsetChangeListener(
        lastOffset = lastOffset,
        scope = this,
        jobRef = jobRef
    )

    // 2. 리스너 등록
    binder.binding.appBar.addOnOffsetChangedListener(listener)

    // 3. 코루틴 정리 로직 위임
    val cleanupAction = CleanupAction(jobRef, binder, listener)
    awaitDispose(cleanupAction)
}
