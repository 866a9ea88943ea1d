/*
 * Function object that accepts any argument, null included, and always returns null.
 */
package banner

private object NullLambda : (Any?) -> Nothing? {
    override fun invoke(p1: Any?) = null
}
