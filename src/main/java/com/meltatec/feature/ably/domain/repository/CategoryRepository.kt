package com.meltatec.feature.ably.domain.repository

import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem

/** The goods categories the member's lists can be filtered by. */
interface CategoryRepository {

    /** The categories of the goods in the liked folder [folderSno]. */
    suspend fun getLikedFoldersCategories(folderSno: Long): List<CategoryFilterItem>
}
