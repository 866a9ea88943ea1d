/*
 * Shows a horizontally scrolling, paged list of short-form items in a RecyclerView and reports
 * which item positions may play as the user scrolls. The init block connects the layout manager,
 * the adapter, the scroll listeners and the item decoration, then subscribes to the view model's
 * LiveData so loaded pages flow into the adapter and trigger event traces. Scrolling updates
 * playablePositionLiveData and visiblePositionLiveData, and it requests more items as the end gets
 * close. Snapping is optional and uses a custom PagerSnapHelper. Scroll state is saved to and
 * restored from IxmeRioShortform.restoredHolderMap under a key built from the host's
 * lifecycleScope and a caller-supplied value.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse
import com.google.gson.Gson
import kotlin.math.abs

/**
 * The context must be a LifecycleOwner. Without one, no observers are attached and the list never
 * fills, and onBindViewHolder and onViewRecycled throw on their cast.
 */
@Keep
class IxmeRioShortformHorizontalTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : IxmeRioShortformBaseTypeView(context, attrs, defStyle, IxmeRioShortform.ViewType.HORIZONTAL_TYPE1) {

    /**
     * Inflates the layout into this view on first access, which happens in init through
     * recyclerView.
     */
    private val view by lazy {
        View.inflate(context, R.layout.view_short_form_horizontal_swipe_ixmerio, this)
    }
    private val recyclerView by lazy { view.findViewById<RecyclerView>(R.id.recyclerView)!! }
    private val emptyView by lazy { view.findViewById<View>(R.id.emptyView)!! }
    /**
     * One instance is shared by the scroll listeners, the snap helper and the save/restore
     * methods, so all of them read the same positions.
     */
    private val layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
    /**
     * Holds the decoration this class installed last, so addItemDecoration can remove it before
     * adding a replacement.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null
    /**
     * Read by the position listener: under PlayableType.CENTER, snapping makes the first fully
     * visible item the playable one.
     */
    private var isSnap = false
    /**
     * Snaps the child whose decorated start is nearest the padded start edge. A fling travels at
     * most maxScrollDistance in either direction.
     */
    private val pagerSnapHelper = object : PagerSnapHelper() {

        private var helper: OrientationHelper? = null
        private var scroller: Scroller? = null
        private var maxScrollDistance = 0

        override fun attachToRecyclerView(recyclerView: RecyclerView?) {
            // The Scroller exists only while attached. After detaching, calculateScrollDistance
            // returns zero distances because the null-safe calls fall back to 0.
            scroller = if (recyclerView == null) null else Scroller(context, DecelerateInterpolator())
            super.attachToRecyclerView(recyclerView)
        }

        override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
            return findFirstView(
                layoutManager,
                getHorizontalHelper(layoutManager)
            )
        }

        // Only the x distance is filled; y stays 0 because the list scrolls horizontally.
        override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
            val out = IntArray(2)

            out[0] = distanceToStart(
                targetView,
                getHorizontalHelper(layoutManager)
            )
            return out
        }

        // Until findSnapView or calculateDistanceToFinalSnap has cached the helper, the stock
        // PagerSnapHelper distance is used.
        override fun calculateScrollDistance(velocityX: Int, velocityY: Int): IntArray {
            val out = IntArray(2)

            val helper = helper
            if (helper == null) {
                return super.calculateScrollDistance(velocityX, velocityY)
            }
            if (maxScrollDistance == 0) {
                // Computed once, on the first fling after the helper exists, and reused. A fling
                // is clamped to plus or minus this value: if the padded end minus the padded start is 1000 px, the fling
                // lands within ±500 px.
                maxScrollDistance = (helper.endAfterPadding - helper.startAfterPadding) / 2
            }
            // Flings from the origin inside the clamped x bounds, so finalX is the distance to
            // travel and finalY ends as 0.
            scroller?.fling(0, 0, velocityX, velocityY, -maxScrollDistance, maxScrollDistance, 0, 0)
            out[0] = scroller?.finalX ?: 0
            out[1] = scroller?.finalY ?: 0
            return out
        }

        // Scans only the attached children and keeps the one with the smallest absolute gap
        // between its decorated start and the padded start. Because the comparison is strict, a
        // tie keeps the earlier child. With start 0 and children at -120 and 300, the child at
        // -120 wins. The result is null when there are no children or no helper.
        private fun findFirstView(layoutManager: RecyclerView.LayoutManager?, helper: OrientationHelper?): View? {
            val childCount = layoutManager?.childCount ?: return null
            if (childCount == 0) {
                return null
            }

            var closestChild: View? = null
            var absDistanceToStart = Int.MAX_VALUE
            val start = if (helper != null) helper.startAfterPadding else 0

            for (i in 0 until childCount) {
                val child = layoutManager.getChildAt(i)
                if (child == null || helper == null) break
                val childDistanceToStart = helper.getDecoratedStart(child) - start
                val absDistance = abs(childDistanceToStart)

                if (absDistance < absDistanceToStart) {
                    absDistanceToStart = absDistance
                    closestChild = child
                }
            }
            return closestChild
        }

        // The offset from viewDimenToPx for 16 is taken off the gap, so the snapped item rests
        // that far from the padded start. With the child at 100, the container start at 0 and the
        // offset at 40 px, the scroll is 60.
        private fun distanceToStart(targetView: View, helper: OrientationHelper?): Int {
            val childStart = helper?.getDecoratedStart(targetView) ?: 0
            val containerStart = helper?.startAfterPadding ?: 0
            return childStart - containerStart - ShortformViewUtils.viewDimenToPx(targetView,16,"targetView.context").toInt()
        }

        // Creates the helper once and then reuses it. maxScrollDistance is also computed from it
        // only once.
        private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager?): OrientationHelper {
            return helper ?: OrientationHelper.createHorizontalHelper(layoutManager).also { helper = it }
        }
    }

    /**
     * Works out, after each scroll, the single playable position or the range of positions, and
     * publishes it.
     */
    private val findPositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Since && binds tighter than ||, the first fully visible position is chosen when that
            // position is 0, when the type is FIRST, or when the type is CENTER with snap on.
            // Otherwise the last fully visible position is chosen if it is the final item.
            // Otherwise the midpoint is used: visible 3..6 gives (3+6)/2 = 4. If no item is fully
            // visible, the first two checks give RecyclerView.NO_POSITION (-1).
            val centerPosition =
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 || playableType == IxmeRioShortform.PlayableType.FIRST || playableType == IxmeRioShortform.PlayableType.CENTER && isSnap) {
                    layoutManager.findFirstCompletelyVisibleItemPosition()
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1) {
                    layoutManager.findLastCompletelyVisibleItemPosition()
                } else (layoutManager.findFirstVisibleItemPosition() + layoutManager.findLastVisibleItemPosition()) / 2

            // For ALL, the edge items are dropped when under one third of them shows. The first is
            // dropped if x + 2w/3 < 0: with w = 300, x = -210 gives -10, so it is dropped. The
            // last is dropped if x + w/3 exceeds the list width: with a width of 1000, w = 300 and
            // x = 920, 920 + 100 - 1000 = 20, so it is dropped.
            val ranges = if (playableType == IxmeRioShortform.PlayableType.ALL) {
                val firstPosition = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition())?.let {
                    if (it.x + (it.width * 2 / 3) < 0) {
                        layoutManager.findFirstCompletelyVisibleItemPosition()
                    } else layoutManager.findFirstVisibleItemPosition()
                } ?: layoutManager.findFirstVisibleItemPosition()
                val lastPosition = layoutManager.findViewByPosition(layoutManager.findLastVisibleItemPosition())?.let {
                    if (it.x + (it.width / 3) - recyclerView.width > 0) {
                        layoutManager.findLastCompletelyVisibleItemPosition()
                    } else layoutManager.findLastVisibleItemPosition()
                } ?: layoutManager.findLastVisibleItemPosition()
                IntRange(firstPosition, lastPosition).toList()
            } else listOf(centerPosition)
            // Values are written only when they change, so observers are not notified on every
            // scrolled pixel. Both LiveData get the same list.
            if (playablePositionLiveData.value != ranges) playablePositionLiveData.value = ranges
            if (visiblePositionLiveData.value != ranges) visiblePositionLiveData.value = ranges
        }
    }

    /**
     * One session id per view instance, attached to every COLLECTION_SHOW trace it sends.
     */
    private val ixmerioSessionId = IxmeRioCommon.makeIxmerioSeesionId()

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, the payload refresh after each submitted list rebinds items in
        // place without change animations.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Asks for the next page once fewer than three items follow the last visible one,
                // while maxCount is null or above the loaded size. With 20 items and 18 the
                // last visible, 20 - 18 = 2 triggers a request. The page size defaults to 10.
                if ((maxCount ?: Int.MAX_VALUE) > adapter.currentList.size && adapter.currentList.size - layoutManager.findLastVisibleItemPosition() < 3)
                viewModel.more(IxmeRioNetwork.shortsConfig?.sdk?.listApiPaginationCount ?: 10,true)
            }
        })
        // Installs the default spacing through itemDecoration(), which also stores it in the
        // itemDecoration field.
        recyclerView.addItemDecoration(itemDecoration())
        if (context is LifecycleOwner) {
            viewModel.list.observe(context) { list ->
                adapter.submitList(maxCount?.let { list.take(it) } ?: list) {
                    adapter.notifyItemRangeChanged(
                        0,
                        adapter.itemCount,
                        "payload"
                    )
                    if (viewModel.moreSuccess.value == null)
                        layoutManager.scrollToPositionWithOffset(0, 0)
                    emptyView.visibility = if (adapter.currentList.isNotEmpty()) View.INVISIBLE else View.VISIBLE
                }
            }
            // Errors of type IxmeRioCommonError go to the handler; any other error is only logged.
            viewModel.error.observe(context) { t ->
                if (t is IxmeRioCommonError)
                    handler.onError(context, t)
                else errorIxmeRioLog(t.toString())
            }
            viewModel.loading.observe(context) { }
            // For the first page, sends COLLECTION_SHOW to the handler and a trace with the loaded
            // shortsIds and the current query. listOfNotNull omits viewType's name when it is
            // null.
            viewModel.initializeSuccess.observe(
                context
            ) { response ->
                    handler.onEvent(
                        context,
                        null,
                        "COLLECTION_SHOW",
                        IxmeRioShortformMessageTemplateInNative("HORIZONTAL").toMap()
                    )
                    viewModel.sendEventTrace(
                        srn = response?.srn,
                        eventName = "COLLECTION_SHOW",
                        eventType = "VIEW",
                        eventCategory = "COLLECTION",
                        ixmerioSessionId = ixmerioSessionId,
                        values = listOfNotNull(
                            "HORIZONTAL",
                            viewType?.name,
                            Gson().toJson(response?.shortsList?.mapNotNull{ it.shortsId }),
                            Gson().toJson(IxmeRioShortformCollectionData(
                                shortsCollectionId = shortsCollectionId,
                                tags = hashTags,
                                tagSearchOperator =  tagSearchOperator,
                                brands =  brand,
                                skus =  skus,
                                shuffle = viewModel.shuffle
                            ))
                        )
                    )
                }

            // Sends the same COLLECTION_SHOW event and trace for each extra page, using only that
            // page's shortsIds.
            viewModel.moreSuccess.observe(
                context
            ) { response ->
                    handler.onEvent(
                        context,
                        null,
                        "COLLECTION_SHOW",
                        IxmeRioShortformMessageTemplateInNative("HORIZONTAL").toMap()
                    )
                    viewModel.sendEventTrace(
                        srn = response?.srn,
                        eventName = "COLLECTION_SHOW",
                        eventType = "VIEW",
                        eventCategory = "COLLECTION",
                        ixmerioSessionId = ixmerioSessionId,
                        values = listOfNotNull(
                            "HORIZONTAL",
                            viewType?.name,
                            Gson().toJson(response?.shortsList?.mapNotNull{ it.shortsId }),
                            Gson().toJson(IxmeRioShortformCollectionData(
                                shortsCollectionId = shortsCollectionId,
                                tags = hashTags,
                                tagSearchOperator =  tagSearchOperator,
                                brands =  brand,
                                skus =  skus,
                                shuffle = viewModel.shuffle
                            ))
                        )
                    )
                }
            (context as LifecycleOwner).lifecycle.addObserver(object :
                LifecycleEventObserver {
                // On the host's destruction, the shared saved-state map is emptied, so saved keys
                // do not outlive their lifecycleScope.
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_DESTROY -> IxmeRioShortform.clearRestoredHolder()
                        else -> {}
                    }
                }
            })
        } else Log.e("IxmeRioShortform", IxmeRioCommonErrorData.REQUIRED_COMPONENT_ACTIVITY.toString())
        // playableType is lateinit and the scroll listener reads it, so this default gives it a
        // value before any scroll can happen.
        setPlayableType(IxmeRioShortform.PlayableType.FIRST)
    }

    private lateinit var playableType:IxmeRioShortform.PlayableType

    /**
     * Adds 16 above and below every item, 16 on the outer side of the first and last items, and 4
     * on inner sides, so neighbours sit 8 apart. With a single item, position 0 takes the first
     * branch and gets a right offset of 4.
     */
    private fun itemDecoration(): RecyclerView.ItemDecoration{
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val adapter = parent.adapter
                val itemCount = adapter?.itemCount ?: 0
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                    outRect.bottom = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                    outRect.left = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                    outRect.right = ShortformViewUtils.viewDimenToPx(view,4,"view.context").toInt()
                }
                else if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                    outRect.top = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                    outRect.bottom = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                    outRect.left = ShortformViewUtils.viewDimenToPx(view,4,"view.context").toInt()
                    outRect.right = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                }
                else {
                    outRect.top = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                    outRect.bottom = ShortformViewUtils.viewDimenToPx(view,16,"view.context").toInt()
                    outRect.left = ShortformViewUtils.viewDimenToPx(view,4,"view.context").toInt()
                    outRect.right = ShortformViewUtils.viewDimenToPx(view,4,"view.context").toInt()
                }
            }
        }.also { itemDecoration = it }
    }

    /**
     * After clear(), the position listener is removed, so the playable positions stop updating
     * until enablePlayVideos runs.
     */
    override fun disablePlayVideos() {
        clear()
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }
    /**
     * Calls onScrolled directly so the playable positions are republished at once without a
     * scroll. Removing the listener before adding it keeps it from being registered twice.
     */
    override fun enablePlayVideos() {
        clear()
        onViewAttachedToWindow()
        findPositionScrollListener.onScrolled(recyclerView,recyclerView.scrollX,recyclerView.scrollY)
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)
    }

    /**
     * smoothScrollToPosition animates to the start; otherwise the list jumps to position 0 with a
     * zero offset.
     */
    override fun scrollToTop(isSmooth: Boolean) {
        if (isSmooth)recyclerView.smoothScrollToPosition(0)
        else layoutManager.scrollToPositionWithOffset(0,0)
    }

    /**
     * Takes effect on the next onScrolled call; nothing is republished here.
     */
    fun setPlayableType(type:IxmeRioShortform.PlayableType) {
        playableType = type
    }
    /**
     * Maps each card type to the matching horizontal view type that the adapter reads.
     */
    fun setViewType(type:IxmeRioShortform.CardViewType) {
        when(type) {
            IxmeRioShortform.CardViewType.CARD_TYPE0 -> {
                adapter.customViewType = IxmeRioShortform.ViewType.HORIZONTAL_TYPE0
            }
            IxmeRioShortform.CardViewType.CARD_TYPE1 -> {
                adapter.customViewType = IxmeRioShortform.ViewType.HORIZONTAL_TYPE1
            }
            IxmeRioShortform.CardViewType.CARD_TYPE2 -> {
                adapter.customViewType = IxmeRioShortform.ViewType.HORIZONTAL_TYPE2
            }
        }
    }
    /**
     * suppressLayout(true) blocks both scrolling and layout passes until it is released.
     */
    override fun setScrollEnabled(isEnabled: Boolean) {
        recyclerView.suppressLayout(!isEnabled)
    }

    /**
     * Does nothing without an access key. Otherwise it clears the current state and requests the
     * first page with the configured initial count, defaulting to 10.
     */
    override fun submit() {
        IxmeRioCommon.accessKey ?: return
        clear()
        viewModel.shorts(
            shortsCollectionId = shortsCollectionId,
            count = IxmeRioNetwork.shortsConfig?.sdk?.listApiInitializeCount ?: 10,
            detailInfo = null,
            finite = true,
            hashTags = hashTags,
            tagSearchOperator = tagSearchOperator,
            brands = brand,
            skus = skus
        )
    }

    /**
     * Hands a ready-made response to the view model without checking the access key and without
     * clearing first.
     */
    fun submit(collectionData: IxmeRioShortformCollectionData?, response: IxmeRioShortformCollectionResponse){
        viewModel.shorts(collectionData, response)
    }

    /**
     * The key joins the lifecycleScope's string form and data. If nothing is stored under it, the
     * method returns and the layout keeps its state.
     */
    fun onBindViewHolder(data: Any){
        layoutManager.onRestoreInstanceState((IxmeRioShortform.restoredHolderMap["${(context as LifecycleOwner).lifecycleScope}${data}"] as Parcelable?) ?: return)
    }
    /**
     * Stores the layout manager's state under the same key that onBindViewHolder reads.
     */
    fun onViewRecycled(data: Any){
        IxmeRioShortform.restoredHolderMap["${(context as LifecycleOwner).lifecycleScope}${data}"] = layoutManager.onSaveInstanceState()
    }
    /**
     * Snapping also changes which position counts as playable under PlayableType.CENTER.
     */
    fun enableSnap() {
        isSnap = true
        pagerSnapHelper.attachToRecyclerView(recyclerView)
    }
    /**
     * Attaching to null detaches the helper and drops its Scroller.
     */
    fun disableSnap() {
        isSnap = false
        pagerSnapHelper.attachToRecyclerView(null)
    }
    /**
     * Reloads the first page whenever a saved state container is restored.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        super.dispatchRestoreInstanceState(container)
        container ?: return
        submit()
    }
    /**
     * Passes the flag on to the inner RecyclerView, which does the actual scrolling.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        recyclerView.isNestedScrollingEnabled = enabled
    }
    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        // Only one decoration from this class is kept. The previous one, at first the default from
        // init, is removed before the new one is stored.
        itemDecoration?.let { recyclerView.removeItemDecoration(it) }
        itemDecoration = decor
        recyclerView.addItemDecoration(decor)
    }
}
