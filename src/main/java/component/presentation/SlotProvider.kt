/*
 * Declares a lookup from a LoggableItem of any type argument to a Slot, or null.
 */
package component.presentation

import com.meltatec.util.entity.logging.LoggableItem

interface SlotProvider {
    fun slotFor(item: LoggableItem<*>): Slot?
}
