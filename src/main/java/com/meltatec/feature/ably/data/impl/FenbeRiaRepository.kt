/*
 * Keeps liked-goods state. updateLike and removeLikes record per-goods flags in the in-memory
 * likeMap. updateLike also writes the like through FenbeRiaStore and adjusts the cached user's
 * likesCount. Network calls use fenbeRiaApi, built from the injected ApiProvider, which the class
 * also delegates to for request-body helpers. likeStore exposes the isShownCreateLikeFolder
 * preference as a non-null Boolean flow.
 */
package com.meltatec.feature.ably.data.impl

import com.meltatec.feature.ably.data.api.FenbeRiaAPI
import com.meltatec.feature.ably.domain.dto.Like
import app.config2.RequestSettings
import app.flow2.ContextHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import like.FenbeRiaRepository as GoodsLikeSource
import network.ApiProvider
import okhttp3.MultipartBody
import okhttp3.RequestBody
import storage.datastore.DataStorePreferences
import app.config.source.FenbeRiaStore
import app.user.cache.UserCacheDao

class FenbeRiaRepository(
    private val api: ApiProvider,
    private val configProvider: RequestSettings,
    private val fenbeRiaQuery: FenbeRiaStore,
    private val userQuery: UserCacheDao,
    internal val preferenceProvider: DataStorePreferences,
    private val coroutineDelegate: ContextHolder,
) : GoodsLikeSource, ApiProvider by api {
    internal val fenbeRiaApi: FenbeRiaAPI = api.createApi(FenbeRiaAPI::class.java)
    override val likeStore = ShownCreateLikeFolderFlow(preferenceProvider.getBoolean("isShownCreateLikeFolder"))
    /**
     * Keeps insertion order of goodsSno to liked flag; unliked or removed goods stay as false
     * entries instead of being deleted.
     */
    override val likeMap = LinkedHashMap<Long, Boolean>()

    override fun observeGoods(goodsSno: Long) = fenbeRiaQuery.observeGoodsLikes(goodsSno)
    override fun removeLikes(goodsSnos: List<Long>) {
        for (goodsSno in goodsSnos) {
            likeMap[goodsSno] = false
        }
    }

    override suspend fun updateLike(like: Like, isLiked: Boolean) {
        if (isLiked) {
            likeMap[like.goodsSno] = true
            fenbeRiaQuery.insertLike(like)
        } else {
            likeMap[like.goodsSno] = false
            fenbeRiaQuery.removeLike(like)
        }
        // Adjusts by one on every call regardless of prior state: likesCount 5 becomes 6 when
        // isLiked is true, 4 otherwise.
        userQuery.updateUser { user -> user.copy(likesCount = if (isLiked) user.likesCount + 1 else user.likesCount - 1) }
    }

    /**
     * Builds a PostFenbeRiaLambda with this repository and invokes it at once, returning its
     * result.
     */
    override suspend fun fetchLikes(goodsSno: Long, folderSno: Long?, listIdReferrer: String?, listParamsReferrer: String?) =
        PostFenbeRiaLambda(this, goodsSno, folderSno, listIdReferrer, listParamsReferrer)()

    override suspend fun unlikeGoods(goodsSno: Long, listIdReferrer: String?, listParamsReferrer: String?) =
        FenbeRiaDelete(goodsSno, listIdReferrer, listParamsReferrer)

    override suspend fun fetchLikeStatus() {
        // The preference write runs on coroutineDelegate.primaryContext.
        withContext(coroutineDelegate.primaryContext) {
            preferenceProvider.edit { putBoolean("isShownCreateLikeFolder", true) }
        }
    }

    override fun Map<String, Any?>.toRequestBody(): RequestBody =
        with(api) { this@toRequestBody.toRequestBody() }

    override fun createRequestBody(
        key: String,
        path: String,
    ): MultipartBody.Part = api.createRequestBody(key, path)

    /**
     * Read from the retry count in RequestSettings on every access, not cached.
     */
    override val likeLimit: Int get() = configProvider.getRetryCount()

    // Treats a missing preference value as false.
    class ShownCreateLikeFolderFlow(private val flow: Flow<Boolean?>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(ShownCreateLikeFolderCollector(collector))
        }

        class ShownCreateLikeFolderCollector(private val collector: FlowCollector<Boolean>) :
            FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // For example, null emits false and true emits true, while any non-Boolean value
                // fails the cast with ClassCastException.
                val result = value as Boolean? ?: false
                collector.emit(result)
            }
        }
    }
}
