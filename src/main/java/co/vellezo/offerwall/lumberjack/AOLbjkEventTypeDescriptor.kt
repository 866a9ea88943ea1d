/*
 * Builds the serializer for AOLbjkEventType, pairing its entries by position with the serial names
 * page, event, transaction, item and var, with no per-entry annotations.
 */
package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlinx.serialization.internal.createMarkedEnumSerializer

internal object AOLbjkEventTypeDescriptor : () -> Any {
    override fun invoke(): Any = createMarkedEnumSerializer(
        "co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType",
        AOLbjkEventType.entries.toTypedArray(),
        arrayOf("page", "event", "transaction", "item", "var"),
        arrayOfNulls<Array<Annotation>>(5)
    )
}
