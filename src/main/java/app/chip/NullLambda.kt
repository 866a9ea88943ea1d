/*
 * Selector that ignores its argument and always returns null.
 */
package app.chip

object NullLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
