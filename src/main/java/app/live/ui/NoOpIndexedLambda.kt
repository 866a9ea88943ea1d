/*
 * Always returns null, but still reads items[index], so an out-of-range index throws.
 */
package app.live.ui

class NoOpIndexedLambda(val items: List<*>) : Function1<Int, Any?> {

    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
