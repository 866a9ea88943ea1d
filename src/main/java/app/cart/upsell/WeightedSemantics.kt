/*
 * Sets an accessibility label and a progress value on a semantics scope, deriving the value as
 * weight divided by divisor.
 */
package app.cart.upsell

import semantics.ProgressRange
import semantics.SemanticsKeys
import semantics.SemanticsScope
import semantics.setLabel

class WeightedSemantics(
    private val label: String,
    private val divisor: Int,
    private val weight: Float
) : (SemanticsScope) -> Unit {
    /**
     * For weight 3 and divisor 4, the value is 0.75. Float division by a divisor of 0 gives
     * Infinity or NaN instead of throwing.
     */
    override fun invoke(scope: SemanticsScope) {

        scope.setLabel(label)

        // Reports the weight as a fraction of the divisor within 0..1.
        scope.set(
            SemanticsKeys.ProgressBarRangeInfo,
            ProgressRange(
                value = weight / divisor,
                range = 0f..1f
            )
        )
    }
}
