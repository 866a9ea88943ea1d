/*
 * Shows a horizontally scrolling grid of short-form cards, driven by the inherited adapter and
 * viewModel. Construction wires the RecyclerView with a position listener and a pagination
 * listener. When the context is a LifecycleOwner, it then observes the viewModel's list, error and
 * success LiveData to fill the adapter and report COLLECTION_SHOW events. submit() starts a fresh
 * load, scrolling near the end requests further pages, and each scroll publishes which card
 * positions should play. setSpanCount rebuilds the spacing decoration so its offsets follow the
 * new span count.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemDecoration

import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.extension.isTablet
import cloud.ixmerio.sdk.network.IxmeRioNetwork

import cloud.ixmerio.sdk.shorts.R

import com.google.gson.Gson

/**
 * On tablets the grid starts with two spans and setSpanCount adds one span to the requested value,
 * while realSpanCount keeps the requested value for the spacing rules.
 */
@Keep
class IxmeRioShortformCardTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IxmeRioShortformBaseTypeView(context, attrs, defStyleAttr, IxmeRioShortform.ViewType.CARD_TYPE1) {

    /**
     * Holds the decoration this view last added, so it can be removed before another one is added.
     */
    private var itemDecoration:ItemDecoration?=null
    /**
     * Inflating attaches the layout to this view; the lazy properties below trigger it on first
     * access during init.
     */
    private val view by lazy{
        View.inflate(context, R.layout.view_short_form_card_swipe_ixmerio,this)
    }
    private val recyclerView by lazy { view.findViewById<RecyclerView>(R.id.recyclerView)!!}
    private val emptyView by lazy { view.findViewById<View>(R.id.emptyView)!! }
    /**
     * Spans are rows here because the grid scrolls horizontally; a tablet starts with 2, other
     * devices with 1.
     */
    private val layoutManager by lazy { GridLayoutManager(context,if(context.isTablet())2 else 1,RecyclerView.HORIZONTAL,false) }
    /**
     * Span count as passed to setSpanCount, before the tablet increment; it stays 1 until then,
     * and itemDecoration() branches on it.
     */
    private var realSpanCount = 1
    private val pagerSnapHelper = PagerSnapHelper()

    // Publishes the item positions to play and the visible positions as the grid scrolls
    private val findPositionScrollListener = object  : RecyclerView.OnScrollListener(){
        override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(rv, dx, dy)
            // With span 2, first visible 4 and last visible 9, columns 2 and 4 average to column
            // 3, so positions 6 and 7 play. At the start 0 and 1 play, and at the end the last
            // column plays, e.g. 7 items give only 6.
            val playablePositions = if(layoutManager.findFirstCompletelyVisibleItemPosition()==0) {
                (0 until layoutManager.spanCount).toList()
            }else if(layoutManager.findLastCompletelyVisibleItemPosition()==(adapter.itemCount-1)){
                (((adapter.itemCount-1)/layoutManager.spanCount)*layoutManager.spanCount until adapter.itemCount).toList()
            }else{
                (0 until layoutManager.spanCount).map { spanIndex->
                    (
                            ((layoutManager.findFirstVisibleItemPosition()/layoutManager.spanCount) + (layoutManager.findLastVisibleItemPosition()/layoutManager.spanCount))/2
                    )*layoutManager.spanCount + spanIndex
                }
            }
            // Uses the same three cases as playablePositions, so both lists hold the same
            // positions.
            val visiblePositions = if(layoutManager.findFirstCompletelyVisibleItemPosition()==0) {
                (0 until layoutManager.spanCount).toList()
            }else if(layoutManager.findLastCompletelyVisibleItemPosition()==(adapter.itemCount-1)){
                (((adapter.itemCount-1)/layoutManager.spanCount)*layoutManager.spanCount until adapter.itemCount).toList()
            }else{
                (0 until layoutManager.spanCount).map { spanIndex->
                    (
                            ((layoutManager.findFirstVisibleItemPosition()/layoutManager.spanCount) + (layoutManager.findLastVisibleItemPosition()/layoutManager.spanCount))/2
                    )*layoutManager.spanCount + spanIndex
                }
            }
            // Assigning only on change keeps observers from being notified again while scrolling
            // stays within the same column.
            if(playablePositionLiveData.value!=playablePositions){
                playablePositionLiveData.value = playablePositions
            }
            if(visiblePositionLiveData.value!=visiblePositions){
                visiblePositionLiveData.value = visiblePositions
            }
        }
    }
    /**
     * One session id per view instance, sent with every COLLECTION_SHOW trace this view emits.
     */
    private val ixmerioSessionId = IxmeRioCommon.makeIxmerioSeesionId()

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        // With no item animator, list updates and payload rebinds apply without change animations.
        recyclerView.itemAnimator = null
        // enablePlayVideos and disablePlayVideos later remove and re-add this same listener
        // instance.
        recyclerView.addOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // A null maxCount means no cap. More is requested while the list is below maxCount
                // and fewer than 3 items lie past the last visible one. Example: 20 items with
                // last visible 18 gives 2, so the next page of listApiPaginationCount (default 10)
                // is fetched.
                if((maxCount ?: Int.MAX_VALUE)>adapter.currentList.size && adapter.currentList.size-layoutManager.findLastVisibleItemPosition()<3){
                    viewModel.more(IxmeRioNetwork.shortsConfig?.sdk?.listApiPaginationCount ?: 10,true)
                }
            }
        })
        // itemDecoration() also stores the decoration in the field, so setSpanCount and
        // addItemDecoration can remove it later.
        recyclerView.addItemDecoration(itemDecoration())
        // Without a LifecycleOwner context no observers are registered, so the error log is the
        // only output and the list never fills.
        if(context !is LifecycleOwner){
            Log.e(
                "IxmeRioShortform",
                IxmeRioCommonErrorData.REQUIRED_COMPONENT_ACTIVITY.toString()
            )
        }else{
            (context as LifecycleOwner).run {
                viewModel.list.observe(this,Observer { list->
                    val newList = list.let {
                        // A non-null maxCount caps what is shown: with maxCount 5 and 12 fetched
                        // items, only the first 5 are submitted.
                        maxCount?.run {
                            it.take(this)
                        } ?: it
                    }
                    // Runs after the new list is committed; the full-range payload notify rebinds
                    // every item even when its contents compare equal.
                    adapter.submitList(newList){
                        adapter.notifyItemRangeChanged(0, adapter.itemCount, "payload")
                        // Jumps back to the first card only while moreSuccess has no value, so a
                        // list that grew through more() keeps its scroll position.
                        if(viewModel.moreSuccess.value==null){
                            layoutManager.scrollToPositionWithOffset(0,0)
                        }
                        // The empty view becomes INVISIBLE rather than GONE, so it keeps its
                        // layout space.
                        emptyView.visibility = when(adapter.currentList.isEmpty()){
                            true->View.VISIBLE
                            false->View.INVISIBLE
                        }
                    }
                })
                // Only IxmeRioCommonError values reach the handler; any other error is just
                // logged.
                viewModel.error.observe(this,Observer { error->
                    if(error is IxmeRioCommonError){
                        handler.onError(context,error)
                    }else{
                        errorIxmeRioLog(error.toString())
                    }
                })
                viewModel.loading.observe(this, Observer { loading->

                })
                // Each initial page sends COLLECTION_SHOW to the handler and a trace.
                // listOfNotNull drops the view type name when viewType is null, so values then has
                // three entries; the Gson strings are never null.
                viewModel.initializeSuccess.observe(this,Observer { response->
                    handler.onEvent(context,null,"COLLECTION_SHOW", IxmeRioShortformMessageTemplateInNative(layoutType = "CARD").toMap())
                    viewModel.sendEventTrace(srn = response?.srn,
                        eventName = "COLLECTION_SHOW",
                        eventType = "VIEW",
                        eventCategory = "COLLECTION",
                        ixmerioSessionId = ixmerioSessionId,
                        values = listOfNotNull(
                            "CARD",
                            viewType?.name,
                            Gson().toJson(response?.shortsList?.mapNotNull { it.shortsId }),
                            Gson().toJson(IxmeRioShortformCollectionData(shortsCollectionId = shortsCollectionId,tags = hashTags,tagSearchOperator = tagSearchOperator,brands = brand,skus = skus,shuffle = viewModel.shuffle))
                        ))
                })
                // Every page loaded by more() reports the same COLLECTION_SHOW event and trace as
                // the initial load, with that page's srn and ids.
                viewModel.moreSuccess.observe(this,Observer { response->
                    handler.onEvent(context,null,"COLLECTION_SHOW", IxmeRioShortformMessageTemplateInNative(layoutType = "CARD").toMap())
                    viewModel.sendEventTrace(srn = response?.srn,
                        eventName = "COLLECTION_SHOW",
                        eventType = "VIEW",
                        eventCategory = "COLLECTION",
                        ixmerioSessionId = ixmerioSessionId,
                        values = listOfNotNull(
                            "CARD",
                            viewType?.name,
                            Gson().toJson(response?.shortsList?.mapNotNull { it.shortsId }),
                            Gson().toJson(IxmeRioShortformCollectionData(shortsCollectionId = shortsCollectionId,tags = hashTags,tagSearchOperator = tagSearchOperator,brands = brand,skus = skus,shuffle = viewModel.shuffle))
                        ))
                })
            }
        }
    }
    /**
     * suppressLayout(true) blocks both layout passes and scrolling until it is called again with
     * false.
     */
    override fun setScrollEnabled(isEnabled:Boolean){
        recyclerView.suppressLayout(!isEnabled)
    }
    /**
     * After a saved state is restored, the collection is fetched again from the start instead of
     * from saved items; a null container skips the refetch.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        super.dispatchRestoreInstanceState(container)
        if(container == null) return
        submit()
    }
    /**
     * A CardViewType other than the three listed leaves the adapter's current view type unchanged.
     */
    fun setViewType(type: IxmeRioShortform.CardViewType){
        when(type){
            IxmeRioShortform.CardViewType.CARD_TYPE0 -> adapter.customViewType = IxmeRioShortform.ViewType.CARD_TYPE0
            IxmeRioShortform.CardViewType.CARD_TYPE1 -> adapter.customViewType = IxmeRioShortform.ViewType.CARD_TYPE1
            IxmeRioShortform.CardViewType.CARD_TYPE2 -> adapter.customViewType = IxmeRioShortform.ViewType.CARD_TYPE2
            else->{}
        }
    }
    override fun scrollToTop(isSmooth:Boolean){
        if(isSmooth){
            recyclerView.smoothScrollToPosition(0)
        }else{
            // Unlike smoothScrollToPosition, this places position 0 at the start edge at once,
            // without animation.
            layoutManager.scrollToPositionWithOffset(0,0)
        }
    }
    /**
     * Does nothing without an access key; otherwise clear() runs before the request, and the first
     * page size comes from listApiInitializeCount, defaulting to 10.
     */
    override fun submit(){
        if(IxmeRioCommon.getAccessKey()!=null){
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
    }
    /**
     * Reports the layout span count including the tablet increment, so on a tablet it is one more
     * than the value setSpanCount received.
     */
    val spanCount:Int get() = layoutManager.spanCount
    /**
     * Offsets depend on the span index, adapter position mod spanCount: the first span gets the
     * wider left side, the last span the wider right side, and the rest equal sides. Example: on a
     * tablet after setSpanCount(2), spanCount is 3 and position 7 has index 1, so it gets 10 on
     * each side. Each call overwrites the stored field, so the previous decoration must be removed
     * first.
     */
    private fun itemDecoration():ItemDecoration{
        return object : ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // realSpanCount 1 on a tablet still gives spanCount 2, which takes the inner
                // branch with 32 on the outer sides and 16 between spans.
                if (realSpanCount==1){
                    if(spanCount==1){
                        outRect.top =  ShortformViewUtils.viewDimenToPx(view, 16, "view.context").toInt()
                        outRect.bottom =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.left =  ShortformViewUtils.viewDimenToPx(view, 32,"view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 32,"view.context").toInt()
                    }else{
                        if(parent.getChildAdapterPosition(view) % spanCount  == 0) {
                            outRect.top =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                            outRect.bottom =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                            outRect.left =  ShortformViewUtils.viewDimenToPx(view, 32,"view.context").toInt()
                            outRect.right = ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        }
                        else if (parent.getChildAdapterPosition(view) % spanCount == spanCount-1) {
                            outRect.top =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                            outRect.bottom =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                            outRect.left =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                            outRect.right = ShortformViewUtils.viewDimenToPx(view, 32,"view.context").toInt()
                        }
                        else {
                            outRect.top =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                            outRect.bottom =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                            outRect.left =  ShortformViewUtils.viewDimenToPx(view, 24,"view.context").toInt()
                            outRect.right = ShortformViewUtils.viewDimenToPx(view, 24,"view.context").toInt()
                        }
                    }
                }else{
                    // Layouts with several requested spans use tighter gaps: 16 on the outer
                    // sides, 4 on the inner sides, and 10 for middle spans.
                    if(parent.getChildAdapterPosition(view) % spanCount  == 0) {
                        outRect.top =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.bottom =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.left =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 4,"view.context").toInt()
                    }
                    else if (parent.getChildAdapterPosition(view) % spanCount == spanCount-1) {
                        outRect.top =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.bottom =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.left =  ShortformViewUtils.viewDimenToPx(view, 4,"view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                    }
                    else {
                        outRect.top =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.bottom =  ShortformViewUtils.viewDimenToPx(view, 16,"view.context").toInt()
                        outRect.left =  ShortformViewUtils.viewDimenToPx(view, 10,"view.context").toInt()
                        outRect.right = ShortformViewUtils.viewDimenToPx(view, 10,"view.context").toInt()
                    }
                }
            }
        }.also {
            this.itemDecoration = it
        }
    }
    /**
     * GridLayoutManager rejects a span count below 1 with an exception. The old decoration is
     * removed before a new one is added, so offsets are not applied twice.
     */
    fun setSpanCount(spanCount:Int){
        this.realSpanCount = spanCount
        layoutManager.spanCount = if(context.isTablet())spanCount+1 else spanCount
        this.itemDecoration?.let { recyclerView.removeItemDecoration(it) }
        recyclerView.addItemDecoration(itemDecoration())
    }
    /**
     * Replaces whichever decoration is stored, built-in or custom; a later setSpanCount removes
     * this one and restores a built-in decoration.
     */
    fun addItemDecoration(decor: ItemDecoration){
        this.itemDecoration?.let { recyclerView.removeItemDecoration(it) }
        this.itemDecoration = decor
        recyclerView.addItemDecoration(decor)
    }
    /**
     * Calls onScrolled directly so playing positions are published at once without waiting for a
     * scroll; that listener ignores dx and dy. Removing the listener before adding it keeps a
     * single registration.
     */
    override fun enablePlayVideos(){
        clear()
        onViewAttachedToWindow()
        findPositionScrollListener.onScrolled(recyclerView,recyclerView.scrollX,recyclerView.scrollY)
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        recyclerView.addOnScrollListener(findPositionScrollListener)

    }
    /**
     * Stops position updates before detaching, so no new play positions are published once
     * playback is disabled.
     */
    override fun disablePlayVideos(){
        clear()
        recyclerView.removeOnScrollListener(findPositionScrollListener)
        onViewDetachedFromWindow()
    }
    /**
     * Snaps to a single item when a scroll settles; attaching again to the same RecyclerView
     * changes nothing.
     */
    fun enableSnap(){
        pagerSnapHelper.attachToRecyclerView(recyclerView)
    }
    /**
     * Passing null detaches the snap helper from the RecyclerView.
     */
    fun disableSnap(){
        pagerSnapHelper.attachToRecyclerView(null)
    }
    /**
     * Setting a LiveData value this way must happen on the main thread.
     */
    fun setVisibleDescription(visible: Boolean) {
        visibleDescriptionLiveData.value = visible
    }
}
