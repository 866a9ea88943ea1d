/*
 * Turns a mute tap into a call to the preview's muted callback, routed through a throttleFirst
 * wrapper with a 300L window in the lifecycle scope.
 */
package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.LifecycleCoroutineScope
import cloud.ixmerio.sdk.common.extension.throttleFirst

class IxmeRioShortformPreviewMuteClick(private val lifecycleScope:LifecycleCoroutineScope,
                                        private val shortformPreview:IxmeRioShortformPreview)
    :()->Unit{
    /**
     * Created once per instance, so every tap goes through this same wrapper.
     */
    private val throttledMute = throttleFirst(300L, lifecycleScope) { value: Unit ->
        shortformPreview.videoMutedCallback.invoke(value)
    }
    override fun invoke() {
        throttledMute.invoke(Unit)
    }
}
