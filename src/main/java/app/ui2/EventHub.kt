package app.ui2

import app.functions.i_2
import app.functions.k1_2

class EventHub {
    /**
     * Keeps insertion order, and adding a listener that is already present changes nothing.
     */
    @JvmField
    val listeners = LinkedHashSet<Any?>()

    @JvmField
    val events = k1_2.b(0, 1, null, 5)

    @JvmField
    val eventFlow = i_2.a(events)
}
