/*
 * Calls the preview's init listener on the first layout where the preview is at least 10 pixels
 * tall, then unregisters itself and clears the preview's reference to it.
 */
package cloud.ixmerio.sdk

import android.view.ViewTreeObserver

internal class IxmeRioPreviewInitLayoutListener(
    private val preview: IxmeRioPreview,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (preview.height < 10) return
        preview.onInitializeListener?.onInit(preview)
        preview.viewTreeObserver.removeOnGlobalLayoutListener(this)
        preview.initLayoutListener = null
    }
}
