package app.repository

import com.meltatec.feature.ably.domain.dto.component.Component
import com.meltatec.feature.ably.domain.dto.component.ComponentActionResult
import com.meltatec.feature.ably.domain.dto.component.ComponentList
import com.meltatec.feature.ably.domain.dto.component.ComponentMeta
import com.meltatec.feature.ably.domain.dto.component.filter.ScreenFilter
import com.meltatec.feature.ably.domain.dto.component.meta.NavigationBarItem
import kotlinx.coroutines.CoroutineScope
import java.util.LinkedHashMap

/**
 * The screens' component repository (implemented by ComponentRepository): screen component lists
 * by screen name and next token, single component reloads and component action results.
 */
interface MessageRepository {

    /**
     * deleteMessage is the only member that does not suspend: it starts prefetching the screen's
     * component list for a later createMessage call.
     */
    fun deleteMessage(name: String)

    suspend fun handleMessage()

    /** The goods carousel component of the item list at the URL [component]. */
    suspend fun sendMessage(component: String): Component<*, *, *, *>?

    /** The filter groups of the screen filter [key] (its filter token), with [queryParams]. */
    suspend fun postMessage(key: String, queryParams: Map<String, Any>): ScreenFilter

    /** The result of the component action at [origin] (inject and proxy components). */
    suspend fun readMessage(origin: String): ComponentActionResult?

    /** One component of screen [id] reloaded with [queryParams]. */
    suspend fun searchMessage(
        id: String,
        componentId: Long,
        likeTag: String?,
        queryParams: Map<String, Any>,
    ): Component<*, *, *, *>?

    /** The meta of screen [screenName] (banner, dropdown navigator, navigation bar, ...), without its components. */
    suspend fun screenMeta(screenName: String, nextToken: String?, queryMap: Map<String, Any?> = emptyMap()): ComponentMeta

    /**
     * The text-icon menu's next data, fetched from its refetch [api] URL (ScreenAPI.fetchTextIconMenu);
     * null when the response has no body, so the menu keeps its icon.
     */
    suspend fun updateMessageStatus(api: String): NavigationBarItem.RefetchData?

    /** A page of screen [key]'s components, the page given by [likeTag] (the next token). */
    suspend fun createMessage(
        key: String,
        useCache: Boolean,
        likeTag: String?,
        queryParams: Map<String, Any>,
        type: String,
        coroutineScope: CoroutineScope,
    ): ComponentList
}
