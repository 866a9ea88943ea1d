/*
 * A function that ignores its argument and always returns null.
 */
package app.search.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
