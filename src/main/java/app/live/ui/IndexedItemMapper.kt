/*
 * Returns keySelector's result for an index and the item at that index, cast to CalvaNoCoupon.
 */
package app.live.ui

class IndexedItemMapper(
    val keySelector: CouponIdSelector,
    val items: List<*>,
) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        return keySelector.invoke(index, items[index] as app.coupon2.CalvaNoCoupon)
    }
}
