package app.repository

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

interface LinkRepository {
    /**
     * The categories of the goods liked into the folder [id] (the folder detail's category chips).
     */
    suspend fun loadLink(id: Long): List<CategoryFilterItem>
}
