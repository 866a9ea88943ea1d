/*
 * Returns null for any item; one shared instance is kept as INSTANCE.
 */
package app.ui.section2

class NullKeyLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        @JvmField
        val INSTANCE = NullKeyLambda()
    }
}
