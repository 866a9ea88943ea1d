package app.assembly

/**
 * Interface for transforming item lists.
 */
interface ItemListTransformer {
    /**
     * Both lists are untyped, so callers must know the element types.
     */
    fun transformItems(items: List<*>): ArrayList<*>
}
