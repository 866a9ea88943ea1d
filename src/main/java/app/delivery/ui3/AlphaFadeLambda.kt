package app.delivery.ui3

import app.insets.PageAnimationState

/** Sets the animation state's alpha value to 0.8, then runs the completion callback. */
class AlphaFadeLambda(private val alphaTarget: PageAnimationState, private val onComplete: () -> Unit) : suspend () -> Unit { override suspend fun invoke() { alphaTarget.alphaState.value = 0.8f; onComplete() } }
