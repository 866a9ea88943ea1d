/*
 * A mapper that ignores its argument and always returns null.
 */
package banner

object NullFunctionLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
