/*
 * A singleton function object that ignores its argument and always returns null.
 */
package app.search.ui

object NullResultLambda3 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = null
}
