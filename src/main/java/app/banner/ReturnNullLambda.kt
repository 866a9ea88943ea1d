/*
 * Function object that ignores its argument and always returns null.
 */
package app.banner

object ReturnNullLambda : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
