/*
 * A function that ignores its input and always returns null. NULL_RESULT is one shared instance.
 */
package app.live.ui

class NullInvoker : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = null

    companion object {
        val NULL_RESULT: NullInvoker = NullInvoker()
    }
}
