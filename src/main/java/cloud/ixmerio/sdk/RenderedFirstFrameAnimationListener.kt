/*
 * Hides the activity's transition image once the listened animation ends. The start and repeat
 * callbacks do nothing.
 */
package cloud.ixmerio.sdk

import android.view.View
import android.view.animation.Animation
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class RenderedFirstFrameAnimationListener(private val activity: IxmeRioPlayerActivity): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) { }
    override fun onAnimationEnd(animation: Animation?) {
        // Runs in the activity's lifecycle scope, so the view change happens on the main thread
        // and is dropped once that scope is cancelled.
        activity.lifecycleScope.launch {
            activity.transitionImageView.visibility = View.INVISIBLE
        }
    }
    override fun onAnimationRepeat(animation: Animation?) { }
}
