/*
 * Shows shorts as a vertical, one-item-per-page feed in a RecyclerView and connects it to the view
 * model, the handler and the shared LiveData. Scroll listeners turn the scroll offset into a
 * playable index and a visible range, and they start backward or forward paging near either end of
 * the list. Paging goes to the view model first, then to caller-supplied tasks, and finally to a
 * default page request. The init block binds the observers only when the context is a
 * LifecycleOwner. A volume observer is registered while the view is attached and unregistered when
 * it detaches.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.utils.IxmeRioVolumeObserver
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Keep
class IxmeRioShortformDetailTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IxmeRioShortformBaseTypeView(context, attrs, defStyleAttr, IxmeRioShortform.ViewType.DETAIL_TYPE) {


    /**
     * Inflating with attachToRoot true returns this view itself, so the findViewById lookups below
     * search its children; the first access happens in init through recyclerView.
     */
    private val view: View by lazy {
        LayoutInflater.from(context).inflate(R.layout.ixmerio_shortform_detail_type_view, this, true)
    }

    private val recyclerView : RecyclerView by lazy {
        // The `!!` throws at init if the layout lacks this id.
        view.findViewById<RecyclerView>(R.id.recyclerView)!!
    }

    private val emptyView : View by lazy {
        view.findViewById<View>(R.id.emptyView)!!
    }

    private val backButton : View by lazy {
        view.findViewById<View>(R.id.backButton)!!
    }

    private val progressBar : View by lazy {
        view.findViewById<View>(R.id.progressBar)!!
    }

    /**
     * Equals the screen height in pixels; the layout manager adds it both above and below, so with
     * full-screen items roughly one neighbour on each side is laid out before it scrolls in.
     */
    internal val space : Int by lazy {
        context.resources.displayMetrics.heightPixels
    }

    // Lays out extra space around the visible item so neighbouring shorts are prepared ahead of time
    private val layoutManager = object : LinearLayoutManager(context) {
        override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
            extraLayoutSpace[0] = space
            extraLayoutSpace[1] = space
        }
    }
    private val pagerSnapHelper = PagerSnapHelper()
    /**
     * Derives the playing index from scroll position: with extent 2000 (one page) and offset 3100,
     * 3100/2000 = 1.55 rounds to 2. Values are assigned only when they change, so observers are
     * not re-notified on every pixel.
     */
    private val findPositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val extent = recyclerView.computeVerticalScrollExtent()
            // An extent of 0 means nothing is laid out yet; dividing by it would give NaN or
            // Infinity, and roundToInt throws on NaN.
            if(extent != 0) {
                val offset = recyclerView.computeVerticalScrollOffset()
                val currentIndex = (offset.toDouble() / extent).roundToInt()
                if(playablePositionLiveData.value != listOf(currentIndex)) {
                    playablePositionLiveData.value = listOf(currentIndex)
                }
                // Inclusive range of the items at least partly on screen, e.g. first 3 and last 4
                // gives [3, 4].
                val range = (layoutManager.findFirstVisibleItemPosition() .. layoutManager.findLastVisibleItemPosition()).toList()
                if(visiblePositionLiveData.value != range) {
                    visiblePositionLiveData.value = range
                }
            }
        }
    }

    /**
     * These tasks are set by setShortformIdsData; while they are null, paging falls back to the
     * view model or internalMoreTask.
     */
    private var previousTask : (() -> Unit)? = null
    private var moreTask : (() -> Unit)? = null
    /**
     * Consumed once by the next submitList callback, then reset to null.
     */
    private var positionAfterSubmit : Int? = null

    /**
     * getAndSet(true) lets only one task per direction start; while a lock stays true, later
     * triggers are ignored, so paging resumes only after it is set back to false.
     */
    internal val moreLock = AtomicBoolean(false)
    internal val previousLock = AtomicBoolean(false)

    /**
     * Cancelled on every loading change, so a pending show cannot run after loading has already
     * ended.
     */
    private var progressJob : Job? = null

    /**
     * Both callbacks publish the mute state through volumeMuteLiveData and are invoked from the
     * volume observer.
     */
    private val videoUnmutedCallback: (Unit) -> Unit = {
        setVolumeMuted(false)
    }
    internal val videoMutedCallback : (Unit) -> Unit = {
        setVolumeMuted(true)
    }


    /**
     * The snap helper makes each fling settle on a single item. A null item animator means list
     * updates apply without change animations.
     */
    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        pagerSnapHelper.attachToRecyclerView(recyclerView)
        recyclerView.itemAnimator = null

        recyclerView.addOnScrollListener(findPositionScrollListener)

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A null maxCount means no cap; paging is considered only while the list size does
                // not exceed the cap.
                val condition = maxCount ?: Int.MAX_VALUE
                if(condition >= adapter.currentList.size) {

                    // Backward paging starts when one of the first three items is visible. The
                    // view model's own paging takes precedence over the caller's previousTask.
                    if (layoutManager.findFirstVisibleItemPosition() < 3) {
                        if (viewModel.hasPreviousInternal()) {
                            viewModel.previousInternal()
                        } else {
                            previousTask?.invoke()
                        }
                    }
                    // Below maxCount, loads more once fewer than 3 items remain below the last
                    // visible one: with 10 items, last visible 8 triggers it (10 - 8 = 2) but 7
                    // does not.
                    if (condition > adapter.currentList.size && adapter.currentList.size - layoutManager.findLastVisibleItemPosition() < 3) {

                        // `moreTask?.invoke()` returns a non-null Unit, so internalMoreTask runs
                        // only when no moreTask is set.
                        if (viewModel.hasMoreInternal()) {
                            viewModel.moreInternal()
                        } else {
                            (moreTask?.invoke() ?: internalMoreTask())
                        }
                    }
                }
            }
        })

        // Without a LifecycleOwner context, none of these observers are bound and only an error is
        // logged.
        if(context is LifecycleOwner){
            viewModel.list.observe(context) { list ->
                val conditionList = maxCount?.let {
                    list?.take(it)
                } ?: list

                shortsCurrentListLiveData.value = conditionList

                // The callback runs after the diff is applied, so currentList already holds the
                // new items when emptiness is checked and the deferred scroll runs.
                adapter.submitList(conditionList) {
                    emptyView.visibility = if(adapter.currentList.isEmpty()) View.VISIBLE else View.INVISIBLE
                    // The back button appears only when the list is empty and has been enabled
                    // through setVisibleBackButton.
                    backButton.visibility = if(adapter.currentList.isEmpty() && isVisibleBackButton()) View.VISIBLE else View.INVISIBLE
                    positionAfterSubmit?.let{
                        layoutManager.scrollToPositionWithOffset(it,0)
                        positionAfterSubmit = null
                    }
                    conditionList?.let{
                        if(it.isEmpty()){
                            // DETAIL_EMPTY fires only for a non-null empty list; a null list still
                            // shows emptyView but sends no event.
                            handler.onEvent(context,null,"DETAIL_EMPTY", emptyMap())
                        }
                    }
                }
            }

            // Errors of type IxmeRioCommonError go to the handler; any other error is only logged
            // as a string.
            viewModel.error.observe(context) { error ->
                (error as? IxmeRioCommonError)?.let { commonError ->
                    handler.onError(context,commonError)
                } ?: errorIxmeRioLog(error.toString())
            }

            viewModel.loading.observe(context) { isLoading ->
                progressJob?.cancel()
                if(isLoading) {
                    progressJob = context.lifecycleScope.launch {
                        progressBar.visibility = View.VISIBLE
                    }
                } else {
                    progressBar.visibility = View.GONE
                }
            }

            // Product clicks are dropped silently when the pair, the registered listener or the
            // data is null; the banner observer below follows the same rules.
            productDataLiveData.observe(context) { pair ->
                val (id,data) = pair ?: return@observe
                val handler = handler.getOnClickProductListener() ?: return@observe
                if(data == null) return@observe
                handler.onClick(context,id,data)
            }
            bannerDataLiveData.observe(context) { pair ->
                val (id, data) = pair ?: return@observe
                val handler = handler.getOnClickBannerListener()?: return@observe
                if(data == null) return@observe
                handler.onClick(context,id,data)
            }
            // observeForever is not tied to the owner's lifecycle, so events reach the handler
            // even while the activity is stopped.
            onEventLiveData.observeForever { result ->
                if(result == null) return@observeForever
                handler.onEvent(result.currentActivity, result.shorts, result.name, result.data)
            }
            shareDataLiveData.observe(context) { data ->
                val (ctx,shareData) = data ?: return@observe
                handler.onShare(ctx, shareData)
            }
            shareUrlLiveData.observe(context) { data ->
                val (ctx,shareUrl) = data ?: return@observe
                handler.onShare(ctx, shareUrl)
            }
            onShortsAttachedLiveData.observe(context) { data ->
                if(data == null) return@observe
                handler.onShortsAttached(data)
            }
            onShortsDetachedLiveData.observe(context) { data ->
                if(data == null) return@observe
                handler.onShortsDetached(data)
            }
            // Swipe-down toggles reuse setScrollEnabled, so they also suppress layout.
            enableSwipeDownLiveData.observe(context) {
                if(it == null) return@observe
                setScrollEnabled(it)
            }
        } else {
            Log.e("IxmeRioShortform",IxmeRioCommonErrorData.REQUIRED_COMPONENT_ACTIVITY.toString())
        }

        // Only finishes when the context is an Activity; otherwise the click does nothing.
        backButton.setOnClickListener {
            (context as? Activity)?.finish()
        }
    }

    val currentIndex: Int
        get() {
            // Falls back to 0 before the first scroll event has published an index.
            return playablePositionLiveData.value?.firstOrNull() ?: 0
        }

    /**
     * Clears first, then loads either by the stored ids or by collection query; the initial count
     * is 3 unless the network config provides one.
     */
    override fun submit() {
        clear()
        shortformIdsData?.let{
            viewModel.shorts(it.ids, it.currentId)
        } ?: run {
            val networkDetailApiInitializeCount = IxmeRioNetwork.shortsConfig?.sdk?.detailApiInitializeCount ?: 3
            viewModel.shorts(null, shortsCollectionId, networkDetailApiInitializeCount,true,null, hashTags, tagSearchOperator, brand, skus)
        }
    }

    /**
     * Unlike submit(), this does not clear the current state before loading.
     */
    fun submit(shortformIds: List<IxmeRioShortformIdData>? = null, currentId : String?) {
        viewModel.shorts(shortformIds, currentId)
    }
    internal fun submit(landingData: IxmeRioShortformRequiredLandingData? = null) {
        // Null landing data is ignored and nothing is requested.
        landingData ?: return
        val networkDetailApiInitializeCount = IxmeRioNetwork.shortsConfig?.sdk?.detailApiInitializeCount ?: 3
        viewModel.shorts(landingData.shortsId, landingData.shortsCollectionId, networkDetailApiInitializeCount, true,null,landingData.tags, landingData.tagSearchOperator, landingData.brands, landingData.skus)
    }

    /**
     * Set the padding of the UI components within the Shorts Detail Type.
     *
     * */
    @JvmOverloads
    fun setUIComponentPadding(left : Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        // IxmeRioShortformSafeArea takes top, right, bottom, left, unlike this method's
        // left-first order.
        adapter.setSafeArea(
            IxmeRioShortformSafeArea(top,right,bottom,left)
        )
    }

    /**
     * Set whether shorts start muted.
     *
     * @param isMuted
     */
    fun setMuted(isMuted : Boolean) {
        // Stored on the adapter as the mute state to start with.
        adapter.currentMutedWhenStart = isMuted
    }

    fun seekToStarted(position: Long) {
        // Position in milliseconds, stored on the adapter as the start position.
        adapter.startPositionMs = position
    }

    /**
     * Enable or disable swiping up and down on shorts.
     *
     * @param isEnabled
     */
    override fun setScrollEnabled(isEnabled: Boolean) {
        // suppressLayout(true) blocks scrolling and also defers layout passes until it is
        // re-enabled.
        recyclerView.suppressLayout(!isEnabled)
    }

    override fun disablePlayVideos() {
        clear()
        // Removing the listener freezes the playable and visible positions at their last values.
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }

    override fun enablePlayVideos() {
        clear()
        onViewAttachedToWindow()
        // Calling the listener directly republishes the current index at once; the dx/dy arguments
        // are not read by it.
        findPositionScrollListener.onScrolled(recyclerView,recyclerView.scrollX,recyclerView.scrollY)
        // Removing before adding keeps the listener from being registered twice after repeated
        // enable calls.
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)
    }

    fun onBackPressed() {
        // Publishes true on every press; listeners of onBackPressedLiveData react to it.
        onBackPressedLiveData.value = true
    }

    override fun scrollToTop(isSmooth : Boolean) {
        if(isSmooth) {
            recyclerView.smoothScrollToPosition(0)
        } else {
            layoutManager.scrollToPositionWithOffset(0,0)
        }
    }

    /**
     * Non-null only between attach and detach.
     */
    private var volumeObserver : IxmeRioVolumeObserver? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The null check prevents a second registration if attach runs again; without a
        // LifecycleOwner context, no observer is created.
        if(volumeObserver == null) {
            (context as? LifecycleOwner)?.let { owner ->
                val scope = owner.lifecycleScope
                // Launching on lifecycleScope runs the LiveData updates on the main dispatcher,
                // where setting a value is required.
                val observer = IxmeRioVolumeObserver(
                    context,
                    { scope.launch { videoUnmutedCallback(Unit) } },
                    { scope.launch { videoMutedCallback(Unit) } }
                )
                // With notifyForDescendants true, changes anywhere under Settings.System reach the
                // observer.
                context.contentResolver.registerContentObserver(Settings.System.CONTENT_URI,true, observer)
                volumeObserver = observer
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        volumeObserver?.let{
            context.contentResolver.unregisterContentObserver(it)
        }
        // Cleared so the next attach registers a new observer.
        volumeObserver = null
    }

    /**
     * Set by setShortformIdsData; when non-null, submit() loads by these ids instead of by
     * collection.
     */
    private var shortformIdsData : IxmeRioShortformIdsData? = null

    val shortsList: List<IxmeRioShortformData>
        get() {
            // Returns the view model's full list, which is not truncated to maxCount the way
            // shortsCurrentListLiveData is.
            return viewModel.list.value ?: emptyList()
        }

    internal fun setKeyboardHeight(height : Int) {
        keyboardHeightLiveData.value = height
    }

    internal fun setCommentInputHeight(height: Int) {
        commentInputHeightLiveData.value = height
    }
    internal fun sendComment(comment : String) {
        commentLiveData.value = comment
    }

    internal fun setVolumeMuted(isMuted: Boolean) {
        volumeMuteLiveData.value = isMuted
    }

    fun scrollPositionAfterSubmit(position : Int) {
        // Applied after the next submitted list is shown, e.g. to open at the tapped item.
        positionAfterSubmit = position
    }

    val reference: String?
        get() {
            return viewModel.reference
        }

    val initializeSuccessLiveData: LiveData<IxmeRioShortformCollectionResponse?>
        get(){
            return viewModel.initializeSuccess
        }

    val initializeErrorLiveData: LiveData<Boolean>
        get() {
            return viewModel.initializeError
        }


    val hasMore: Boolean
        get() = viewModel.hasMore


    internal var ixmerioSessionId : String? = null
        set(value) {
            adapter.ixmerioSessionId = value
            field = value
        }

    internal fun isVisibleBackButton(): Boolean {
        // Defaults to false until setVisibleBackButton is called.
        return visibleBackButtonLiveData.value ?: false
    }

    internal fun setVisibleBackButton(value: Boolean) {
        visibleBackButtonLiveData.value = value
    }

    internal fun internalMoreTask() {
        // The page size is 10 unless the network config provides one.
        val defaultCount = IxmeRioNetwork.shortsConfig?.sdk?.detailApiPaginationCount ?: 10
        viewModel.more(defaultCount)
    }

    internal var shortformIdsHasMore = false
    internal var shortformIdsHasPrevious = false

    internal fun setMoreTask(moreTask: (() -> Unit)?) {
        this.moreTask = moreTask
    }

    internal fun setPreviousTask(moreTask: (() -> Unit)?) {
        this.previousTask = moreTask
    }

    internal fun more(shortformIds: List<IxmeRioShortformIdData>? = null, hasMore : Boolean = false, finallyCallback: (() -> Unit)?) {
        // A null id list is a no-op; previous() below follows the same rule.
        shortformIds ?: return
        viewModel.more(shortformIds, hasMore, finallyCallback)
    }

    internal fun previous(shortformIds: List<IxmeRioShortformIdData>? = null, hasMore : Boolean = false, finallyCallback: (() -> Unit)?) {
        shortformIds ?: return
        viewModel.previous(shortformIds, hasMore, finallyCallback)
    }

    /**
     * Set the shortform id list. Further items are requested through the given suspend listeners.
     *
     * @param shortformIdsData
     * @param moreSuspendListener
     * @param previousSuspendListener
     */
    @JvmOverloads
    fun setShortformIdsData(
        shortformIdsData: IxmeRioShortformIdsData,
        moreSuspendListener: IxmeRioShortformMoreSuspendListener?,
        previousSuspendListener: IxmeRioShortformMoreSuspendListener? = null
    ){
        // The stored ids take effect on the next submit(). A null isMuted leaves the current mute
        // setting untouched.
        this.shortformIdsData = shortformIdsData
        shortformIdsData.isMuted?.let{ isMuted ->
            setMuted(isMuted)
        }

        // Each task checks its lock before launching, so repeated scroll triggers start at most
        // one load per direction; the paging coroutines receive this view to append results.
        setMoreTask{
            if (!moreLock.getAndSet(true)) {
                context.let{ ctx ->
                    if(ctx is LifecycleOwner) {
                        ctx.lifecycleScope.launch {
                            LoadMoreCoroutine(this@IxmeRioShortformDetailTypeView, moreSuspendListener).run()
                        }
                    }
                }
            }
        }
        setPreviousTask{
            if(!previousLock.getAndSet(true)) {
                context.let{ ctx ->
                    if(ctx is LifecycleOwner) {
                        ctx.lifecycleScope.launch {
                            LoadPreviousCoroutine(this@IxmeRioShortformDetailTypeView, previousSuspendListener).run()
                        }
                    }
                }
            }
        }
    }

    /**
     * Set the shortform id list. Further items are requested through the given future listeners.
     *
     * @param shortformIdsData
     * @param moreFutureListener
     * @param previousFutureListener
     */
    @JvmOverloads
    fun setShortformIdsData(
        shortformIdsData: IxmeRioShortformIdsData,
        moreFutureListener: IxmeRioShortformMoreFutureListener?,
        previousFutureListener: IxmeRioShortformMoreFutureListener? = null
    ){
        // Same wiring as the suspend variant, but loads run through the future-based listeners.
        this.shortformIdsData = shortformIdsData
        shortformIdsData.isMuted?.let{ isMuted ->
            setMuted(isMuted)
        }
        setMoreTask{
            if (!moreLock.getAndSet(true)) {
                context.let { ctx ->
                    if (ctx is LifecycleOwner) {
                        ctx.lifecycleScope.launch {
                            loadNextShortformIds(moreFutureListener)
                        }
                    }
                }
            }
        }
        setPreviousTask{
            if(!previousLock.getAndSet(true)) {
                context.let{ ctx ->
                    if(ctx is LifecycleOwner) {
                        ctx.lifecycleScope.launch {
                            loadPreviousShortformIds(previousFutureListener)
                        }
                    }
                }
            }
        }
    }

    /**
     * Set related shortform data for the detail search.
     *
     * @param relatedData
     */
    fun setRelatedData(relatedData : IxmeRioShortformRelatedData?) {
        // Stored on the view model for the requests it makes after this call.
        viewModel.relatedData = relatedData
    }

}
