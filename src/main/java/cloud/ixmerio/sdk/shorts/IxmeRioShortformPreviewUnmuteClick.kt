package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.LifecycleCoroutineScope
import cloud.ixmerio.sdk.common.extension.throttleFirst

class IxmeRioShortformPreviewUnmuteClick(private val lifecycleScope:LifecycleCoroutineScope,
                                          private val shortformPreview:IxmeRioShortformPreview)
    :()->Unit{
    /**
     * Each click is passed to videoUnmutedCallback through throttleFirst with a 300 ms window in
     * lifecycleScope.
     */
    override fun invoke() {
        throttleFirst(300L, lifecycleScope, shortformPreview.videoUnmutedCallback).invoke(Unit)
    }
}
