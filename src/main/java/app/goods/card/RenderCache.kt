package app.goods.card

import java.util.LinkedHashMap

class RenderCache {
    /** Cards per grid row: the cells of one row share one ListStateHolder. */
    val groupSize = 3
    /**
     * LinkedHashMap keeps insertion order, so the oldest entry comes first. Keyed by row (cell
     * index / groupSize).
     */
    val holdersByGroup: MutableMap<Int, ListStateHolder> = LinkedHashMap()
}
