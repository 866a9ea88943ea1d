/*
 * Ignores its argument and always returns null.
 */
package app.ui.filter

internal object NullResultLambda : (Any?) -> Any? {

    override fun invoke(index: Any?): Any? = null
}
