/*
 * A single shared function that ignores its argument and always returns null.
 */
package app.goods.option

object NullLambda : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? {
        return null
    }
}
