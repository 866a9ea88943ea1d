/*
 * Defers starting a Lottie animation until its view is attached to a window. The listener then
 * unregisters itself, so it acts at most once.
 */
package animation

import android.view.View
import com.airbnb.lottie.LottieAnimationView

class AnimationAttachListener(
    @JvmField val animationView: LottieAnimationView,
    @JvmField val playOnAttach: Boolean
) :
    View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        (v as LottieAnimationView)
            .also {
                // When playOnAttach is true, playAnimation starts from the beginning. Otherwise
                // resumeAnimation continues from the current progress.
                if (playOnAttach) {
                    animationView.playAnimation()
                } else {
                    animationView.resumeAnimation()
                }
                it.removeOnAttachStateChangeListener(this)
            }
    }

    override fun onViewDetachedFromWindow(v: View) {
        (v as LottieAnimationView)
            .let {
                // A detach that comes before any attach also unregisters the listener, so a later
                // attach will not start the animation.
                it.removeOnAttachStateChangeListener(this)
            }
    }
}
