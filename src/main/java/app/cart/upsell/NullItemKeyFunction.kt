package app.cart.upsell

/** Returns a `null` content type for every item. */
object NullItemKeyFunction : (Any?) -> Any? {
    /**
     * All items share one null content type, so any item's composition can be reused for another.
     */
    override fun invoke(item: Any?): Any? = null
}
