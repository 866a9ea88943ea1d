/*
 * Global layout listener that waits until the preview has a real height, then sets the close
 * button's visibility from canUse once and detaches itself.
 */
package cloud.ixmerio.sdk

import android.view.View
import android.view.ViewTreeObserver

import cloud.ixmerio.sdk.common.extension.toPx

internal class CloseButtonLayoutListener(private val preview: IxmeRioPreview, private val canUse: Boolean) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Wait until the preview has been laid out with a real height
        if (preview.height < 10) return
        // Below 60 scaled by toPx the button's visibility is left as it is, but the listener still
        // detaches and clears the preview's reference to it.
        if (preview.height < 60.toPx(preview.context)) {
            preview.viewTreeObserver.removeOnGlobalLayoutListener(this)
            preview.closeButtonLayoutListener = null
            return
        }
        preview.closeButton.visibility = if (canUse) View.VISIBLE else View.GONE
        preview.viewTreeObserver.removeOnGlobalLayoutListener(this)
        preview.closeButtonLayoutListener = null
    }
}
