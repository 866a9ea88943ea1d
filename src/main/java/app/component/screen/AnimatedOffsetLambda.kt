package app.component.screen

import o2.l1_2
import o2.x3_2

/**
 * Offset with x fixed at zero and y set to the size scaled by the animated fraction.
 */
class AnimatedOffsetLambda(
    val intState: l1_2,
    val floatState: x3_2<*>,
) : Function1<w4.d_2, w4.m_2> {

    override fun invoke(density: w4.d_2): w4.m_2 {
        val baseOffset = intState.intValue.toFloat()
        val animatedValue = (floatState.value as Number).toFloat()
        // Masked to the low 32 bits so a negative y cannot spill into x. For example, 0.5 × 200
        // gives y = 100 and x = 0.
        val offsetY = (animatedValue * baseOffset).toInt().toLong() and 0xFFFFFFFFL
        return w4.m_2((0L shl 32) or offsetY)
    }
}
