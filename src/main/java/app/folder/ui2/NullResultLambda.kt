/*
 * A mapper that ignores its input and returns null for every item.
 */
package app.folder.ui2

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
