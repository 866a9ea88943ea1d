/*
 * Sets a bottom sheet's state when an animation ends; the other callbacks do nothing.
 */
package app.ui3

import android.animation.Animator
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateAnimatorListener(
	private val container: FrameLayout,
	private val targetState: Int,
) : Animator.AnimatorListener {

	override fun onAnimationStart(animation: Animator?) = Unit

	override fun onAnimationCancel(animation: Animator?) = Unit

	override fun onAnimationRepeat(animation: Animator?) = Unit

	override fun onAnimationEnd(animation: Animator?) {
		// from() throws unless the container carries a BottomSheetBehavior; a cancelled animation
		// also reaches end, so it sets the state too.
		BottomSheetBehavior.from(container).state = targetState
	}
}
