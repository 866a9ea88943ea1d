/*
 * Shows short-form items in a vertically scrolling grid, fed by the view model's LiveData. Items
 * are laid out in two columns, or three on tablets. One scroll listener turns the visible rows
 * into a single row of positions and publishes it as both the playable and visible positions. A
 * second listener asks the view model for another page near the end of the list. submit() starts a
 * load with the collection filters, and each successful first or paged load fires a
 * COLLECTION_SHOW handler event and an event trace. Item spacing depends on realSpanCount and the
 * layout manager's span count, and setSpanCount rebuilds it.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.graphics.Rect
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import android.view.View

import androidx.annotation.Keep
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.network.IxmeRioNetwork

import com.google.gson.Gson

import kotlin.jvm.JvmOverloads

/**
 * Passes VERTICAL_TYPE1 to the base type; setViewType can later change only the adapter's view
 * type.
 */
@Keep
class IxmeRioShortformVerticalTypeView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) : IxmeRioShortformBaseTypeView(context,attrs,defStyleAttr,type = IxmeRioShortform.ViewType.VERTICAL_TYPE1){


    /**
     * Inflated lazily into this view; the first touch of recyclerView in init forces it.
     */
    private val view by lazy { inflate(context, R.layout.view_short_form_vertical_swipe_ixmerio,this) }
    /**
     * The !! throws during construction if the inflated layout has no recyclerView id.
     */
    private val recyclerView by lazy { view.findViewById<RecyclerView>(R.id.recyclerView)!! }
    private val emptyView by lazy { view.findViewById<View>(R.id.emptyView)!!}
    /**
     * Starts with 2 columns, or 3 on a tablet; setSpanCount can change the count later.
     */
    private val layoutManager by lazy { GridLayoutManager(context,if (context.isTablet()) 3 else 2, GridLayoutManager.VERTICAL,false) }
    /**
     * Snapping stays off until enableSnap attaches the helper.
     */
    private val pagerSnapHelper = PagerSnapHelper()
    /**
     * Holds the decoration currently added, so that a replacement can remove it first.
     */
    private var itemDecoration : RecyclerView.ItemDecoration? = null
    // Positions are the first row at the top, the last row at the bottom, otherwise the middle visible row
    private val findPositionScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            // Traces for 2 columns and 10 items: at the top this gives [0,1]; at the bottom
            // 9/2*2=8 gives [8,9]. In the middle, with first visible 4 and last visible 9, rows 2
            // and 4 average to row 3, giving [6,7]. With no items both finders return -1, so the
            // second branch gives the empty range 0 until 0.
            val playable = if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0) (0 until layoutManager.spanCount).toList()
            else if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount -1)((adapter.itemCount -1)  / layoutManager.spanCount * layoutManager.spanCount until adapter.itemCount).toList()
            else (0 until layoutManager.spanCount) .map{ val targetHeave = (layoutManager.findFirstVisibleItemPosition()/layoutManager.spanCount + layoutManager.findLastVisibleItemPosition()/layoutManager.spanCount)/2
                targetHeave * layoutManager.spanCount + it
            }
            // Built exactly like playable, so both LiveData always receive the same row.
            val visible = if(layoutManager.findFirstCompletelyVisibleItemPosition() == 0) (0 until layoutManager.spanCount).toList()
            else if (layoutManager.findLastCompletelyVisibleItemPosition() == adapter.itemCount -1)((adapter.itemCount -1)  / layoutManager.spanCount * layoutManager.spanCount until adapter.itemCount).toList()
            else (0 until layoutManager.spanCount) .map{ val targetHeave = (layoutManager.findFirstVisibleItemPosition()/layoutManager.spanCount + layoutManager.findLastVisibleItemPosition()/layoutManager.spanCount)/2
                targetHeave * layoutManager.spanCount + it
            }
            // Assigns only on change, so scrolling within the same row does not re-notify
            // observers.
            if(playablePositionLiveData.value != playable){
                playablePositionLiveData.value = playable
            }
            if(visiblePositionLiveData.value != visible){
                visiblePositionLiveData.value = visible
            }

        }
    }
    /**
     * Created once per view instance and reused by every event trace sent from this view.
     */
    private val ixmerioSessionId = IxmeRioCommon.makeIxmerioSeesionId()

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no animator, the full-range change notification after each submit rebinds without
        // animation.
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A null maxCount means unlimited. Another page loads while the list has not
                // reached maxCount and fewer than 3 items remain after the last visible one, e.g.
                // 20 items with position 18 visible. This runs on every scroll-state change, so
                // one gesture can request more than once.
                if(maxCount?:Int.MAX_VALUE > adapter.currentList.size &&
                    adapter.currentList.size - layoutManager.findLastVisibleItemPosition() < 3){
                    // The page size comes from the shorts config and falls back to 10.
                    val size = IxmeRioNetwork.shortsConfig?.sdk?.listApiPaginationCount ?: 10
                    viewModel.more(size,true)
                }

            }

        })
        // itemDecoration() also stores the new decoration in the field, so later replacements can
        // find it.
        recyclerView.addItemDecoration(itemDecoration())
        // All observers hang on this check; with a context that is not a LifecycleOwner the list
        // is never shown and only the error below is logged.
        if (context is LifecycleOwner) {
            viewModel.run {
                list.observe(context) {
                    // maxCount caps what is shown, e.g. 5 of 12 items; a null maxCount shows
                    // everything.
                    val list = maxCount?.let { count -> it.take(count) }?:it
                    adapter.submitList(list){
                        // Marks every current item changed with a payload, so holders get a
                        // partial rebind even where the diff saw no change.
                        adapter.notifyItemRangeChanged(0,adapter.itemCount,"payload")
                        // Jumps to the top only while moreSuccess has never held a value, so
                        // appended pages keep the scroll position.
                        if(viewModel.moreSuccess.value == null) layoutManager.scrollToPositionWithOffset(0,0)
                        // The empty view is shown only when the submitted (possibly capped) list
                        // is empty.
                        emptyView.visibility = if(adapter.currentList.isNotEmpty()) INVISIBLE else VISIBLE
                    }
                }
                error.observe(context) { e ->
                    (e as? IxmeRioCommonError)?.let {
                        // Only IxmeRioCommonError reaches the handler; any other error is just
                        // logged.
                        handler.onError(context, it)
                    } ?: errorIxmeRioLog(e)
                }
                // Observed with an empty body; loading state has no visible effect here.
                loading.observe(context) { }
                // Each emission sends the event both to the handler and to the trace.
                // listOfNotNull drops the view type name when it is null, and the ids and filters
                // are sent as JSON strings.
                initializeSuccess.observe(context) {
                    val data = IxmeRioShortformMessageTemplateInNative("VERTICAL")
                    handler.onEvent(context,null,"COLLECTION_SHOW",data.toMap())
                    viewModel.sendEventTrace(
                        srn = it?.srn,
                        eventCategory = "COLLECTION",
                        eventName = "COLLECTION_SHOW",
                        eventType = "VIEW",
                        ixmerioSessionId = ixmerioSessionId,
                        values = listOfNotNull("VERTICAL",viewType?.name,
                            Gson().toJson(it?.shortsList?.mapNotNull { it.shortsId }),
                            Gson().toJson(
                                IxmeRioShortformCollectionData(
                                    shortsCollectionId = this@IxmeRioShortformVerticalTypeView.shortsCollectionId,
                                    tags = this@IxmeRioShortformVerticalTypeView.hashTags,
                                    tagSearchOperator = this@IxmeRioShortformVerticalTypeView.tagSearchOperator,
                                    brands = this@IxmeRioShortformVerticalTypeView.brand,
                                    skus = this@IxmeRioShortformVerticalTypeView.skus,
                                    shuffle = this@IxmeRioShortformVerticalTypeView.viewModel.shuffle
                                )))
                    )

                }
                // Sends the same COLLECTION_SHOW event for every successful page, with ids taken
                // from this emission's shortsList.
                moreSuccess.observe(context) {
                    val data = IxmeRioShortformMessageTemplateInNative("VERTICAL")
                    handler.onEvent(context,null,"COLLECTION_SHOW",data.toMap())
                    viewModel.sendEventTrace(
                        srn = it?.srn,
                        eventCategory = "COLLECTION",
                        eventName = "COLLECTION_SHOW",
                        eventType = "VIEW",
                        ixmerioSessionId = ixmerioSessionId,
                        values = listOfNotNull("VERTICAL",viewType?.name,
                            Gson().toJson(it?.shortsList?.mapNotNull { it.shortsId }),
                            Gson().toJson(
                                IxmeRioShortformCollectionData(
                                    shortsCollectionId = this@IxmeRioShortformVerticalTypeView.shortsCollectionId,
                                    tags = this@IxmeRioShortformVerticalTypeView.hashTags,
                                    tagSearchOperator = this@IxmeRioShortformVerticalTypeView.tagSearchOperator,
                                    brands = this@IxmeRioShortformVerticalTypeView.brand,
                                    skus = this@IxmeRioShortformVerticalTypeView.skus,
                                    shuffle = this@IxmeRioShortformVerticalTypeView.viewModel.shuffle
                                )))
                    )

                }
            }
        } else {
            // Without a LifecycleOwner nothing is observed, so this log line is the only sign of
            // the problem.
            Log.e("IxmeRioShortform",IxmeRioCommonErrorData.REQUIRED_COMPONENT_ACTIVITY.toString())
        }
    }

    /**
     * Builds a fresh decoration on each call and records it in itemDecoration through the trailing
     * also.
     */
    private fun itemDecoration() = object : RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // A view being removed can report -1 here; -1 % spanCount is -1 in Kotlin, so it takes
            // the last branch of the when it lands in.
            val position = parent.getChildAdapterPosition(view)

            // realSpanCount 1 gives a layout span of 1 on phones and 2 on tablets (setSpanCount
            // adds one). On tablets column 0 gets 16/6 and column 1 gets 11/11 left/right.
            if(realSpanCount == 1){
                when(spanCount){
                    1->{
                        // Every inset goes through ShortformViewUtils.viewDimenToPx and is cut to
                        // Int; vertical gaps are 8 in all branches.
                        outRect.top = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.bottom = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.left = ShortformViewUtils.viewDimenToPx(view, 16, "view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 16, "view.context").toInt()
                    }
                    else -> when{
                        position % spanCount == 0 -> {
                            outRect.top = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                            outRect.bottom = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                            outRect.left = ShortformViewUtils.viewDimenToPx(view, 16, "view.context").toInt()
                            outRect.right = ShortformViewUtils.viewDimenToPx(view, 6, "view.context").toInt()
                        }
                        position % spanCount == spanCount -1 -> {
                            outRect.top = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                            outRect.bottom = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                            outRect.left = ShortformViewUtils.viewDimenToPx(view, 11, "view.context").toInt()
                            outRect.right = ShortformViewUtils.viewDimenToPx(view, 11, "view.context").toInt()
                        }
                        else -> {
                            outRect.top = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                            outRect.bottom = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                            outRect.left = ShortformViewUtils.viewDimenToPx(view, 5, "view.context").toInt()
                            outRect.right = ShortformViewUtils.viewDimenToPx(view, 16, "view.context").toInt()
                        }

                    }
                }
            }
            else{
                // For several columns the outer edges get 16 and the inner sides 4, while middle
                // columns get 10 on both sides. With 3 columns, position 4 is a middle item
                // (4%3=1) and position 5 a last-column item.
                when{
                    position % spanCount == 0 -> {
                        outRect.top = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.bottom = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.left = ShortformViewUtils.viewDimenToPx(view, 16, "view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 4, "view.context").toInt()
                    }
                    position % spanCount == spanCount -1 -> {
                        outRect.top = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.bottom = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.left = ShortformViewUtils.viewDimenToPx(view, 4, "view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 16, "view.context").toInt()
                    }
                    else -> {
                        outRect.top = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.bottom = ShortformViewUtils.viewDimenToPx(view, 8, "view.context").toInt()
                        outRect.left = ShortformViewUtils.viewDimenToPx(view, 10, "view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 10, "view.context").toInt()
                    }
                }
            }

        }
    }.also { itemDecoration = it }

    /**
     * Replaces whatever decoration is current; a later setSpanCount removes this custom one and
     * puts the built-in spacing back.
     */
    fun addItemDecoration(decor: RecyclerView.ItemDecoration) {
        itemDecoration?.let(recyclerView::removeItemDecoration)
        itemDecoration = decor
        recyclerView.addItemDecoration(decor)
    }

    /**
     * Removing the position listener stops playable and visible positions from updating until
     * enablePlayVideos runs.
     */
    override fun disablePlayVideos(){

        clear()
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }

    fun disableSnap(){
        // Passing null detaches the snap helper from the list.
        pagerSnapHelper.attachToRecyclerView(null)
    }

    /**
     * Reloads the list from the view model only when there was saved state to restore.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        super.dispatchRestoreInstanceState(container)
        container?.let {
            submit()
        }?:return
    }

    /**
     * Calls the listener once right away so the current row is published without waiting for a
     * scroll; the dx/dy arguments are unused by it. Removing before adding keeps it registered
     * only once.
     */
    override fun enablePlayVideos(){

        clear()
        onViewAttachedToWindow()
        findPositionScrollListener.onScrolled(recyclerView,recyclerView.scrollX,recyclerView.scrollY)
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)
    }

    fun enableSnap(){
        // Snaps the list one page at a time until disableSnap detaches it.
        pagerSnapHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * This is the layout manager's actual count, which includes the extra tablet column, unlike
     * realSpanCount.
     */
    val spanCount : Int
        get() = layoutManager.spanCount

    override fun scrollToTop(isSmooth: Boolean) {
        // The smooth path animates to the first item; the other jumps there with zero offset.
        if(isSmooth) recyclerView.smoothScrollToPosition(0)
        else layoutManager.scrollToPositionWithOffset(0,0)
    }

    override fun setScrollEnabled(isEnabled: Boolean) {
        // Suppressing layout also blocks scrolling; passing true lifts the suppression.
        recyclerView.suppressLayout(!isEnabled)

    }

    /**
     * The requested column count before the tablet adjustment; the default of 2 matches the
     * initial phone layout.
     */
    private var realSpanCount = 2
    fun setSpanCount(spanCount: Int) {
        realSpanCount = spanCount
        // For example, setSpanCount(2) on a tablet yields 3 columns, and decoration spacing
        // follows that.
        layoutManager.spanCount = if (context.isTablet()) spanCount + 1 else spanCount
        // Replaces the current decoration, even a custom one, so the spacing matches the new
        // column count.
        itemDecoration?.let(recyclerView::removeItemDecoration)
        recyclerView.addItemDecoration(itemDecoration())
    }

    /**
     * Card types without a branch leave the adapter's view type unchanged.
     */
    fun setViewType(type : IxmeRioShortform.CardViewType){
        when(type){
            IxmeRioShortform.CardViewType.CARD_TYPE0 -> adapter.customViewType = IxmeRioShortform.ViewType.VERTICAL_TYPE0
            IxmeRioShortform.CardViewType.CARD_TYPE1 -> adapter.customViewType = IxmeRioShortform.ViewType.VERTICAL_TYPE1
            IxmeRioShortform.CardViewType.CARD_TYPE2 -> adapter.customViewType = IxmeRioShortform.ViewType.VERTICAL_TYPE2
            else -> {}
        }
    }

    override fun submit() {
        // Without an access key nothing is cleared or requested.
        IxmeRioCommon.accessKey?.let {
            clear()
            // The first page uses listApiInitializeCount, default 10, and later pages use the
            // pagination count from the scroll listener.
            val size = IxmeRioNetwork.shortsConfig?.sdk?.listApiInitializeCount ?: 10
            viewModel.run {
                shorts(
                    shortsCollectionId = shortsCollectionId,
                    count = size,
                    detailInfo = true,
                    finite = null,
                    hashTags = hashTags,
                    tagSearchOperator = tagSearchOperator,
                    brands = brand,
                    skus = skus
                )
            }

        }
    }
}
