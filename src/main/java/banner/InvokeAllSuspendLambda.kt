/*
 * A suspend callback that calls dispose on each held slot, in list order.
 */
package banner

import component.presentation.Slot

class InvokeAllSuspendLambda(val slots: List<Slot>) : suspend () -> Unit {
    override suspend operator fun invoke() {
        slots.forEach { it.dispose() }
    }
}
