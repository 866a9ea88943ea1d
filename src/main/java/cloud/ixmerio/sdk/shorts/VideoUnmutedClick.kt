/*
 * Click handler that passes Unit to the view's unmuted callback through throttleFirst, using a 300
 * ms window in the lifecycle scope.
 */
package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.LifecycleCoroutineScope

import cloud.ixmerio.sdk.common.extension.throttleFirst

internal class VideoUnmutedClick(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val view: IxmeRioShortformDetailTypeView
) : () -> Unit {

    override fun invoke() {
        throttleFirst(300L, lifecycleScope, view.videoUnmutedCallback)(Unit)
    }
}
