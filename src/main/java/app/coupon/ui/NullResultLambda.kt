/*
 * Ignores its argument and returns null, in the same way as EmptyLambda.
 */
package app.coupon.ui

object NullResultLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?): Nothing? = null
}
