/*
 * Keeps recent search keywords as one JSON list in DataStore preferences under "KEY_RECENT_SEARCH"
 * and passes other keyword queries to a SearchKeywordAPI service. Each local edit reads the
 * current list once with getRecentKeywordWrapperList().first(), changes it in memory and writes
 * the whole list back through saveRecentKeyword. Deletions only set isDeleted, and the readers
 * filter those entries out. Most remote calls are wrapped in executeRequest, which comes from the
 * ApiProvider this class delegates to.
 */
package com.meltatec.feature.ably.data.impl

import androidx.annotation.Keep
import com.meltatec.feature.ably.data.api.SearchKeywordAPI
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.flow2.ContextHolder
import com.meltatec.feature.ably.domain.dto.SearchKeyword
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import network.ApiProvider
import storage.datastore.DataStorePreferences
import app.repository.UserRepository2

class SearchKeywordDataSource(
    api: ApiProvider,
    internal val preferenceProvider: DataStorePreferences,
    private val coroutineDelegate: ContextHolder,
) : UserRepository2,
    ApiProvider by api {

    /**
     * Created once at construction and shared by every remote call below.
     */
    internal val keywordApi = api.createService(SearchKeywordAPI::class.java)

    override suspend fun loadUser(params: String) {
        // Sends the keyword as a single-field body, and the response is not returned to the
        // caller.
        keywordApi.postNonEntryMarkets(mapOf("keyword" to params).toRequestBody())
    }

    // 일치하는 검색어만 삭제 표시
    override suspend fun loadUserById(params: String) {
        // Entries stay in storage. For example, [a, b, c] with "b" becomes [a, b(deleted), c].
        saveRecentKeyword(getRecentKeywordWrapperList().first().map {
            if (it.keyword == params) {
                it.copy(isDeleted = true)
            } else it
        })
    }

    override suspend fun updateUser(params: String, option: String) =
        executeRequest { FetchRelatedQueriesLambda(this, params, option)() }

    override suspend fun changeUser(params: String) =
        executeRequest { SearchAssistantRequest(this, params)() }

    /**
     * Unlike most calls here, this one is not wrapped in executeRequest and returns the title
     * paired with the item list.
     */
    override suspend fun logoutUser() = keywordApi.getBeautyQueries().let { response ->
        response.title to response.itemList
    }

    // 모든 검색어를 삭제 표시
    override suspend fun clearUser() {
        saveRecentKeyword(getRecentKeywordWrapperList().first().map {
            it.copy(isDeleted = true)
        })
    }

    // 새 검색어를 맨 앞에 두고 같은 검색어는 빼서 최대 10개까지 저장
    override suspend fun checkUser(params: String) {
        saveRecentKeyword(
            buildList {
                // The new entry starts undeleted, so re-adding a hidden keyword shows it again.
                // For example, [x, y] with "y" becomes [y, x].
                add(RecentKeywordWrapper(keyword = params))
                // Deleted entries with other keywords are kept, so they still count toward the
                // 10-entry cap.
                addAll(getRecentKeywordWrapperList().first().filter { it.keyword != params })
            }.take(10)
        )
    }

    override suspend fun saveUser() = executeRequest { keywordApi.getPopularQueryFilterOptions() }

    /**
     * Takes one snapshot of the visible keywords rather than the stream.
     */
    override suspend fun deleteUser() = userLocalStore().first()

    override suspend fun linkUser(params: String, option: String?) =
        executeRequest { fetchSuggestersByDelivery(params, option) }

    /** The visible recent keywords, newest first. */
    override suspend fun getRecentKeywords(): List<SearchKeyword.Recent> =
        userLocalStore().first().map { SearchKeyword.Recent(it) }

    /**
     * Emits again on every stored change, even when the visible list is the same.
     */
    override fun userLocalStore() = getRecentKeywordWrapperList()
        .map { recentKeywords ->
            recentKeywords.filter { it.isDeleted != true }.mapNotNull { it.keyword }
        }

    override suspend fun findUser(params: String?) = buildMap<String, String> {
        // Deleted entries are included here, because no isDeleted filter is applied before
        // joining.
        getRecentKeywordWrapperList().firstOrNull()
            ?.mapNotNull { it.keyword }
            ?.joinToString(",")
            ?.let { put("recent_query_list", it) }
        if (params != null) {
            put("type", params)
        }
    }.let { data ->
        executeRequest { keywordApi.getRecommendKeywords(data) }
    }

    override suspend fun pageUser(params: Int) =
        executeRequest { keywordApi.getPopularQuery(params) }

    /**
     * distinctUntilChanged runs after filtering, so changes that touch only deleted entries do not
     * emit again.
     */
    override fun userRemoteStore() = getRecentKeywordWrapperList()
        .map { recentKeywords -> recentKeywords.filter { it.isDeleted != true } }
        .distinctUntilChanged()
        .map { recentKeywords -> recentKeywords.mapNotNull { it.keyword } }

    // 저장된 JSON 을 목록으로 변환, 값이 없으면 빈 목록
    fun getRecentKeywordWrapperList(): Flow<List<RecentKeywordWrapper>> =
        preferenceProvider.getString("KEY_RECENT_SEARCH")
            .map { json ->
                Gson().fromJson<List<RecentKeywordWrapper>>(
                    json,
                    object : TypeToken<List<RecentKeywordWrapper>>() {}.type
                )
            }
            .map { it ?: emptyList() }

    /**
     * Replaces the whole stored value and runs in coroutineDelegate.errorContext.
     */
    suspend fun saveRecentKeyword(recentKeywords: List<RecentKeywordWrapper>) {
        withContext(coroutineDelegate.errorContext) {
            preferenceProvider.putString("KEY_RECENT_SEARCH", Gson().toJson(recentKeywords))
        }
    }

    /**
     * KEY_RECENT_SEARCH 에 저장될 값
     */
    @Keep
    data class RecentKeywordWrapper(
        val keyword: String?,
        val isDeleted: Boolean? = false,
    )

}
