/*
 * Routes preview.videoMutedCallback through throttleFirst with a 300L window tied to the lifecycle
 * scope. Each invoke passes Unit to that throttled function instead of calling the callback
 * directly.
 */
package cloud.ixmerio.sdk

import androidx.lifecycle.LifecycleCoroutineScope

import cloud.ixmerio.sdk.common.extension.throttleFirst

internal class ThrottledVideoMutedAction(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val preview: IxmeRioPreview
) : () -> Unit {
    private val throttledMuted = throttleFirst(
        300L,
        lifecycleScope,
        { muted: Unit -> preview.videoMutedCallback(muted) }
    )

    override fun invoke() {
        throttledMuted.invoke(Unit)
    }
}
