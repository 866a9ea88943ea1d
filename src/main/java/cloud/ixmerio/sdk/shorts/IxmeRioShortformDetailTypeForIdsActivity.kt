/*
 * Shows a full-swipe detail feed built from an explicit list of shortform ids. The companion's
 * intent() stores the ids data in shortformIdsDataMap under the session id and also puts it in the
 * intent. It registers the handler too. On creation the activity configures fullSwipeFeedView with
 * referrer, mute state, session id, handler and whichever paging listeners are set. init() then
 * submits the ids. View trace events are sent when the first loaded item shows and for the current
 * item when the screen is destroyed.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import cloud.ixmerio.sdk.network.response.IxmeRioShortformCollectionResponse

class IxmeRioShortformDetailTypeForIdsActivity: IxmeRioShortformDetailTypeBaseActivity() {

    /**
     * Read once, on first access. If no entry exists for the session, for example when the
     * activity is recreated, the copy in the intent extra is used instead.
     */
    private val shortformIdsData: IxmeRioShortformIdsData? by lazy {
        shortformIdsDataMap[ixmerioSessionId]
            ?: intent?.extras?.get(EXTRA_SHORTFORM_IDS) as? IxmeRioShortformIdsData
    }

    /**
     * The ids are submitted with currentId as the item to start on. With no data, an empty list
     * and a null current id are submitted, so the feed still gets a submit call.
     */
    override fun init() {
        val submitList = shortformIdsData?.ids
        if (submitList != null) {
            fullSwipeFeedView.submit(submitList, shortformIdsData?.currentId)
        } else {
            fullSwipeFeedView.submit(listOf(), null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IxmeRioShortform.clearTransitionBitmap()
        fullSwipeFeedView.setReferrer(shortformIdsData?.referrer)
        fullSwipeFeedView.setMuted(shortformIdsData?.isMuted ?: false)
        fullSwipeFeedView.ixmerioSessionId = ixmerioSessionId
        fullSwipeFeedView.handler = getHandler()
        // Suspend listeners take precedence over future listeners. If neither "more" listener is
        // set, setShortformIdsData is never called. The "previous" listener is passed as is and
        // may be null.
        if (shortformIdsData != null) {
            when {
                IxmeRioShortform.moreSuspendListener != null -> {
                    fullSwipeFeedView.setShortformIdsData(shortformIdsData!!, IxmeRioShortform.moreSuspendListener!!,IxmeRioShortform.previousSuspendListener)
                }
                IxmeRioShortform.moreFutureListener != null -> {
                    fullSwipeFeedView.setShortformIdsData(shortformIdsData!!, IxmeRioShortform.moreFutureListener!!,IxmeRioShortform.previousFutureListener)
                }
            }
        }
        // Observed with this activity as lifecycle owner, so onInitializeSuccess only runs while
        // the activity is alive.
        fullSwipeFeedView.initializeSuccessLiveData.observe(this, ::onInitializeSuccess)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the entry keeps the static map from holding this session's data after the
        // screen is gone.
        shortformIdsDataMap.remove(ixmerioSessionId)
        // getOrNull returns null for an empty list or an index out of range. In that case, or when
        // srn is null, no dismiss event is sent.
        val data = fullSwipeFeedView.shortsList.getOrNull(fullSwipeFeedView.currentIndex)
        data?.srn?.let {
            fullSwipeFeedView.sendEventTrace(it, "DETAIL_ON_PLAYER_DISMISS", "VIEW", "DETAIL", ixmerioSessionId = ixmerioSessionId)
        }
    }

    private fun onInitializeSuccess(shortform: IxmeRioShortformCollectionResponse?) {
        // The show event uses the first item of the initial response, not the item at currentId.
        shortform?.shortsList?.firstOrNull()?.srn?.let {
            fullSwipeFeedView.sendEventTrace(it, "DETAIL_ON_PLAYER_SHOW", "VIEW", "DETAIL", ixmerioSessionId = ixmerioSessionId)
        }

    }

    companion object {

        private const val EXTRA_SHORTFORM_IDS = "extra_shortform_ids"

        /**
         * Keyed by session id, and null is a valid key. intent() writes the entry and onDestroy
         * removes it. The activity reads its data from here first, then from the intent extra.
         */
        internal val shortformIdsDataMap = HashMap<String?, IxmeRioShortformIdsData>()

        internal fun intent(context: Context, shortformIdsData: IxmeRioShortformIdsData, handler: IxmeRioShortformHandler?, ixmerioSessionId: String?): Intent {
            // The handler is stored per session and also as the global IxmeRioShortform.handler,
            // so the latest launch replaces the global one.
            handler?.run {
                handlers[ixmerioSessionId] = this
                IxmeRioShortform.handler = this
            }
            // An existing entry for the same session id, including the null id, is overwritten.
            shortformIdsDataMap[ixmerioSessionId] = shortformIdsData
            // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-activity Context.
            return Intent(context, IxmeRioShortformDetailTypeForIdsActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_SHORTFORM_IDS, shortformIdsData)
                .putExtra(EXTRA_IXMERIO_SESSION_ID, ixmerioSessionId )
        }

        internal fun startActivity(context: Context, shortformIdsData: IxmeRioShortformIdsData,handler: IxmeRioShortformHandler?, ixmerioSessionId: String?) {
            // The transition options bundle is passed only when preview transition options have
            // been set; otherwise the activity starts without it.
            val options = IxmeRioShortform.activityOptionsCompatForPreviewTransitionAnimation
            if (options != null) {
                context.startActivity(intent(context, shortformIdsData, handler, ixmerioSessionId), options.toBundle())
            } else {
                context.startActivity(intent(context, shortformIdsData, handler, ixmerioSessionId))
            }
        }
    }
}
