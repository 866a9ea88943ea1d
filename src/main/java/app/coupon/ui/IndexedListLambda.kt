/*
 * Applies transform to items[index]; CouponLazyRowContent uses it to get content types.
 */
package app.coupon.ui

class IndexedListLambda(
    val items: List<Any?>,
    val transform: (Any?) -> Any?,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
