/*
 * Loads short-form items in pages and publishes them through LiveData. It pages in one of two
 * ways. In query mode, `shorts` with filters and then `more(count, finite)` call `collection` or
 * `related` and carry the server's `hasMore` and `reference` forward. In ID mode, `shorts(ids,
 * currentId)` splits a known ID list around the current item, and
 * `moreInternal`/`previousInternal` then fetch the leftover IDs five at a time through `get`. Each
 * successful load rewrites `_list` and copies it into `currentList`. `_loading` stops overlapping
 * loads in query mode, while two atomic locks guard the ID-mode fetches.
 */
package cloud.ixmerio.sdk.shorts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.utils.IxmeRioBaseViewModel
import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.IxmeRioShortformService
import cloud.ixmerio.sdk.network.request.IxmeRioShortformCollectionRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

import java.util.concurrent.atomic.AtomicBoolean

/**
 * The lifecycle is passed to the base class, which supplies `viewModelScope`; every network call
 * in this class goes through `searchService`.
 */
internal class IxmeRioShortformViewModel(lifeCycle: Lifecycle, private val searchService: IxmeRioShortformService): IxmeRioBaseViewModel(lifeCycle) {
    private val _loading = MutableLiveData<Boolean>()
    private val _error = MutableLiveData<Throwable>()

    private val _initializeSuccess = MutableLiveData<IxmeRioShortformCollectionResponse?>()
    private val _currentIdLiveData = MutableLiveData<String?>()

    val currentIdLiveData: LiveData<String?> get() = _currentIdLiveData
    /**
     * Paging cursor taken from each `collection` or `related` response and sent back by
     * `more(count, finite)`, so the server continues after the last page it returned.
     */
    internal var reference: String? = null
    /**
     * When this is non-null, both `shorts(...)` and `more(count, finite)` call `related` with its
     * request instead of `collection`, and the stored filter fields are not used.
     */
    internal var relatedData: IxmeRioShortformRelatedData? = null

    private val _moreSuccess = MutableLiveData<IxmeRioShortformCollectionResponse?>()
    private val _previousSuccess = MutableLiveData<IxmeRioShortformCollectionResponse?>()
    private val _initializeError = MutableLiveData<Boolean>()
    private val _list = MutableLiveData<List<IxmeRioShortformData>>()
    val error: LiveData<Throwable> get() = _error
    val initializeError: LiveData<Boolean> get() = _initializeError
    val initializeSuccess: LiveData<IxmeRioShortformCollectionResponse?> get() = _initializeSuccess
    val list: LiveData<List<IxmeRioShortformData>> get() = _list
    val loading: LiveData<Boolean> get() = _loading
    val moreSuccess: LiveData<IxmeRioShortformCollectionResponse?> get() = _moreSuccess
    val previousSuccess: LiveData<IxmeRioShortformCollectionResponse?> get() = _previousSuccess
    private var shortsCollectionId:String? = null
    private var hashTags:List<String>? = null
    private var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null
    private var brands:List<String>? = null
    private var skus:List<String>? = null
    private var detailInfo: Boolean? = null
    /**
     * Server flag from the last query-mode response; `more(count, finite)` does nothing while it
     * is false.
     */
    internal var hasMore = false
    /**
     * Passed through to both request types; `shorts(collectionData, response)` overwrites it from
     * the collection data.
     */
    internal var shuffle = false
    /**
     * Kept equal to `_list` after each update, so callers can read the items synchronously without
     * observing LiveData.
     */
    val currentList = mutableListOf<IxmeRioShortformData>()
    /**
     * `getAndSet(true)` returns the previous value, so a second call that arrives while a fetch
     * holds the lock returns at once.
     */
    private val previousLock = AtomicBoolean(false)
    private val moreLock = AtomicBoolean(false)
    companion object{
        // The counts are fallbacks when `shortsConfig` gives none; `CONST_PAGE_INTERNAL_COUNT` is
        // the chunk size for every ID-mode fetch.
        private const val CONST_PAGE_INIT_COUNT = 3
        private const val CONST_PAGE_INTERNAL_COUNT = 5
        private const val CONST_PAGE_MORE_COUNT = 10
    }
    /**
     * IDs before the loaded window, consumed from the end; `moreRemainedIds` holds the IDs after
     * it, consumed from the start.
     */
    private val previousRemainedIds = mutableListOf<IxmeRioShortformIdData>()
    private val moreRemainedIds = mutableListOf<IxmeRioShortformIdData>()


    /**
     * Reflects only the ID-mode remainder and is independent of the query-mode `hasMore` field.
     */
    internal fun hasMoreInternal(): Boolean {
        return moreRemainedIds.isNotEmpty()
    }

    internal fun hasPreviousInternal(): Boolean {
        return previousRemainedIds.isNotEmpty()
    }

    /**
     * Fetches the next query-mode page with the filters stored by `shorts(...)`, so one of the
     * `shorts` overloads must run first. The new items are appended to the list.
     */
    internal fun more(count: Int = IxmeRioNetwork.shortsConfig?.sdk?.detailApiPaginationCount ?: CONST_PAGE_MORE_COUNT, finite: Boolean = false
    ) {
        // The `_loading` check is read and set on the calling thread, so a second call made before
        // the first finishes is dropped.
        if(!hasMore || _loading.value == true) return
        _loading.value = true
        viewModelScope.launch {
            try {
            val result = relatedData?.let {
                    searchService.related(IxmeRioCommon.accessKey , it.toRequest().copy(
                        detailInfo = detailInfo,
                        finite = finite,
                        shuffle = shuffle,
                        reference = reference,
                        count = count
                    ))
                } ?: searchService.collection(IxmeRioCommon.accessKey,IxmeRioShortformCollectionRequest(
                    shortsCollectionId = shortsCollectionId,
                    hashTags = hashTags,
                    tagSearchOperator = tagSearchOperator,
                    brands = brands,
                    skus = skus,
                    finite = finite,
                    shuffle = shuffle,
                    reference = reference,
                    count = count
                ))
                _moreSuccess.value = result
                // Appends the new page; a null `shortsList` adds nothing but still updates
                // `hasMore` and `reference`.
                _list.value = (_list.value ?: listOf()) + (result.shortsList ?: listOf())
                currentList.clear()
                currentList += _list.value ?: listOf()
                hasMore = result.hasMore
                reference = result.reference

            }catch (e : Exception){
                _error.value = e
            }finally {
                _loading.value = false
            }
        }
    }

    /**
     * The `hasMore` parameter shadows the field, and only the argument is checked here.
     */
    internal fun more(shortformIds: List<IxmeRioShortformIdData>, hasMore:Boolean, finallyCallback:(()->Unit)?) {
        if(hasMore == false) return
        moreInternal(shortformIds, finallyCallback)
    }

    internal fun moreInternal(shortformIds: List<IxmeRioShortformIdData> = moreRemainedIds, finallyCallback:(()->Unit)? = null) {
        // The lock is released only in `finally`, after the 300 ms delay.
        if(moreLock.getAndSet(true)) return
        _loading.value = true
        viewModelScope.launch {
            try {
                val newIds = mutableListOf<IxmeRioShortformIdData>()
                // Snapshot of the IDs taken because the default argument is `moreRemainedIds`
                // itself, which is cleared and refilled below.
                val shortformIdsTmp = shortformIds.toList()
                // Example: with 12 IDs, indices 0..4 are fetched and indices 5..11 become the new
                // remainder.
                if(shortformIdsTmp.size >= CONST_PAGE_INTERNAL_COUNT){
                    newIds += shortformIdsTmp.subList(0, CONST_PAGE_INTERNAL_COUNT)
                }else{
                    newIds += shortformIdsTmp
                }
                val result = searchService.get(IxmeRioCommon.accessKey,newIds.map { it.shortsId })
                // Each returned item gets the payload of the ID entry with the same `shortsId`.
                // The order and set of items come from the response, and IDs the server omits are
                // dropped.
                _list.value = (_list.value ?: listOf()) + (result.shortsList?.map { e-> e.copy(payload = newIds.firstOrNull { it.shortsId == e.shortsId }?.payload) } ?: listOf())
                currentList.clear()
                currentList += _list.value ?: listOf()
                // With fewer than five IDs, all of them were fetched, so the remainder is emptied
                // and `hasMoreInternal()` turns false.
                if(shortformIdsTmp.size >= CONST_PAGE_INTERNAL_COUNT){
                    moreRemainedIds.clear()
                    moreRemainedIds += shortformIdsTmp.subList(CONST_PAGE_INTERNAL_COUNT, shortformIdsTmp.size)
                }else{
                    moreRemainedIds.clear()
                }
            }catch (e : Exception){
                _error.value = e
            }finally {
                // Keeps the lock held and `loading` true for 300 ms after each fetch, so calls
                // made in that window return without fetching.
                delay(300)
                moreLock.set(false)
                _loading.value = false
                // Runs after both success and failure.
                finallyCallback?.invoke()
            }
        }
    }


    /**
     * Mirror of `more(ids, ...)` for items before the window; here too only the argument `hasMore`
     * is checked.
     */
    internal fun previous(shortformIds: List<IxmeRioShortformIdData>, hasMore:Boolean, finallyCallback:(()->Unit)?) {
        if(hasMore == false) return
        previousInternal(shortformIds, finallyCallback)
    }

    /**
     * Like `moreInternal`, but takes the last five IDs and prepends the fetched items.
     */
    internal fun previousInternal(shortformIds: List<IxmeRioShortformIdData> = previousRemainedIds, finallyCallback:(()->Unit)? = null) {
        if(previousLock.getAndSet(true)) return
        _loading.value = true
        viewModelScope.launch {
            try {
                val newIds = mutableListOf<IxmeRioShortformIdData>()
                val shortformIdsTmp = shortformIds.toList()
                if(shortformIdsTmp.size >= CONST_PAGE_INTERNAL_COUNT){
                    // Example: with 12 IDs, indices 7..11 are fetched and indices 0..6 stay in
                    // `previousRemainedIds`.
                    newIds += shortformIdsTmp.subList(shortformIdsTmp.size - CONST_PAGE_INTERNAL_COUNT, shortformIdsTmp.size)
                }else{
                    newIds += shortformIdsTmp
                }
                val result = searchService.get(IxmeRioCommon.accessKey,newIds.map { it.shortsId })
                // Prepended so that earlier items come before the ones already shown.
                _list.value = (result.shortsList?.map { e-> e.copy(payload = newIds.firstOrNull { it.shortsId == e.shortsId }?.payload) } ?: listOf()) + (_list.value ?: listOf())
                currentList.clear()
                currentList += _list.value ?: listOf()
                if(shortformIdsTmp.size >= CONST_PAGE_INTERNAL_COUNT){
                    previousRemainedIds.clear()
                    previousRemainedIds += shortformIdsTmp.subList(0, shortformIdsTmp.size - CONST_PAGE_INTERNAL_COUNT)
                }else{
                    previousRemainedIds.clear()
                }
            }catch (e : Exception){
                _error.value = e
            }finally {
                delay(300)
                previousLock.set(false)
                _loading.value = false
                finallyCallback?.invoke()
            }
        }
    }

    /**
     * Builds the trace request from the arguments and hands it to `IxmeRioEvent`. `createdAt`
     * defaults to the time of the call, and `env` and `osType` have fixed defaults.
     */
    fun sendEventTrace(srn: String?, eventName: String?, eventType: String?, eventCategory: String?, createdAt: Long = System.currentTimeMillis(), env: String? = "SDK", osType: String? = "a", ixmerioSessionId: String? = null, referrer: String? = null, values: List<String>? = null) {
        IxmeRioEvent.sendShortformEventTrace(
            IxmeRioShortformEventTraceRequest(
                srn, eventName, eventType, eventCategory, createdAt, env, osType, ixmerioSessionId, referrer, values
            )
        )
    }

    /**
     * Starts a query-mode load and stores the filters for later `more(count, finite)` calls.
     * `count` falls back to the config value, then to 3.
     */
    fun shorts(shortsId:String? = null, shortsCollectionId: String? = null, count: Int = IxmeRioNetwork.shortsConfig?.sdk?.detailApiInitializeCount ?: CONST_PAGE_INIT_COUNT, detailInfo: Boolean?, finite: Boolean?, hashTags:List<String>?, tagSearchOperator: IxmeRioShortformTagSearchOperator?, brands: List<String>?, skus: List<String>?) {
        // Returns without loading while another load runs; the stored filters are not changed in
        // that case.
        if(_loading.value == true)return
        _loading.value = true
        this.shortsCollectionId = shortsCollectionId
        this.hashTags = hashTags
        this.tagSearchOperator = tagSearchOperator
        this.brands = brands
        this.skus = skus
        this.detailInfo = detailInfo

        viewModelScope.launch {
            // Cleared before the request, so a failed load leaves `more(count, finite)` disabled
            // until a later load succeeds.
            hasMore = false
            try {
                val result = relatedData?.let {
                        searchService.related(IxmeRioCommon.accessKey , it.toRequest().copy(
                            shortsId = shortsId,
                            detailInfo = detailInfo,
                            finite = finite,
                            shuffle = shuffle,
                            count = count
                            ))
                } ?: searchService.collection(IxmeRioCommon.accessKey,IxmeRioShortformCollectionRequest(
                    shortsId = shortsId,
                    shortsCollectionId = shortsCollectionId,
                    hashTags = hashTags,
                    tagSearchOperator = tagSearchOperator,
                    brands = brands,
                    skus = skus,
                    finite = finite,
                    shuffle = shuffle,
                    count = count
                ))
                _initializeSuccess.value = result
                // The current ID is the first returned item, or null when the list is empty or
                // missing.
                _currentIdLiveData.value = result.shortsList?.firstOrNull()?.shortsId
                _list.value = result.shortsList
                currentList.clear()
                currentList += _list.value ?: listOf()
                hasMore = result.hasMore
                reference = result.reference

            }catch (e : Exception){
                _error.value = e
                // Marks that the initial load failed, in addition to the general `error` event.
                _initializeError.value = true
            }finally {
                _loading.value = false
            }
        }
    }

    /**
     * Replaces the items without a network call; `hasMore`, `reference` and the ID remainders are
     * left unchanged.
     */
    fun submitList(value: List<IxmeRioShortformData>){
        _list.value = value
        currentList.clear()
        currentList += value
    }

    /**
     * Applies an already fetched response without a network call or `_loading` check. It stores
     * the collection filters so `more(count, finite)` can continue from `response.reference`;
     * `detailInfo` is not changed.
     */
    fun shorts(collectionData: IxmeRioShortformCollectionData?, response: IxmeRioShortformCollectionResponse) {
        shortsCollectionId = collectionData?.shortsCollectionId
        hashTags = collectionData?.tags
        tagSearchOperator = collectionData?.tagSearchOperator
        brands = collectionData?.brands
        skus = collectionData?.skus
        shuffle = collectionData?.shuffle ?: false

        _initializeSuccess.value = response
        _currentIdLiveData.value = response.shortsList?.firstOrNull()?.shortsId
        _list.value = response.shortsList ?: emptyList()
        currentList.clear()
        currentList += _list.value ?: listOf()
        hasMore = response.hasMore
        reference = response.reference
    }

    /**
     * Starts ID mode: it loads a window of at most five IDs starting at `currentId` plus up to
     * five IDs before it, and queues the rest for `moreInternal`/`previousInternal`.
     */
    fun shorts(shortformIds: List<IxmeRioShortformIdData>?, currentId: String?) {
        // A null or empty list clears the items synchronously, before the loading check, and
        // leaves both remainders as they were.
        if(shortformIds.isNullOrEmpty()) {
            _list.value = emptyList()
            currentList.clear()
            return
        }
        if(_loading.value == true)return
        _loading.value = true

        viewModelScope.launch {
            try {
                // nowInit holds the page starting at currentId, nowMore the page right before it
                val index = shortformIds.indexOfFirst { it.shortsId == currentId }.coerceAtLeast(0)
                val nowInit = mutableListOf<IxmeRioShortformIdData>()
                val nowMore = mutableListOf<IxmeRioShortformIdData>()
                previousRemainedIds.clear()
                moreRemainedIds.clear()
                // Example: 20 IDs with `currentId` at index 8. The 8 IDs before it split into
                // `previousRemainedIds` 0..2 and `nowMore` 3..7; the 12 from index 8 split into
                // `nowInit` 8..12 and `moreRemainedIds` 13..19.
                if(index > 0){
                    shortformIds.subList(0, index).let { subList->
                        if(subList.size >= CONST_PAGE_INTERNAL_COUNT){
                            previousRemainedIds += subList.subList(0, subList.size - CONST_PAGE_INTERNAL_COUNT)
                            nowMore += subList.subList(subList.size - CONST_PAGE_INTERNAL_COUNT, subList.size)
                        }else{
                            nowMore += subList
                        }
                    }

                    shortformIds.subList(index, shortformIds.size).let { subList->
                        if(subList.size >= CONST_PAGE_INTERNAL_COUNT){
                            moreRemainedIds += subList.subList(CONST_PAGE_INTERNAL_COUNT, subList.size)
                            nowInit += subList.subList(0, CONST_PAGE_INTERNAL_COUNT)
                        }else{
                            nowInit += subList
                        }
                    }
                }else{
                    if(shortformIds.size >= CONST_PAGE_INTERNAL_COUNT){
                        moreRemainedIds += shortformIds.subList(CONST_PAGE_INTERNAL_COUNT, shortformIds.size)
                        nowInit += shortformIds.subList(0,  CONST_PAGE_INTERNAL_COUNT)
                    }else{
                        nowInit += shortformIds
                    }
                }
                // The window at `currentId` is fetched first and published as `initializeSuccess`;
                // the current ID is the first item returned.
                if(nowInit.isNotEmpty()){
                    val result = searchService.get(IxmeRioCommon.accessKey,nowInit.map { it.shortsId })
                    _initializeSuccess.value = result
                    _currentIdLiveData.value = result.shortsList?.firstOrNull()?.shortsId
                    _list.value = result.shortsList?.map { i->
                        i.copy(payload = nowInit.firstOrNull { it.shortsId == i.shortsId }?.payload)
                    }
                    currentList.clear()
                    currentList += _list.value ?: listOf()
                }
                // The earlier items are fetched second and placed before the window, so the
                // window's first item then sits at index `nowMore.size` (5 in the example).
                if(nowMore.isNotEmpty()){
                    val resultMore = searchService.get(IxmeRioCommon.accessKey,nowMore.map { it.shortsId })
                    _list.value = (resultMore.shortsList?.map { i->
                        i.copy(payload = nowMore.firstOrNull { it.shortsId == i.shortsId }?.payload)
                    } ?: listOf()) + (_list.value ?: listOf())
                    currentList.clear()
                    currentList += _list.value ?: listOf()
                }
                if(nowInit.isNullOrEmpty() && nowMore.isNullOrEmpty()){
                    _list.value = listOf()
                    currentList.clear()
                }

            }catch (e : Exception){
                // A failure in either fetch keeps any list already published, but the remainders
                // have already been rebuilt for the new ID list.
                _error.value = e
                _initializeError.value = true
            }finally {
                // `_loading` is cleared whether the fetches succeed or fail.
                _loading.value = false
            }
        }
    }

}
