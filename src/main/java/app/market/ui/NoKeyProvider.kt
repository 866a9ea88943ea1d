/*
 * Returns null for any input, shared through one companion instance.
 */
package app.market.ui

class NoKeyProvider : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
    companion object{
        val NO_KEY_PROVIDER = NoKeyProvider()
    }
}
