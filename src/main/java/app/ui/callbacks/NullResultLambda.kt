/*
 * Single shared function that ignores its argument and always returns null.
 */
package app.ui.callbacks

object NullResultLambda : (Any?) -> Any? {

    override fun invoke(@Suppress("UNUSED_PARAMETER") item: Any?): Any? {
        return null
    }
}
