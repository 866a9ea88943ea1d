/*
 * Suspend callback passing the negated captured enabled flag to onToggle.
 */
package app.delivery

class DeliveryToggleLambda(
    private val onToggle : (Boolean) -> Unit,
    private val enabled : Boolean
) : suspend () -> Unit {
    override suspend fun invoke() = onToggle.invoke(!enabled)
}
