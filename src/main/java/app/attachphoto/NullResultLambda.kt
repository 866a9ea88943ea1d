package app.attachphoto

/**
 * A single shared one-argument function that ignores its input and always returns null.
 */
object NullResultLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
