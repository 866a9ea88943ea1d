package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.packageInfo
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.shorts.IxmeRioShortform.ViewType
import org.json.JSONObject

class IxmeRioShortformAdapter(
    internal val listener: IxmeRioShortformAdapterListener
) :
    ListAdapter<IxmeRioShortformData, RecyclerView.ViewHolder>(
        object : DiffUtil.ItemCallback<IxmeRioShortformData>() {
            /**
             * Items match only when the whole data object is equal. Because areContentsTheSame is
             * always true, a matched item is never rebound by a list diff.
             */
            override fun areItemsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: IxmeRioShortformData,
                newItem: IxmeRioShortformData
            ): Boolean {
                return true
            }

        }
    ) {
    private var shortsCollectionId: String? = null
    private var hashTags: List<String>? = null
    private var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null
    private var brands: List<String>? = null
    private var skus: List<String>? = null
    internal var currentMutedWhenStart = false
    private var safeAreaData: IxmeRioShortformSafeArea? = null
    internal var ixmerioSessionId: String? = null
    private val isBackgroundLiveData = MutableLiveData(false)
    var startPositionMs: Long = 0
    var customViewType: ViewType? = null
    private var currentSrn: String? = null
    private var previousSrn: String? = null

    init {
        // This keeps isBackgroundLiveData in step with the owner's lifecycle: true after ON_STOP,
        // false after ON_START. The flag feeds the duplicate check for sent events.
        listener.owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_START -> {
                        //화면에 표시되었을 때
                        isBackgroundLiveData.value = false
                    }

                    Lifecycle.Event.ON_STOP -> {
                        isBackgroundLiveData.value = true
                    }

                    else -> {

                    }
                }
            }
        })
    }


    private fun Uri.Builder.appendShortformQueryParameter(
        context: Context,
        data: IxmeRioShortformData,
        position: Int,
        custom:Map<String,Any?> = emptyMap()
    ): Uri.Builder {
        return apply {
            appendQueryParameter(
                "payload",
                shortformJSONObject(context, data, position,custom).toString()
            )
            // The referrer is added only when set, and cut to its first 1024 characters.
            val referrerString = (listener.referrerLiveData.value)
            referrerString?.let {
                appendQueryParameter("referrer",it.take(1024))
            }

        }
    }

    // With org.json, putting a null value removes the key, so unset fields (JWT, utm, session id
    // and so on) are absent rather than null. Custom entries go in last and override any key of
    // the same name.
    private fun shortformJSONObject(context: Context, data: IxmeRioShortformData, position: Int, custom:Map<String,Any?>): JSONObject {
        return JSONObject().put("ak", IxmeRioCommon.accessKey)
            .put("userJWT", IxmeRioCommon.authToken)
            .put("guestUid",IxmeRioCommon.guestUid)
            .put("adIdentifier", IxmeRioCommon.adIdentifier)
            .put("gaId", IxmeRioCommon.adIdentifier)
            .put("anonId", IxmeRioCommon.anonId)
            .put("ceId", IxmeRioCommon.ceId)
            .put("eSlSid",ixmerioSessionId)
            .put("utm_source",IxmeRioCommon.utmSource)
            .put("utm_medium",IxmeRioCommon.utmMedium)
            .put("utm_campaign",IxmeRioCommon.utmCampaign)
            .put("utm_content",IxmeRioCommon.utmContent)
            .put("ui",
                JSONObject()
                    .put("bookmark",IxmeRioShortform.visibleDetailTypeData.isBookmarkVisible)
                    .put("shareButton",IxmeRioShortform.visibleDetailTypeData.isShareButtonVisible)
                    .put("commentButton",IxmeRioShortform.visibleDetailTypeData.isCommentButtonVisible)
                    .put("likeButton",IxmeRioShortform.visibleDetailTypeData.isLikeButtonVisible)
                    .put("backButton", listener.visibleBackButtonLiveData.value?:false)
            )
            .put("index", position.coerceAtLeast(0))
            .put("startId",listener.shortsCurrentIdLiveData.value)
            .put("appVersion", context.packageInfo.versionName)
            .put("sdkVersion", "1.8.13")
            .also {
                custom.forEach { entry ->
                    it.put(entry.key,entry.value)
                }
            }
    }


    abstract inner class BasePlayerViewHolder(view: View) : BaseViewHolder(view) {

        private var data: IxmeRioShortformData? = null


    }

    abstract inner class BaseViewHolder : RecyclerView.ViewHolder,
        ViewDetector, Binder, Recycler {
        constructor(view: View) : super(view) {
            // This listener is attached only in debug builds. Returning true consumes the long
            // press.
            if (BuildConfig.DEBUG) {
                val cover = view.findViewById<ImageView?>(R.id.imageCover)
                if (cover != null) {
                    cover.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(v: View): Boolean {
                            val toast = Toast.makeText(v.context, adapterPosition.toString() + "", Toast.LENGTH_SHORT)
                            return true
                        }
                    })
                }
            }
        }

        override fun onViewAttachedToWindow() {
            // A play event is sent, and currentSrn set, only while the whole process is RESUMED.
            // Views attached while the app is in the background send nothing.
            if(ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)){
                // currentSrn is one field for the whole adapter. It holds the srn of the last
                // holder attached while resumed, and that value is what detach and the parent
                // pause/play events report.
                currentSrn = getSRN()
                onShortformPlayedSendEvent(adapterPosition, currentSrn, true)
            }
        }

        override fun onViewDetachedFromWindow() {
            onShortformPlayedSendEvent(adapterPosition, currentSrn, false)
        }

        override fun onBind(data: IxmeRioShortformData) {
        }

        override fun onRecycled() {
        }

        /**
         * Returns null when adapterPosition is -1 or out of range, because getItem throws and the
         * error is caught.
         */
        fun getSRN(): String? {
            var stringValue = try {
                getItem(adapterPosition).id
            } catch (e : Throwable) {
                null
            }
            return stringValue
        }


    }

    class WebViewShortsPlayerViewHolder(view : View) : Disposable,Binder {
        private var loadingView: View? = null
        private var errorView: View? = null
        private var data: IxmeRioShortformData? = null

        val shortsContentView: IxmeRioShortformPlayerView = view.findViewById(R.id.shortsContentView)

        init {
            initAnimation()
        }

        /**
         * The layout must give R.id.loading as a ViewGroup whose first child is an ImageView with
         * an Animatable background. Anything else throws from the constructor.
         */
        private fun initAnimation() {
            loadingView = shortsContentView.findViewById(R.id.loading)
            loadingView?.let{
                val imageView = (it as ViewGroup).getChildAt(0) as ImageView
                    val animDrawable = imageView.background as Animatable
                    animDrawable.start()
            }
            errorView = shortsContentView.findViewById(R.id.error)
            // Tapping the error view swaps it for the loading view and reloads the content.
            errorView?.setOnClickListener {
                it.isGone = true
                loadingView?.isVisible = true
                shortsContentView.reload()
            }
        }

        override fun onDispose() {
            Log.d("WebViewShortFormPlayer","view dispose")
            data = null
            shortsContentView.onDispose()
        }

        /**
         * The error view is shown exactly when the loading view is hidden. Without a loading view,
         * neither visibility changes.
         */
        override fun onBind(data: IxmeRioShortformData) {
            this.data = data
            loadingView?.isVisible?.let {
                if(!it){
                    errorView?.isVisible = true
                }else{
                    errorView?.isVisible = false
                }
            }
        }


    }



    // This is a snapshot of the current filter fields, each one null if never set.
    internal fun getSettingData(): IxmeRioShortformRequiredSettingData {
        return IxmeRioShortformRequiredSettingData(shortsCollectionId,hashTags,tagSearchOperator,brands,skus)
    }

    internal fun setBrand(brands: List<String>?) {
        this.brands = brands
    }

    internal fun setHashTags(hashTags: List<String>?) {
        this.hashTags = hashTags
    }

    internal fun setSafeArea(safeArea: IxmeRioShortformSafeArea?) {
        safeAreaData = safeArea
    }

    internal fun setShortsCollectionId(shortsCollectionId: String?) {
        this.shortsCollectionId = shortsCollectionId
    }

    internal fun setSkus(skus: List<String>?) {
        this.skus = skus
    }

    internal fun setTagSearchOperator(tagSearchOperator: IxmeRioShortformTagSearchOperator?) {
        this.tagSearchOperator = tagSearchOperator
    }

    // Binding goes through the payloads overload, which calls this after super.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    private fun showWebViewComponent(
        shortsContentView: IxmeRioShortformWebView?,
        shortsContentData: IxmeRioShortformData,
        position: Int
    ) {
        shortsContentView?.let { view ->
            runCatching {
                val shortsSdkUrl = IxmeRioNetwork.shortsConfig?.sdk?.detailUrl
                if (shortsSdkUrl == null) {
                    shortsContentView.clearView()
                    return
                }
                val destinationUrl = Uri.parse(shortsSdkUrl).buildUpon().appendShortformQueryParameter(view.context,shortsContentData,position,emptyMap()).toString()
                // The URL is loaded only while the view has a parent. Mute is applied either way,
                // and any exception clears the view.
                if(view.parent != null){
                    view.loadUrl(destinationUrl)
                }
                view.setMuted(currentMutedWhenStart)
            }
                .onFailure {
                    shortsContentView.clearView()
                }
        }
    }

    private fun showYoutubeComponent(
        youtubeWebView: IxmeRioShortformYoutubeView?,
        shortsContentData: IxmeRioShortformData,
        position: Int
    ) {
        youtubeWebView?.let {view->
            val youtubeData =
                shortsContentData.cards?.mapNotNull { it.toYoutube() }
            runCatching {
                val shortsSdkUrl = IxmeRioNetwork.shortsConfig?.sdk?.youtubeUrl
                if (shortsSdkUrl == null) {
                    youtubeWebView.clearView()
                    return
                }
                // youtubeId is the externalVideoId of the first card that converts to a YouTube
                // entry. With no such card, the null value removes the key from the payload.
                val destinationUrl = Uri.parse(shortsSdkUrl).buildUpon().appendShortformQueryParameter(view.context,shortsContentData,position,mapOf("youtubeId" to youtubeData?.firstOrNull()?.externalVideoId)).toString()
                if(view.parent != null){
                    youtubeWebView.loadUrl(destinationUrl)
                }
            }
                .onFailure {
                    youtubeWebView.clearView()
                }

        }
    }

    inner class CardType0HolderPlayer(view: View) :
        CardBasePlayerViewHolder(view)

    inner class CardType1HolderPlayer(view: View) : CardBasePlayerViewHolder(view)

    inner class CardType2HolderPlayer(view: View) : CardBasePlayerViewHolder(view)

    inner class HorizontalType0HolderPlayer(view: View) :
        HorizontalBasePlayerViewHolder(view)

    inner class HorizontalType1HolderPlayer(view: View) :
        HorizontalBasePlayerViewHolder(view)

    inner class HorizontalType2HolderPlayer(view: View) :
        HorizontalBasePlayerViewHolder(view)

    inner class VerticalType0HolderPlayer(view: View) :
        VerticalBasePlayerViewHolder(view)

    inner class VerticalType1HolderPlayer(view: View) : VerticalBasePlayerViewHolder(view)

    inner class VerticalType2HolderPlayer(view: View) : VerticalBasePlayerViewHolder(view)

    inner class DetailTypeHolderPlayer(view: View) : BasePlayerViewHolder(view)

    inner class EmptyViewHolder(view: View) : BaseViewHolder(view)

    private fun viewHolder(type: ViewType, parent: ViewGroup): RecyclerView.ViewHolder {
        return when (type) {
            ViewType.CARD_TYPE0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type0_video_ixmerio, parent, false)
                CardType0HolderPlayer(view)
            }

            ViewType.CARD_TYPE1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type1_video_ixmerio, parent, false)
                CardType1HolderPlayer(view)
            }

            ViewType.CARD_TYPE2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_card_type2_video_ixmerio, parent, false)
                CardType2HolderPlayer(view)
            }

            ViewType.VERTICAL_TYPE0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type0_video_ixmerio, parent, false)
                VerticalType0HolderPlayer(view)
            }

            ViewType.VERTICAL_TYPE1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type1_video_ixmerio, parent, false)
                VerticalType1HolderPlayer(view)
            }

            ViewType.VERTICAL_TYPE2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_vertical_type2_video_ixmerio, parent, false)
                VerticalType2HolderPlayer(view)
            }

            ViewType.HORIZONTAL_TYPE0 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type0_video_ixmerio, parent, false)
                HorizontalType0HolderPlayer(view)
            }

            ViewType.HORIZONTAL_TYPE1 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type1_video_ixmerio, parent, false)
                HorizontalType1HolderPlayer(view)
            }

            ViewType.HORIZONTAL_TYPE2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_horizontal_type2_video_ixmerio, parent, false)
                HorizontalType2HolderPlayer(view)
            }

            ViewType.DETAIL_TYPE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_detail_video_ixmerio, parent, false)
                DetailTypeHolderPlayer(view)
            }

            ViewType.EMPTY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.holder_short_form_empty_video_ixmerio, parent, false)
                EmptyViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Empty items get the EMPTY ordinal. All others get the default type, and
        // onCreateViewHolder maps that to customViewType or listener.type.
        return if (getItem(position).isEmpty()) {
            ViewType.EMPTY.ordinal
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // EMPTY is checked first, so an empty item always gets EmptyViewHolder whatever
        // customViewType is.
        return if (viewType == ViewType.EMPTY.ordinal) {
            return viewHolder(ViewType.EMPTY, parent)
        }else if(customViewType != null){
            viewHolder(customViewType!!,parent) ?: viewHolder(listener.type, parent)
        }else{
            viewHolder(listener.type, parent)
        }
    }



    fun onParentViewPauseSendEvent(parentAdapterPosition: Int){
        // No event is sent when the list has no items. The position given is the parent's, not an
        // item in this adapter.
        if(itemCount > 0){
            onShortformPlayedSendEvent(parentAdapterPosition,currentSrn,false)
        }
    }

    fun onParentViewPlaySendEvent(parentAdapterPosition: Int){
        if(itemCount > 0){
            onShortformPlayedSendEvent(parentAdapterPosition,currentSrn,true)
        }
    }

    // A call is dropped when its srn matches the last one sent and the background flag equals
    // isPlay. In the foreground (flag false), a repeat pause for the same srn is dropped and a
    // repeat play is sent. In the background (flag true), the reverse holds.
    private fun onShortformPlayedSendEvent(adapterPosition: Int, srn: String?, isPlay: Boolean) {
        if (previousSrn == srn&&isBackgroundLiveData.value == isPlay) {
            return
        }
        // previousSrn is updated only when an event is actually sent. Played and click events
        // share it, so either kind can suppress the other for the same srn.
        previousSrn = srn
        listener.onShortsPlayedSendEventLiveData.value = Triple(adapterPosition,srn,isPlay)
    }

    private fun onShortformBindSendEvent(
        adapterPosition: Int,
        srn: IxmeRioShortformDetailType.Item?,
        isPlay: Boolean
    ) {
        // Uses the same rule as onShortformPlayedSendEvent, keyed on the item's srn. A null item
        // compares as a null srn.
        if (previousSrn == srn?.srn&&isBackgroundLiveData.value == isPlay) {
            return
        }
        previousSrn = srn?.srn
        listener.onShortsClickEventLiveData.value = Triple(adapterPosition,srn,isPlay)
    }

    companion object {
        private const val CONST_INITIALIZE_DELAY_DURATION = 500L
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Lifecycle callbacks reach a holder only if it implements the matching interface. Other
        // holders are ignored.
        if (holder is ViewDetector) {
            holder.onViewAttachedToWindow()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is ViewDetector) {
            holder.onViewDetachedFromWindow()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is Recycler) {
            holder.onRecycled()
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The full onBind runs only for bind calls without payloads. Partial updates with payloads
        // skip it.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            if (holder is Binder) {
                holder.onBind(getItem(position))
            }
        }
    }

    interface ViewDetector {
        fun onViewAttachedToWindow()
        fun onViewDetachedFromWindow()
    }

    interface Binder {
        fun onBind(data: IxmeRioShortformData)
    }

    interface Recycler {
        fun onRecycled()
    }

}
