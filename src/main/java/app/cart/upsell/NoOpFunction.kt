/*
 * Singleton function that accepts any argument and always returns null.
 */
package app.cart.upsell

internal object NoOpFunction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
