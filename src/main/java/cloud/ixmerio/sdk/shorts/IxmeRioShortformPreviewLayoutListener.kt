/*
 * Sets the close button's margins once the preview has a usable height. A short preview gets
 * tighter margins than a tall one, and then the listener unregisters itself.
 */
package cloud.ixmerio.sdk.shorts

import android.view.ViewGroup
import android.view.ViewTreeObserver
import cloud.ixmerio.sdk.common.extension.toPx

class IxmeRioShortformPreviewLayoutListener(private val short:IxmeRioShortformPreview):ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // A height under 10 px means layout has not settled, so returning early keeps the listener
        // registered for the next pass.
        if (short.height < 10) return
        // A preview shorter than 200 converted by toPx gets 6-unit margins on every side; any
        // taller preview gets 8.
        if (short.height<200.toPx(short.context)){
            (short.closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                6.toPx(short.context).toInt(),
                6.toPx(short.context).toInt(),
                6.toPx(short.context).toInt(),
                6.toPx(short.context).toInt()
            )
        }else{
            (short.closeButton.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                8.toPx(short.context).toInt(),
                8.toPx(short.context).toInt(),
                8.toPx(short.context).toInt(),
                8.toPx(short.context).toInt()
            )
        }
        short.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
