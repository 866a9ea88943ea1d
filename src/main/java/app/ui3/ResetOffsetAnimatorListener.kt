/*
 * Sets the sheet's drag offset back to zero when an animation ends, including after a cancel,
 * since a cancel is followed by end.
 */
package app.ui3

import android.animation.Animator

class ResetOffsetAnimatorListener(private val sheet: OptionBottomSheetFragment) : Animator.AnimatorListener {

	override fun onAnimationStart(animation: Animator?) = Unit

	override fun onAnimationEnd(animation: Animator?) {
		sheet.dragOffset = 0f
	}

	override fun onAnimationCancel(animation: Animator?) = Unit

	override fun onAnimationRepeat(animation: Animator?) = Unit
}
