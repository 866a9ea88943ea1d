/*
 * Calls the optional condition and drops its Boolean result; null does nothing.
 */
package app.ui2

internal class ConditionCheck(private val condition: (() -> Boolean)?) : suspend () -> Unit {
    override suspend fun invoke() {
        condition?.invoke()
    }
}
