/*
 * When the splash animation ends, asks the splash fragment's view model to dismiss with 1000L; a
 * cancelled animation requests nothing.
 */
package co.vellezo.offerwall.base.ui

import android.animation.Animator

internal class SplashAnimatorListener(private val dialog: SplashFragment) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { }
    override fun onAnimationEnd(animation: Animator) { dialog.viewModel.dismiss(1000L) }
    override fun onAnimationCancel(animation: Animator) { }
    override fun onAnimationRepeat(animation: Animator) { }
}
