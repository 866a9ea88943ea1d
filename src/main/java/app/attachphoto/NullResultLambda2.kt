package app.attachphoto

/**
 * A single shared function object that ignores its argument and returns null.
 */
private object NullResultLambda2 : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}
