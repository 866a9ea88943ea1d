/*
 * Eases progress as 1 − e^(−t/0.15)·cos(20t): it starts at 0, overshoots 1, then settles near 1.
 */
package app.animation

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.pow

class SpringInterpolator : Interpolator{
    override fun getInterpolation(input: Float): Float {
        return (Math.E.pow(-1 * input / 0.15) * -1 * cos(20.0 * input) + 1).toFloat()
    }
}
