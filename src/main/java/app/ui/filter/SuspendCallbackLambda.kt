/*
 * Lets a plain callback be called where a suspend function is expected, running it directly
 * without suspending.
 */
package app.ui.filter

internal class SuspendCallbackLambda(private val callback: () -> Unit) {
    suspend operator fun invoke() { callback() }
}
