/*
 * A function that ignores its argument and always returns null.
 */
package app.ui.filter

object NullResultLambda2 : (Any?) -> Any? {
    override fun invoke(key: Any?): Any? = null
}
