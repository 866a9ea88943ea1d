/*
 * Loads the categories of a liked folder through an API built from the injected provider and
 * offers them under two repository interfaces. The ApiProvider interface is delegated to that
 * provider.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.CategoryAPI
import network.ApiProvider
import app.repository.LinkRepository
import com.meltatec.feature.ably.domain.dto.filter.CategoryFilterItem
import com.meltatec.feature.ably.domain.repository.CategoryRepository

internal class CategoryDataSource(
    private val apiProvider: ApiProvider,
) : LinkRepository, CategoryRepository, ApiProvider by apiProvider {

    /**
     * Built once, when the instance is constructed.
     */
    private val categoryApi = apiProvider.createApi(CategoryAPI::class.java)

    override suspend fun loadLink(
        id: Long,
    ) = apiProvider.runSuspend {
        // Each response item becomes a CategoryFilterItem made from its name and sno.
        categoryApi.getLikedFoldersCategories(id).map { CategoryFilterItem(it.name, it.sno) }
    }

    /**
     * Same call and result as loadLink, with folderSno used as the id.
     */
    override suspend fun getLikedFoldersCategories(folderSno: Long) = loadLink(folderSno)
}
