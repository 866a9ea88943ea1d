/*
 * Ignores its argument and always returns null, as one shared function instance.
 */
package app.cart.upsell

object NullValueLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
