package app.ui.filter

/**
 * A function that ignores its argument and always returns null.
 */
internal object NullFunction1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = null
}
