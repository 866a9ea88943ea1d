/*
 * Provides an abstract ConstraintLayout base for shortform views. It holds display settings and
 * event streams as LiveData and hands them to an adapter, and its current list and event tracing
 * go through a view model. The adapter gets an anonymous listener whose getters return this view's
 * LiveData fields, and whose callbacks push item events back by setting this view's internal
 * single-event LiveData fields or by calling remove and the handler. The setters here keep a local
 * copy of each query value, such as collection id, SKUs, brands and hash tags, and forward it to
 * the adapter so the getters and the adapter agree. The view model is built lazily on first use
 * and needs the context to be a LifecycleOwner.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.util.SparseArray
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.extension.errorIxmeRioLog
import cloud.ixmerio.sdk.common.utils.IxmeRioDataSaver
import cloud.ixmerio.sdk.common.utils.IxmeRioSingleLiveData
import cloud.ixmerio.sdk.network.IxmeRioShortformServiceImpl
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformProductData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

@Keep
abstract class IxmeRioShortformBaseTypeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val type: IxmeRioShortform.ViewType
) : ConstraintLayout(context, attrs, defStyleAttr),
    IxmeRioShortformSubmitListener,
    IxmeRioShortformPlayEnableListener,
    IxmeRioShortformScrollableListener,
    IxmeRioShortformScrollEnabledListener {


    /**
     * Built once, on first access. That can be any listener getter that reads it, a shuffle
     * toggle, remove or sendEventTrace. If the context is not a LifecycleOwner, the first access
     * logs REQUIRED_COMPONENT_ACTIVITY and throws IxmeRioCommonError, and later accesses try
     * again.
     */
    internal val viewModel: IxmeRioShortformViewModel by lazy {
        if (context !is LifecycleOwner || context.lifecycle == null) {
            IxmeRioCommonErrorData.REQUIRED_COMPONENT_ACTIVITY.also {
                Log.e("IxmeRioShortform", it.toString())
            }.let {
                throw IxmeRioCommonError(it)
            }
        } else {
            IxmeRioShortformViewModel(context.lifecycle, IxmeRioShortformServiceImpl())
        }
    }

    /**
     * Reads the adapter's item count on each call, so it reflects the list the adapter currently
     * holds.
     */
    val count: Int get() = adapter.itemCount
    /**
     * Written only by setBrands and exposed read-only through brand.
     */
    private var brands: List<String>? = null
    val brand: List<String>? get() = brands

    /**
     * The LiveData fields below are declared after this property, so they are assigned only after
     * the adapter is constructed. The listener reads them through getters on each call instead of
     * capturing them, which means they resolve to the assigned fields once construction has
     * finished.
     */
    val adapter: IxmeRioShortformAdapter =
        IxmeRioShortformAdapter(
            listener = object : IxmeRioShortformAdapterListener {
                override val type: IxmeRioShortform.ViewType
                    get() = this@IxmeRioShortformBaseTypeView.type
                override val handler: IxmeRioShortformHandler
                    get() = this@IxmeRioShortformBaseTypeView.handler
                // Casts without a check, so this getter throws ClassCastException if the context
                // is not a LifecycleOwner.
                override val owner: LifecycleOwner
                    get() = context as LifecycleOwner
                // Calls Glide.with on every access, which ties image loads to this view's
                // lifecycle.
                override val requestManager: RequestManager
                    get() = Glide.with(this@IxmeRioShortformBaseTypeView)

                // This is the only stream the adapter reads from the view model instead of from
                // this view, so reading it creates the view model.
                override val shortsCurrentIdLiveData: LiveData<String?>
                    get() = viewModel.currentIdLiveData
                override val shortsCurrentListLiveData: LiveData<List<IxmeRioShortformData>>
                    get() = this@IxmeRioShortformBaseTypeView.shortsCurrentListLiveData
                override val referrerLiveData: LiveData<String>
                    get() = this@IxmeRioShortformBaseTypeView.referrerLiveData
                override val playOnlyWifiLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.playOnlyWifiLiveData
                override val playablePositionLiveData: LiveData<List<Int>>
                    get() = this@IxmeRioShortformBaseTypeView.playablePositionLiveData
                override val backgroundColorLiveData: LiveData<Int>
                    get() = this@IxmeRioShortformBaseTypeView.backgroundColorLiveData
                override val commentLiveData: LiveData<String>
                    get() = this@IxmeRioShortformBaseTypeView.commentLiveData
                override val shownCommentInputLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.shownCommentInputLiveData
                override val commentInputHeightLiveData: LiveData<Int>
                    get() = this@IxmeRioShortformBaseTypeView.commentInputHeightLiveData
                override val keyboardHeightLiveData: LiveData<Int>
                    get() = this@IxmeRioShortformBaseTypeView.keyboardHeightLiveData
                override val visiblePositionLiveData: LiveData<List<Int>>
                    get() = this@IxmeRioShortformBaseTypeView.visiblePositionLiveData

                override val visibleViewCountLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.visibleViewCountLiveData

                override val visibleProductCountLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.visibleProductCountLiveData

                override val visibleTitleLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.visibleTitleLiveData

                override val visibleDescriptionLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.visibleDescriptionLiveData

                override val visibleBrandLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.visibleBrandLiveData

                override val isShuffleLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.isShuffleLiveData

                override val visibleBackButtonLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.visibleBackButtonLiveData
                override val volumeMuteLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.volumeMuteLiveData
                override val radiusLiveData: LiveData<Float?>
                    get() = this@IxmeRioShortformBaseTypeView.radiusLiveData
                override val detachedToWindowLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.detachedToWindowLiveData
                override val attachedToWindowLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.attachedToWindowLiveData
                override val configurationChangedLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.configurationChangedLiveData
                override val onBackPressedLiveData: LiveData<Boolean>
                    get() = this@IxmeRioShortformBaseTypeView.onBackPressedLiveData
                // Each access returns a new lambda. A click with null data does nothing. Otherwise
                // the click is first reported to the handler as COLLECTION_CLICK_ITEM, with a map
                // built from the data and position. It is then traced with the srn from the view
                // model's initializeSuccess value, and the values list holds the item's srn only
                // when that srn is not null.
                override val onClickListener: ((IxmeRioShortformData?, Int, String) -> Unit)
                    get() = { data, position, ixmerioSessionId ->
                        if (data != null) {
                            this@IxmeRioShortformBaseTypeView.handler.onEvent(
                                context,
                                null,
                                "COLLECTION_CLICK_ITEM",
                                IxmeRioShortformMessageShortsInNative(data, position).toMap()
                            )
                            viewModel.sendEventTrace(
                                srn = viewModel.initializeSuccess.value?.srn,
                                eventName = "COLLECTION_CLICK_ITEM",
                                eventType = "UI",
                                eventCategory = "COLLECTION",
                                ixmerioSessionId = ixmerioSessionId,
                                values = listOfNotNull(data.srn)
                            )
                        }
                    }
                // Attach and detach notices for single items are forwarded as they are into the
                // single-event LiveData fields that observers of this view listen to.
                override val onShortsAttachedListener: ((IxmeRioShortformData) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.onShortsAttachedLiveData.setValue(it)
                    }

                override val onShortsDetachedListener: ((IxmeRioShortformData) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.onShortsDetachedLiveData.setValue(it)
                    }

                // A removal request from an item goes through remove, which rebuilds the list and
                // re-enables playback.
                override val shortsRemovedListener: ((String?) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.remove(it)
                    }
                override val enableSwipeDownListener: ((Boolean) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.enableSwipeDownLiveData.setValue(it)
                    }

                override val writeCommentListener: ((Boolean) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.writeCommentLiveData.setValue(it)
                    }
                override val focusCommentInputListener: ((Boolean) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.focusCommentInputLiveData.setValue(it)
                    }
                override val showCommentInputListener: ((Boolean) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.showCommentInputLiveData.setValue(it)
                    }
                // Pairs the identifier with the product data so that one emission carries both,
                // and either side may be null.
                override val productDataListener: ((IxmeRioShortformIdentifier?, IxmeRioShortformProductData?) -> Unit)
                    get() = { shortsId, data ->
                        this@IxmeRioShortformBaseTypeView.productDataLiveData.setValue(
                            Pair(
                                shortsId,
                                data
                            )
                        )
                    }
                override val onEventDataListener: ((IxmeRioShortformOnEventData?) -> Unit)
                    get() = {
                        this@IxmeRioShortformBaseTypeView.onEventLiveData.setValue(it)
                    }
                // Same pairing as the product data, with a nullable banner string.
                override val bannerDataListener: ((IxmeRioShortformIdentifier?, String?) -> Unit)
                    get() = { shortsId, data ->
                        this@IxmeRioShortformBaseTypeView.bannerDataLiveData.setValue(
                            Pair(
                                shortsId,
                                data
                            )
                        )
                    }
                // The Context is passed along with the URL, so observers get the context the item
                // used.
                override val shareUrlListener: (Context, String) -> Unit
                    get() = { context, url ->
                        this@IxmeRioShortformBaseTypeView.shareUrlLiveData.setValue(Pair(context, url))
                    }
                override val shareDataListener: (Context, IxmeRioShortformShareData?) -> Unit
                    get() = { context, data ->
                        this@IxmeRioShortformBaseTypeView.shareDataLiveData.setValue(
                            Pair(
                                context,
                                data
                            )
                        )
                    }

                // A throwable of type IxmeRioCommonError is sent to handler.onError. Any other
                // value, including null, is logged through its string form, which is "null" for a
                // null value.
                override val videoErrorListener: (Throwable?) -> Unit
                    get() = { t ->
                        (t as? IxmeRioCommonError)?.let {
                            handler.onError(context, it)
                        } ?: also {
                            t.toString().errorIxmeRioLog()
                        }
                    }

                // Does nothing until setVideoInitializedListener has stored a callback.
                override val videoInitializedListener: (IxmeRioShortformData?) -> Unit
                    get() = {
                        this@IxmeRioShortformBaseTypeView.videoInitializedListener?.invoke(it)
                    }
            }
        )

    /**
     * Starts empty, and it is public and mutable. The adapter reads it through its listener.
     */
    val shortsCurrentListLiveData = MutableLiveData<List<IxmeRioShortformData>>(emptyList())
    private val radiusLiveData = MutableLiveData<Float?>(null)
    /**
     * Both position lists start empty and are reset to empty by clear.
     */
    val playablePositionLiveData = MutableLiveData<List<Int>>(emptyList())
    val visiblePositionLiveData = MutableLiveData<List<Int>>(emptyList())
    private val visibleViewCountLiveData = MutableLiveData(true)
    private val visibleProductCountLiveData = MutableLiveData(true)
    private val visibleTitleLiveData = MutableLiveData(true)
    val visibleDescriptionLiveData = MutableLiveData(true)
    private val visibleBrandLiveData = MutableLiveData(true)
    val isShuffleLiveData = MutableLiveData(false)
    @JvmField protected var hashTags: List<String>? = null
    @JvmField protected var maxCount: Int? = null
    val visibleBackButtonLiveData = MutableLiveData(false)
    /**
     * Holds the default card background color until setCardBackgroundColor replaces it.
     */
    private val backgroundColorLiveData = MutableLiveData(Color.parseColor("#CBCBCB"))
    val commentLiveData = MutableLiveData("")
    /**
     * This field and the fields typed IxmeRioSingleLiveData below are created without an initial
     * value, unlike the MutableLiveData fields above, which start with defaults.
     */
    private val shownCommentInputLiveData = IxmeRioSingleLiveData<Boolean>()
    val keyboardHeightLiveData = MutableLiveData(0)
    val commentInputHeightLiveData = MutableLiveData(0)
    private val playOnlyWifiLiveData = MutableLiveData(false)
    val volumeMuteLiveData = IxmeRioSingleLiveData<Boolean>()
    val onBackPressedLiveData = IxmeRioSingleLiveData<Boolean>()
    private val configurationChangedLiveData = IxmeRioSingleLiveData<Boolean>()
    private val attachedToWindowLiveData = IxmeRioSingleLiveData<Boolean>()
    private val detachedToWindowLiveData = IxmeRioSingleLiveData<Boolean>()
    private val referrerLiveData = IxmeRioSingleLiveData<String>()

    /**
     * Written by the adapter listener's callbacks and read by internal observers. No setter for
     * them is exposed outside the module.
     */
    internal val enableSwipeDownLiveData = IxmeRioSingleLiveData<Boolean>()

    internal val showCommentInputLiveData = IxmeRioSingleLiveData<Boolean>()
    internal val focusCommentInputLiveData = IxmeRioSingleLiveData<Boolean>()
    internal val writeCommentLiveData = IxmeRioSingleLiveData<Boolean>()

    internal val productDataLiveData = IxmeRioSingleLiveData<Pair<IxmeRioShortformIdentifier?, IxmeRioShortformProductData?>>()
    internal val bannerDataLiveData = IxmeRioSingleLiveData<Pair<IxmeRioShortformIdentifier?, String?>>()

    internal val onEventLiveData = IxmeRioSingleLiveData<IxmeRioShortformOnEventData>()
    internal val shareDataLiveData = IxmeRioSingleLiveData<Pair<Context, IxmeRioShortformShareData?>>()
    internal val shareUrlLiveData = IxmeRioSingleLiveData<Pair<Context, String>>()


    internal val onShortsAttachedLiveData = IxmeRioSingleLiveData<IxmeRioShortformData>()
    internal val onShortsDetachedLiveData = IxmeRioSingleLiveData<IxmeRioShortformData>()


    @JvmField protected var shortsCollectionId: String? = null

    /**
     * Stores the id locally and forwards it to the adapter, so getShortsCollectionId and the
     * adapter hold the same value. Setting the field directly would skip the adapter.
     */
    fun setShortsCollectionId(shortsCollectionId: String?) {
        this.shortsCollectionId = shortsCollectionId
        adapter.setShortsCollectionId(shortsCollectionId)
    }

    @JvmField protected var skus: List<String>? = null

    /**
     * Same local-copy-and-forward rule as the collection id.
     */
    fun setSkus(skus: List<String>?) {
        this.skus = skus
        adapter.setSkus(skus)
    }

    /**
     * Kept in brands, which brand exposes, and also forwarded to the adapter.
     */
    fun setBrands(brands: List<String>?) {
        this.brands = brands
        adapter.setBrand(brands)
    }

    /**
     * Comes from the adapter's customViewType and may be null. It is separate from the
     * constructor's type, which the adapter also receives.
     */
    val viewType: IxmeRioShortform.ViewType?
        get() {
            return adapter.customViewType
        }

    @JvmOverloads
    fun setHashTags(hashTags: List<String>?, tagSearchOperator: IxmeRioShortformTagSearchOperator?= IxmeRioShortformTagSearchOperator.OR) {
        this.hashTags = hashTags
        adapter.setHashTags(hashTags)
        this.tagSearchOperator = tagSearchOperator
        adapter.setTagSearchOperator(tagSearchOperator)
    }

    /**
     * Starts null, so getTagSearchOperator returns null until setHashTags runs, even though that
     * method's default is OR.
     */
    @JvmField protected var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null

    fun setMaxCount(size: Int) {
        maxCount = size
    }


    var handler: IxmeRioShortformHandler = IxmeRioShortformHandler()

    /**
     * The view's own state is restored first, then IxmeRioDataSaver reads from the same
     * container.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable?>?) {
        super.dispatchRestoreInstanceState(container)
        IxmeRioDataSaver.dispatchRestoreInstanceState(container)
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable?>?) {
        // The order mirrors restore: the view's state is written first, then IxmeRioDataSaver
        // adds its entries to the same container.
        super.dispatchSaveInstanceState(container)
        IxmeRioDataSaver.dispatchSaveInstanceState(container)
    }

    /**
     * The LiveData value seen by the adapter and the view model's shuffle flag are changed
     * together here, so the two do not disagree.
     */
    fun disableShuffle() {
        isShuffleLiveData.setValue(false)
        viewModel.shuffle = false
    }

    /**
     * Mirrors disableShuffle with true.
     */
    fun enableShuffle() {
        isShuffleLiveData.setValue(true)
        viewModel.shuffle = true
    }

    /**
     * Each visibility setter only sets its LiveData. The adapter reads those LiveData fields
     * through its listener.
     */
    fun setVisibleViewCount(visible: Boolean) {
        visibleViewCountLiveData.setValue(visible)
    }

    fun setVisibleProductCount(visible: Boolean) {
        visibleProductCountLiveData.setValue(visible)
    }

    fun setVisibleTitle(visible: Boolean) {
        visibleTitleLiveData.setValue(visible)
    }

    fun setVisibleBrand(visible: Boolean) {
        visibleBrandLiveData.setValue(visible)
    }


    fun setCardBackgroundColor(@ColorInt colorInt: Int) {
        backgroundColorLiveData.setValue(colorInt)
    }

    /**
     * This function has the same name as the private field it sets. Kotlin allows this, and
     * callers use the function to emit into that field.
     */
    fun shownCommentInputLiveData(it: Boolean) {
        shownCommentInputLiveData.setValue(it)
    }

    fun setPlayOnlyWifi(enabled: Boolean) {
        playOnlyWifiLiveData.setValue(enabled)
    }

    /**
     * Null by default. It is set only through setVideoInitializedListener and called through the
     * adapter's videoInitializedListener.
     */
    private var videoInitializedListener: ((IxmeRioShortformData?) -> Unit)? = null


    internal fun setVideoInitializedListener(videoInitializedListener: (IxmeRioShortformData?) -> Unit) {
        this.videoInitializedListener = videoInitializedListener
    }

    fun setReferrer(referrer: String?) {
        referrerLiveData.setValue(referrer)
    }

    /**
     * Resets only the position lists. The current list in the view model is left unchanged.
     */
    fun clear() {
        visiblePositionLiveData.setValue(emptyList())
        playablePositionLiveData.setValue(emptyList())
    }

    fun setRadius(radius: Float) {
        radiusLiveData.setValue(radius)
    }

    /**
     * Always emits true, so observers treat each emission as a signal to act on and not as a
     * state.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        configurationChangedLiveData.setValue(true)
    }

    /**
     * This is not the View callback onAttachedToWindow. Nothing in this class calls it, so callers
     * must invoke it; it emits true each time.
     */
    fun onViewAttachedToWindow() {
        attachedToWindowLiveData.setValue(true)
    }

    /**
     * Counterpart of onViewAttachedToWindow. It also emits true, into the detached stream.
     */
    fun onViewDetachedFromWindow() {
        detachedToWindowLiveData.setValue(true)
    }


    /**
     * Rebuilds the list without every item whose srn or shortsId equals the given id, so
     * duplicates are all dropped. For example, items A(srn s1, id a) and B(srn s2, id b) with
     * remove("b") leave only A. A null id drops each item whose srn or shortsId is null. The
     * reduced list is then submitted to the view model.
     */
    fun remove(shortsId: String?) {
        val currentList = ArrayList<IxmeRioShortformData>()
        viewModel.currentList.forEach {
            val removedItem = when (shortsId) {
                it.srn, it.shortsId -> null
                else -> it
            }


            removedItem?.let { currentList.add(it) }
        }
        viewModel.submitList(currentList)
        // Re-enable playback shortly after the list has been resubmitted
        (context as? LifecycleOwner)?.lifecycleScope?.launch {
            // The coroutine runs in lifecycleScope, so it is cancelled if the lifecycle is
            // destroyed during the wait, and playback is then not re-enabled.
            delay(300)
            enablePlayVideos()
        }
    }


    /**
     * Overloads setMaxCount(Int) and writes the same field. A non-null Int argument from Kotlin
     * picks the Int overload, and this one is what lets a caller store null.
     */
    fun setMaxCount(maxCount: Int?) {
        this.maxCount = maxCount
    }

    /**
     * Fills in defaults, namely the current time in milliseconds, env "SDK" and osType "a", and
     * forwards every field to the view model by name.
     */
    internal fun sendEventTrace(
        srn: String?,
        eventName: String?,
        eventType: String?,
        eventCategory: String?,
        createdAt: Long = System.currentTimeMillis(),
        env: String? = "SDK",
        osType: String? = "a",
        ixmerioSessionId: String? = null,
        referrer: String? = null,
        values: List<String>? = null
    ) {
        viewModel.sendEventTrace(
            eventName = eventName,
            eventType = eventType,
            eventCategory = eventCategory,
            createdAt = createdAt,
            env = env,
            osType = osType,
            referrer = referrer,
            ixmerioSessionId = ixmerioSessionId,
            srn = srn,
            values = values
        )
    }

    /**
     * These getters return the locally stored copies that the setters keep in step with the
     * adapter, and do not query the adapter.
     */
    fun getTagSearchOperator(): IxmeRioShortformTagSearchOperator? {
        return tagSearchOperator
    }

    fun getShortsCollectionId(): String? {
        return shortsCollectionId
    }

    fun getHashTags(): List<String>? {
        return hashTags
    }

    fun getMaxCount(): Int? {
        return maxCount
    }

    fun getSkus(): List<String>? {
        return skus
    }

    /**
     * Splits the adapter's customViewType name on underscores and returns the last part, so a name
     * A_B gives "B" and a name without underscores is returned whole. The result is null when
     * customViewType is null.
     */
    fun getViewTypeToString(): String? {
        return adapter.customViewType?.name?.split("_")?.lastOrNull()
    }
}
