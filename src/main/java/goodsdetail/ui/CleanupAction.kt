/*
 * Passed to awaitDispose by offsetTracking: cancels any pending reset job, then removes the offset
 * listener from the app bar.
 */
package goodsdetail.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class CleanupAction(
    val jobRef: Ref.ObjectRef<Job?>,
    val owner: GoodsDetailTabsBinder,
    val listener: OffsetChangeListener
) : () -> Unit {
    override fun invoke() {
        jobRef.element?.cancel()
        owner.binding.appBar.removeOnOffsetChangedListener(listener)
    }
}
