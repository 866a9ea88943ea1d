/*
 * Wraps a plain callback as a suspend function that simply calls it.
 */
package app.ui.filter

internal class ReloadCallbackReference(@JvmField val receiver: () -> Unit) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        receiver()
    }
}
