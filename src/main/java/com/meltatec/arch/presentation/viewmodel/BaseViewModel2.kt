package com.meltatec.arch.presentation.viewmodel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * A view model of a paged list of [T], each page asked for with a key [K] (a page number, a token,
 * a last id). The subclass registers its page loader with [launchTask]; the loader gets the key of
 * the page to load ([nextToken], null for the first page), stores the next key in [nextToken] and
 * answers whether that page was the last.
 */
abstract class BaseViewModel2<T, K>(screenContext: ScreenContext) : BaseViewModel(screenContext) {

    protected var nextToken: K? = null

    private var loader: (suspend (K?) -> Boolean)? = null

    private var loadJob: Job? = null

    private var initialized = false

    /** Whether the last page was loaded. */
    var lastPageReached: Boolean = false
        private set

    private val loadingState = MutableStateFlow(false)

    val pageLoading: StateFlow<Boolean> = loadingState.asStateFlow()

    private val messageState = MutableStateFlow<Int?>(null)

    /** The message the screen shows for the list (its empty or loading text), a string resource. */
    val listMessage: StateFlow<Int?> = messageState.asStateFlow()

    fun showMessage(messageId: Int) {
        messageState.value = messageId
    }

    protected fun launchTask(loader: suspend (K?) -> Boolean) {
        this.loader = loader
    }

    /** The same as [launchTask]. */
    protected fun setPageLoader(loader: suspend (K?) -> Boolean) = launchTask(loader)

    /** Keeps the key of the next page, [cursor]. */
    protected fun setCursor(cursor: K) {
        nextToken = cursor
    }

    /** The same as [showMessage]. */
    protected fun setMessage(messageId: Int) = showMessage(messageId)

    /** The same as [showMessage]: the text of the list while it shows nothing. */
    protected fun setEmptyState(messageId: Int) = showMessage(messageId)

    /** The same as [launchTask]. */
    protected fun setupPaging(loader: suspend (K?) -> Boolean) = launchTask(loader)

    /** The same as [setCursor]. */
    protected fun updateNextKey(cursor: K) = setCursor(cursor)

    private val feed = FeedList<T>()

    /** The loaded items, page after page; [applyItems] fills it. */
    fun feedLiveData(): FeedList<T> = feed

    /** The same as [feedLiveData]. */
    fun pagedItems(): FeedList<T> = feed

    /** The same as [feedLiveData]. */
    val listData: FeedList<T> get() = feed

    /**
     * Puts a loaded page's [items] into [list]: the first page (no key yet) replaces what it held,
     * a later one is added at the end. The caller then publishes it with notifyChanged.
     */
    protected fun applyItems(list: FeedList<T>, items: List<T>) {
        if (nextToken == null) list.clear()
        list.addAll(items)
    }

    /** The same as [applyItems]. */
    protected fun appendItems(list: FeedList<T>, items: List<T>) = applyItems(list, items)

    /** The same as [applyItems]. */
    protected fun submitList(list: FeedList<T>, items: List<T>) = applyItems(list, items)

    /** Loads the first page again, dropping a load that is still running. */
    fun loadFirstPage() {
        initialized = true
        loadJob?.cancel()
        loadJob = null
        nextToken = null
        lastPageReached = false
        loadNext()
    }

    /** Loads the next page unless one is loading or the last page was reached. */
    fun loadNext() {
        val load = loader ?: return
        if (lastPageReached || loadJob?.isActive == true) return
        loadJob = screenContext.launch {
            loadingState.value = true
            try {
                lastPageReached = load(nextToken)
            } finally {
                loadingState.value = false
            }
        }
    }

    /** Loads the list from its first page the first time the screen asks for it. */
    open fun shouldInitialize() {
        if (!initialized) loadFirstPage()
    }

    open fun reload() = loadFirstPage()

    /** Asks for the list again from its first page (after a filter or sort change). */
    fun requestReset() = reload()

    open fun refresh() = reload()
}
