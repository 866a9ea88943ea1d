package app.config.source

/**
 * List getters return nullable raw ArrayLists; callers must null-check and cast elements.
 */
interface ItemListStore {
    fun getAllItems(): ArrayList<*>?

    fun getCachedItems(): ArrayList<*>?

    suspend fun saveItems(items: List<*>): Any?

    fun getPendingItems(): ArrayList<*>?

    suspend fun updateItems(items: ArrayList<*>): Any?

    suspend fun removeItems(selectedIds: ArrayList<*>): Any?
}
