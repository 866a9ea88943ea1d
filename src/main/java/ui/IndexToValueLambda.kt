/*
 * Adapts an index lookup on the held measurer into a function value.
 */
package ui

class IndexToValueLambda(
    private val measurer: GiftFunction
) : (Int) -> Any {
    override fun invoke(index: Int): Any = CouponProgressGuideHolder.valueAt(measurer, index)
}
