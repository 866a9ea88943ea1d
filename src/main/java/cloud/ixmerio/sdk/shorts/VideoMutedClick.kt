/*
 * Click handler that sends Unit to the view's muted callback through a throttleFirst wrapper.
 */
package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.LifecycleCoroutineScope

import cloud.ixmerio.sdk.common.extension.throttleFirst

internal class VideoMutedClick(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val view: IxmeRioShortformDetailTypeView
) : () -> Unit {

    /**
     * Built once per instance, so every invoke goes through the same 300 ms throttle wrapper.
     */
    private val throttledMuted = throttleFirst(300L, lifecycleScope) { unit: Unit -> view.videoMutedCallback(unit) }

    override fun invoke() {
        throttledMuted(Unit)
    }
}
