package app.goods.card

import java.util.LinkedHashMap

class RenderCache {
    val maxEntries = 3
    /**
     * LinkedHashMap keeps insertion order, so the oldest entry comes first.
     */
    val cache: MutableMap<Any, Any?> = LinkedHashMap()
}
