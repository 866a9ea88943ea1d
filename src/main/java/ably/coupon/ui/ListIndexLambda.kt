package ably.coupon.ui

class ListIndexLambda(private val items: List<*>) : (Int) -> Any? {
    // Reads the item at [index]; the resulting content type is always null.
    override fun invoke(index: Int): Any? {
        // The index is still read, so an out-of-range index throws instead of returning null.
        items[index]
        return null
    }
}
