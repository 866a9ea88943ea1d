/*
 * Serves screen component data to callers of the MessageRepository interface. Each loading method
 * hands this repository to a helper loader and runs it through the provider's runOnIo, while
 * ApiProvider calls are forwarded to the injected provider. Component lists can be prefetched with
 * deleteMessage, which parks a CompletableDeferred per screen name in pendingComponentLists.
 * createMessage takes that entry out and awaits it before it falls back to a direct fetch.
 * syncLikesForComponent copies like, favorite and bookmark flags from loaded components into the
 * local stores.
 */
package com.meltatec.feature.ably.data.impl

import network.ApiProvider
import com.meltatec.feature.ably.data.api.ScreenAPI
import com.meltatec.feature.ably.domain.dto.component.CardListComponent
import com.meltatec.feature.ably.domain.dto.component.Component
import com.meltatec.feature.ably.domain.dto.component.ComponentItemType
import com.meltatec.feature.ably.domain.dto.component.ComponentList
import com.meltatec.feature.ably.domain.dto.component.GoodsListComponent
import com.meltatec.feature.ably.domain.dto.component.ListComponent
import com.meltatec.feature.ably.domain.dto.component.item.OutfitCard
import com.meltatec.feature.ably.domain.dto.component.item.cardlist.CardListLoggableItem
import com.meltatec.feature.ably.domain.entity.market.MarketCore
import com.meltatec.feature.ably.domain.entity.outfits.OutfitBookmark
import com.meltatec.feature.ably.domain.entity.store.StoreCore
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import com.meltatec.feature.commerce.domain.entity.goods.GoodsCore
import com.garlatec.android.util.exception.ResponseException
import app.flow2.ContextHolder
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import app.config.source.ComponentListSource
import app.config.source.FenbeRiaStore
import app.config.source.MarketFavoriteStore
import app.config.source.OutfitBookmarkStore
import app.repository.MessageRepository
import com.meltatec.feature.ably.domain.dto.component.ComponentActionResult
import com.meltatec.feature.ably.domain.dto.component.ComponentMeta
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilter
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import timber.log.Timber

class ComponentRepository(
    private val apiProvider: ApiProvider,
    private val fenbeRiaQuery: FenbeRiaStore,
    internal val componentListQuery: ComponentListSource,
    private val marketFavoriteQuery: MarketFavoriteStore,
    private val outfitBookmarkQuery: OutfitBookmarkStore,
    private val coroutineDelegate: ContextHolder,
) : MessageRepository, ApiProvider by apiProvider {
    /**
     * Created once at construction from the provider, so every helper given this repository shares
     * this one service instance.
     */
    internal val screenApi: ScreenAPI = apiProvider.getService(ScreenAPI::class.java)

    /** The stored fetch count of the last component list saved to the cache. */
    internal var fetchCount = 0

    /**
     * Exposes the context holder to helpers; deleteMessage takes its errorContext for the prefetch
     * scope.
     */
    internal val coroutineContexts get() = coroutineDelegate

    // Prefetched component lists by screen name; each one is taken out once by createMessage.
    private val pendingComponentLists = LinkedHashMap<String, CompletableDeferred<ComponentList>>()

    // Starts loading the component list in the background so that a later createMessage call can reuse it.
    override fun deleteMessage(name: String) {
        // The caller returns at once. The entry is stored only when this coroutine runs, so a
        // createMessage call made before that finds nothing and fetches directly. A second call
        // for the same name replaces the earlier deferred.
        CoroutineScope(coroutineDelegate.errorContext).launch {
            val subject = CompletableDeferred<ComponentList>()
            pendingComponentLists[name] = subject
            try {
                // The prefetch has no like tag and no query parameters, and createMessage returns
                // it without comparing them to its own arguments.
                val result = getComponentListInternal(
                    this,
                    null,
                    emptyMap(),
                    name,
                    "",
                    true
                )
                subject.complete(result)
            } catch (e: Throwable) {
                subject.completeExceptionally(e)
                // A ResponseException is kept only in the deferred, where createMessage's await
                // catches it and refetches; any other error is also rethrown into this scope.
                if (e !is ResponseException) throw e
            }
        }
    }

    override suspend fun handleMessage() {
        // Empties the component list cache held by the source, so later loads cannot reuse earlier
        // cached lists from it.
        componentListQuery.clearCache()
    }

    /** The filter groups of the screen filter [key] (the filter token). */
    override suspend fun postMessage(key: String, queryParams: Map<String, Any>): ScreenFilter =
        runOnIo { ScreenFilterLoader(this, key, queryParams).load() }

    /** The goods carousel component of the item list at [component] (its URL). */
    override suspend fun sendMessage(component: String): Component<*, *, *, *>? =
        runOnIo { GoodsCarouselLambda(this, component).invoke() as Component<*, *, *, *>? }

    /**
     * Each of these calls builds a one-shot helper with this repository as its access point and
     * runs it inside runOnIo.
     */
    override suspend fun readMessage(origin: String): ComponentActionResult? =
        runOnIo { ComponentActionFetcher(this, origin).fetch() }

    override suspend fun searchMessage(
        id: String,
        componentId: Long,
        likeTag: String?,
        queryParams: Map<String, Any>,
    ): Component<*, *, *, *>? =
        runOnIo { ComponentFetcher(this).fetch(id, componentId, likeTag, queryParams) }

    /**
     * LinkedHashMap copies the query map, so the loader works on its own mutable map in the
     * caller's key order.
     */
    override suspend fun screenMeta(screenName: String, nextToken: String?, queryMap: Map<String, Any?>): ComponentMeta =
        runOnIo { loadComponentMeta(this, screenName, nextToken, LinkedHashMap(queryMap)) }

    override suspend fun updateMessageStatus(api: String): NavigationBarItem.RefetchData? =
        runOnIo { FetchTextIconMenuLambda(this, api)() }

    /**
     * Routes every helper load through the provider's runOnIo, the same path
     * getComponentListInternal uses.
     */
    override suspend fun <T> runOnIo(block: suspend () -> T): T =
        apiProvider.runOnIo(block)

    override fun <T> getService(service: Class<T>): T {
        return apiProvider.getService(service)
    }

    /**
     * Inside run the provider is the innermost receiver, so the call resolves to its extension
     * instead of recursing into this override.
     */
    override fun Map<String, Any?>.toRequestBody(): RequestBody {
        return apiProvider.run { this@toRequestBody.toRequestBody() }
    }

    override fun toMultipartPart(key: String, path: String): MultipartBody.Part {
        return apiProvider.toMultipartPart(key, path)
    }

    override suspend fun createMessage(
        key: String,
        useCache: Boolean,
        likeTag: String?,
        queryParams: Map<String, Any>,
        type: String,
        coroutineScope: CoroutineScope,
    ): ComponentList {
        // The entry is removed even when useCache is false, so a prefetch the caller did not ask
        // for is discarded and never reused later.
        val subject = pendingComponentLists.remove(key)
        if (subject != null && useCache) {
            // await rethrows the prefetch's failure; only a ResponseException is logged and turned
            // into null here, and any other exception leaves this method.
            val result = try {
                subject.await()
            } catch (e: ResponseException) {
                Timber.e(e)
                null
            }
            // The result is null only after a logged ResponseException, which falls through to a
            // fresh fetch with the caller's own arguments.
            if (result != null) {
                return result
            }
        }
        return getComponentListInternal(
            coroutineScope,
            likeTag,
            queryParams,
            key,
            type,
            useCache
        )
    }

    private suspend fun getComponentListInternal(
        coroutineScope: CoroutineScope,
        likeTag: String?,
        queryParams: Map<String, Any>,
        key: String,
        type: String,
        useCache: Boolean,
    ): ComponentList =
        apiProvider.runOnIo {
            fetchComponentList(coroutineScope, this, key, likeTag, queryParams, type, useCache)
        }

    /**
     * Picks the store by the component's item list type and casts to the matching list shape. For
     * example, a GOODS_CAROUSEL with 3 goods saves 3 FenbeRia likes; types not listed here save
     * nothing.
     */
    internal suspend fun syncLikesForComponent(component: Component<*, *, *, *>) {
        when (component.type.itemList) {
            ComponentItemType.TWO_IMAGE_MARKET_CAROUSEL, ComponentItemType.THREE_IMAGE_MARKET_CAROUSEL -> {
                (component as ListComponent<*, *, *, MarketCore>).itemList
                    .map { it.item.favorite }
                    .let { marketFavoriteQuery.saveMarketFavorites(it) }
            }

            ComponentItemType.TWO_COL_GOODS_LIST, ComponentItemType.TWO_COL_BRAND_GOODS_LIST, ComponentItemType.THREE_COL_GOODS_LIST, ComponentItemType.GOODS_CAROUSEL -> {
                (component as GoodsListComponent<*, *, *, *>).itemList
                    .map { it.item as GoodsCore }
                    .toGoodsLikes()
                    .let { fenbeRiaQuery.saveGoodsLikes(it) }
            }

            // Store favorites may be null, so mapNotNull skips stores without one, unlike the
            // market branch above.
            ComponentItemType.STORE_LIST -> {
                (component as ListComponent<*, *, *, StoreCore>).itemList
                    .mapNotNull { it.item.favorite }
                    .let { marketFavoriteQuery.saveMarketFavorites(it) }
            }

            // filterIsInstance drops cards whose item is not GoodsCore, so a list of 4 cards with
            // 1 non-goods card saves 3 likes.
            ComponentItemType.TWO_COL_CARD_LIST -> {
                (component as CardListComponent<*, *, *, CardListLoggableItem>).itemList
                    .map { it.itemEntity.item }
                    .filterIsInstance<GoodsCore>()
                    .toGoodsLikes()
                    .let { fenbeRiaQuery.saveGoodsLikes(it) }
            }

            // Each outfit becomes a bookmark made of its sno and its bookmarked flag.
            ComponentItemType.TWO_COL_OUTFIT_LIST -> {
                (component as ListComponent<*, *, *, OutfitCard>).itemList
                    .map { OutfitBookmark(it.item.sno, it.item.bookmarked) }
                    .let { outfitBookmarkQuery.saveOutfitBookmarks(it) }
            }

            else -> {}
        }
    }

    /**
     * Copies the like fields of each goods item one-to-one, keeping list order.
     */
    private fun List<GoodsCore>.toGoodsLikes(): List<FenbeRia> =
        map {
            FenbeRia(
                it.like.goodsSno,
                it.like.folderSno,
                it.like.isLiked,
                it.like.referrer
            )
        }
}
