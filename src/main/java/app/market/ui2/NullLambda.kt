/*
 * A mapper that ignores its item and always returns null.
 */
package app.market.ui2

object NullLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
