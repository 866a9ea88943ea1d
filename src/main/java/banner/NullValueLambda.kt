/*
 * Returns null for any argument, so every value mapped through it becomes null.
 */
package banner

object NullValueLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
