/*
 * Returns null for any input, so all coupon entries share one content type.
 */
package app.coupon.ui

object EmptyLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
