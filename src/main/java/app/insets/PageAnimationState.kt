/*
 * Holds one observable alpha; alphaState is the same object as alpha.
 */
package app.insets

import androidx.compose.runtime.mutableFloatStateOf

class PageAnimationState {
    val alpha = mutableFloatStateOf(1f)
    val alphaState = alpha
}
