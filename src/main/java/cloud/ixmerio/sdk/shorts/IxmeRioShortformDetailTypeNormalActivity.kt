/*
 * Launches and runs a full-screen detail screen that plays a swipeable short-form feed. The
 * companion builds the launch intent, packing landing data, preview flag, start position, shuffle
 * flag, related data and referrer as extras, after registering a non-null handler under the
 * session id; startActivity adds transition options when they exist. The activity reads each extra
 * lazily, configures the feed view in onCreate and observes its initialization to send a show
 * trace. In onDestroy it sends a dismiss trace for the current item and, for screens entered from
 * a preview, requests a preview web message.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle

internal class IxmeRioShortformDetailTypeNormalActivity : IxmeRioShortformDetailTypeBaseActivity() {

    companion object {

        private const val EXTRA_LANDING_DATA: String = "extra_landing_data"
        private const val EXTRA_IS_ENTER_PREVIEW: String = "extra_is_enter_preview"
        private const val EXTRA_START_POSITION_MS: String = "extra_start_position_ms"
        private const val EXTRA_IS_SHUFFLE: String = "extra_is_shuffle"
        private const val EXTRA_RELATED_DATA: String = "extra_related_data"
        private const val EXTRA_REFERRER_DATA: String = "extra_referrer_data"

        internal fun intent(
            context: Context,
            landingData: IxmeRioShortformRequiredLandingData,
            handler: IxmeRioShortformHandler?,
            isEnterPreview: Boolean = false,
            startPositionMs: Long = 0L,
            isShuffle: Boolean = false,
            relatedData: IxmeRioShortformRelatedData? = null,
            referrer: String? = null
        ): Intent {
            if (handler != null) {
                // A non-null handler is stored under the landing data's session id and also passed
                // to IxmeRioShortform.setHandler; a null handler leaves both untouched.
                handlers[landingData.ixmerioSessionId] = handler
                IxmeRioShortform.setHandler(handler)
            }
            // FLAG_ACTIVITY_NEW_TASK lets this intent be started from a non-Activity context such
            // as an application context.
            val intent =
                Intent(context, IxmeRioShortformDetailTypeNormalActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                )
            intent.putExtra(EXTRA_LANDING_DATA, landingData)
            // The session id goes under its own literal key as well as inside the landing data.
            intent.putExtra("extra_ixmerio_session_id", landingData.ixmerioSessionId)
            intent.putExtra(EXTRA_IS_ENTER_PREVIEW, isEnterPreview)
            intent.putExtra(EXTRA_START_POSITION_MS, startPositionMs)
            intent.putExtra(EXTRA_IS_SHUFFLE, isShuffle)
            intent.putExtra(EXTRA_RELATED_DATA, relatedData)
            intent.putExtra(EXTRA_REFERRER_DATA, referrer)
            return intent
        }

        internal fun startActivity(
            context: Context,
            landingData: IxmeRioShortformRequiredLandingData,
            handler: IxmeRioShortformHandler?,
            isEnterPreview: Boolean = false,
            startPositionMs: Long = 0L,
            isShuffle: Boolean = false,
            relatedData: IxmeRioShortformRelatedData? = null,
            referrer: String? = null
        ) {
            // Both branches build the same intent; when transition options are set, their Bundle
            // is passed so the launch uses that animation.
            val options = IxmeRioShortform.activityOptionsCompatForPreviewTransitionAnimation
            if (options != null) {
                context.startActivity(
                    intent(
                        context,
                        landingData,
                        handler,
                        isEnterPreview,
                        startPositionMs,
                        isShuffle,
                        relatedData,
                        referrer
                    ),
                    options.toBundle()
                )
            } else {
                context.startActivity(
                    intent(
                        context,
                        landingData,
                        handler,
                        isEnterPreview,
                        startPositionMs,
                        isShuffle,
                        relatedData,
                        referrer
                    )
                )
            }
        }

    }

    /**
     * On API 33 and above the extra is read through LandingDataExtractor with a safe cast, so an
     * extra of another type yields null; older versions use the deprecated getParcelableExtra.
     */
    private val landingData: IxmeRioShortformRequiredLandingData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            LandingDataExtractor.getLandingData(intent) as? IxmeRioShortformRequiredLandingData
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_LANDING_DATA)
        }
    }

    private val referrerData: String? by lazy {
        intent.getStringExtra(EXTRA_REFERRER_DATA)
    }

    private val isEnterPreview: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_ENTER_PREVIEW, false)
    }

    private val startPositionMs: Long by lazy {
        // Falls back to 0 when the extra is absent, the same as the intent() default.
        intent.getLongExtra(EXTRA_START_POSITION_MS, 0)
    }

    private val isShuffle: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_SHUFFLE, false)
    }

    private val relatedData: IxmeRioShortformRelatedData? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            RelatedDataExtractor.getRelatedData(intent) as? IxmeRioShortformRelatedData
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra(EXTRA_RELATED_DATA)
        }
    }


    override fun init() {
        // With landing data present the feed is submitted with it; when it is null, submit() is
        // called with no argument.
        landingData?.run {
            fullSwipeFeedView.submit(this)
        } ?: fullSwipeFeedView.submit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IxmeRioShortform.clearTransitionBitmap()

        // Shuffle is set explicitly either way, so the feed view's state follows the extra rather
        // than any earlier setting.
        if (isShuffle) {
            fullSwipeFeedView.enableShuffle()
        } else {
            fullSwipeFeedView.disableShuffle()
        }

        fullSwipeFeedView.seekToStarted(startPositionMs)

        fullSwipeFeedView.setRelatedData(relatedData = relatedData)
        // Mute takes related data's isMuted first, then landing data's, then false; for example,
        // with no related data and landing isMuted true, the feed starts muted.
        fullSwipeFeedView.setMuted(relatedData?.isMuted ?: landingData?.isMuted ?: false)
        fullSwipeFeedView.setReferrer(referrer = referrerData)
        fullSwipeFeedView.ixmerioSessionId = ixmerioSessionId
        // The more task just hands control back to the feed view's own internalMoreTask.
        fullSwipeFeedView.setMoreTask {
            fullSwipeFeedView.internalMoreTask()
        }
        fullSwipeFeedView.handler = getHandler()
        // The observer is bound to this activity's lifecycle; a null response, an empty list or a
        // null srn on the first item sends no show trace.
        fullSwipeFeedView.initializeSuccessLiveData.observe(this) { response ->
            response?.shortsList?.firstOrNull()?.srn?.let {
                fullSwipeFeedView.sendEventTrace(it,
                    eventName = "DETAIL_ON_PLAYER_SHOW",
                    eventType = "VIEW",
                    eventCategory = "DETAIL",
                    ixmerioSessionId = ixmerioSessionId
                )
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The preview message is requested only for screens launched with isEnterPreview true.
        if (isEnterPreview) {
            IxmeRioShortformBridgeInterface.requestWebMessage(IxmeRioShortformCustomerSendingMessage.REQUEST_SHORTFORM_PREVIEW)
        }
        // getOrNull skips the dismiss trace when currentIndex falls outside shortsList, such as
        // when the list is empty.
        fullSwipeFeedView.shortsList.getOrNull(fullSwipeFeedView.currentIndex)?.srn?.let {
            fullSwipeFeedView.sendEventTrace(srn = it,
                eventName = "DETAIL_ON_PLAYER_DISMISS",
                eventType = "VIEW",
                eventCategory = "DETAIL",
                ixmerioSessionId = ixmerioSessionId
            )
        }
    }
}
