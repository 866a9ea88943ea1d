/*
 * Forwards text to the wrapped callback only when its length is at most 30; longer text is
 * dropped.
 */
package app.ui2

class LimitedTextCallback(
    private val callback: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(p1: String) {
        if (p1.length <= 30)
            callback(p1)
    }
}
