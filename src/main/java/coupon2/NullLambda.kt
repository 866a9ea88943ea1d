/*
 * Maps any item to null, which serves as the list's content type.
 */
package coupon2

object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?) = null
}
