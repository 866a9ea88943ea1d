package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlinx.serializers.k0_2

internal object AOLbjkEventTypeDescriptor : () -> Any {
    /**
     * Keep these five names and five annotation slots in step with AOLbjkEventType's entries.
     */
    override fun invoke(): Any = k0_2.a(
        "co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType",
        AOLbjkEventType.entries.toTypedArray(),
        arrayOf("page", "event", "transaction", "item", "var"),
        arrayOfNulls<Array<Annotation>>(5)
    )
}
