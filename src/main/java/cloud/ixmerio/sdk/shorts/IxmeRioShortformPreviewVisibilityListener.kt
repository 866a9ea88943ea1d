/*
 * Decides once, after layout settles, whether the top dim over the preview should show.
 */
package cloud.ixmerio.sdk.shorts

import android.view.View
import android.view.ViewTreeObserver
import cloud.ixmerio.sdk.common.extension.toPx

class IxmeRioShortformPreviewVisibilityListener(private val short:IxmeRioShortformPreview,private val canUse:Boolean):ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Under 10 px the layout has not settled, so the listener keeps waiting.
        if (short.height < 10) return
        if (short.height<60.toPx(short.context)){
            short.viewTreeObserver.removeOnGlobalLayoutListener(this)
            return
        }

        // The dim is visible only when canUse is true and the player is playing at this moment;
        // otherwise it is removed from layout.
        if (canUse && short.playerView.isPlaying()) {
            short.backgroundTopDim.visibility = View.VISIBLE
        }else{
            short.backgroundTopDim.visibility = View.GONE
        }
        short.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
