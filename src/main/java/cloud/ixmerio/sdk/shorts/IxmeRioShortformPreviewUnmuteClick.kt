/*
 * Forwards unmute taps to the preview's unmuted callback through a throttleFirst wrapper with a
 * 300L window running in the given lifecycle scope.
 */
package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.LifecycleCoroutineScope
import cloud.ixmerio.sdk.common.extension.throttleFirst

class IxmeRioShortformPreviewUnmuteClick(private val lifecycleScope:LifecycleCoroutineScope,
                                          private val shortformPreview:IxmeRioShortformPreview)
    :()->Unit{
    /**
     * A single wrapper per instance is shared by all taps.
     */
    private val throttledUnmute: (Unit) -> Unit =
        throttleFirst(300L, lifecycleScope) { unit: Unit -> shortformPreview.videoUnmutedCallback(unit) }

    override fun invoke() {
        throttledUnmute.invoke(Unit)
    }
}
