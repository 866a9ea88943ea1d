/*
 * A zero-argument action that sends each call through a throttled wrapper to the preview's unmuted
 * callback.
 */
package cloud.ixmerio.sdk

import androidx.lifecycle.LifecycleCoroutineScope
import cloud.ixmerio.sdk.common.extension.throttleFirst

internal class IxmeRioPreviewVolumeUnmuteAction(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val preview: IxmeRioPreview,
) : () -> Unit {
    /**
     * Built once per action, so every invoke goes through the same 300 ms wrapper.
     */
    private val throttledUnmute = throttleFirst(300L, lifecycleScope) { u: Unit ->
        preview.videoUnmutedCallback(u)
    }

    override fun invoke() {
        throttledUnmute.invoke(Unit)
    }
}
