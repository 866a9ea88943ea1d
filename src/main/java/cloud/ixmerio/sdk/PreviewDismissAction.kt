/*
 * Clears the shared fullscreen-transition flag, then dismisses the preview through the companion
 * if one was given.
 */
package cloud.ixmerio.sdk

import cloud.ixmerio.sdk.common.IxmeRioBasePreview

internal class PreviewDismissAction(private val preview: IxmeRioPreview?) : () -> Unit {
    override fun invoke() {
        IxmeRioBasePreview.setTransitioningToFullscreen(false)
        preview?.let { IxmeRioPreview.dismiss(it) }
    }
}
