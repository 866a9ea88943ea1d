/*
 * Loads the user's liked folder categories through CategoryAPI and converts each one into a filter
 * item.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.CategoryAPI
import com.meltatec.feature.ably.domain.dto.filter.toFilterItem

internal suspend fun getLikedFoldersCategoryFilterItems(categoryApi: CategoryAPI, userId: Long) =
    categoryApi
        .getLikedFoldersCategories(userId)
        .map { it.toFilterItem() }
