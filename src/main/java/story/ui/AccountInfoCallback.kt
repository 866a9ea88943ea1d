/*
 * Forwards each string to the wrapped callback, or drops it when disabled.
 */
package story.ui

class AccountInfoCallback(
    private val enabled: Boolean,
    private val callback: (String) -> Unit,
) : (String) -> Unit {

    override fun invoke(value: String) {
        if (!enabled) return
        callback.invoke(value)
    }
}
