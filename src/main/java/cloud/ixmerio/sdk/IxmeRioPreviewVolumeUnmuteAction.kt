package cloud.ixmerio.sdk

import androidx.lifecycle.LifecycleCoroutineScope
import cloud.ixmerio.sdk.common.extension.throttleFirst

internal class IxmeRioPreviewVolumeUnmuteAction(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val preview: IxmeRioPreview,
) : () -> Unit {
    override fun invoke() {
        // Calls videoUnmutedCallback with Unit through throttleFirst, using a 300 ms window.
        throttleFirst(300L, lifecycleScope, preview.videoUnmutedCallback).invoke(Unit)
    }
}
