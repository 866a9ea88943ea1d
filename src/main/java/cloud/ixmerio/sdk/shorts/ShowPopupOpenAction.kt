/*
 * Runs when the user taps the preview to open the full player. A session id and the current item
 * are fixed up front, and an optional transition animation starts. Unless a custom action is used,
 * a coroutine then loads the shorts config and calls IxmeRioShortform.play, muted, from the
 * preview's current position. Separately, the tap is reported either natively (to the handler and
 * as a trace) or through the bridge interface. Both coroutines run only when the activity is a
 * LifecycleOwner.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.launch

internal class ShowPopupOpenAction(
    private val shortsList: List<IxmeRioShortformData>,
    private val preview: IxmeRioShortformPreview,
    private val canTransition: Boolean,
    private val activity: Activity,
    private val useCustomAction: Boolean,
    private val isNativeEventTrace: Boolean,
    private val handler: IxmeRioShortformHandler?,
    private val referrer: String?,
    private val relatedData: IxmeRioShortformRelatedData?,
    private val parentSrn: String?,
) : () -> Unit {

    override fun invoke() {
        // The same session id goes into both the play call and the PREVIEW_CLICK_SHOW trace,
        // linking the two.
        val sessionId = IxmeRioCommon.makeIxmerioSeesionId()
        // An out-of-range index yields null, and play then gets a null shortsId.
        val shorts = shortsList.getOrNull(preview.getCurrentMediaItemIndex())

        if (canTransition) {
            IxmeRioShortform.setPreviewTransitionAnimation(activity, preview)
        }

        // With useCustomAction set, nothing is opened here, and only the tap is reported below.
        if (!useCustomAction && activity is LifecycleOwner) {
            activity.lifecycleScope.launch {
                val safeShortsConfig = try {
                    IxmeRioNetwork.getSafeShortsConfig()
                } catch (e: Exception) {
                    // Only IxmeRioCommonError reaches the handler, and only when the preview
                    // still has a context. Other failures end the launch silently.
                    if (handler != null && e is IxmeRioCommonError) {
                        preview.context?.let { handler.onError(it, e) }
                    }
                    return@launch
                }

                // Without an SDK config the player is not opened
                val sdk = safeShortsConfig.sdk ?: return@launch

                // previewDetailCollectionListAll decides whether relatedData is passed: when true
                // the call omits it, and the else branch forwards it.
                if (sdk.previewDetailCollectionListAll) {
                    IxmeRioShortform.play(
                        activity,
                        IxmeRioShortformCollectionData(shorts?.shortsId, referrer = referrer),
                        handler = handler,
                        isMute = true,
                        startPosition = preview.getCurrentPosition(),
                        sessionId = sessionId
                    )
                } else {
                    IxmeRioShortform.play(
                        activity,
                        IxmeRioShortformCollectionData(shorts?.shortsId, referrer = referrer),
                        relatedData = relatedData,
                        handler = handler,
                        isMute = true,
                        startPosition = preview.getCurrentPosition(),
                        sessionId = sessionId
                    )
                }
            }
        }

        // Native tracing sends to the handler and IxmeRioEvent. Otherwise the item goes only to
        // the bridge interface as ON_CLICK_SHORTFORM_PREVIEW.
        if (isNativeEventTrace) {
            if (activity is LifecycleOwner) {
                activity.lifecycleScope.launch {
                    handler?.onEvent(activity, null, "PREVIEW_CLICK_SHOW", IxmeRioShortformMessageShortsInNative(shorts).toMap())
                    val srn = parentSrn ?: shorts?.srn
                    val request =
                        IxmeRioShortformEventTraceRequest(srn, "PREVIEW_CLICK_SHOW", "UI", "PREVIEW", referrer = referrer, ixmerioSessionId = sessionId)
                    IxmeRioEvent.sendShortformEventTrace(request)
                }
            }
        } else {
            IxmeRioShortformBridgeInterface.sendMessage(
                IxmeRioShortformCustomerSendingMessage.ON_CLICK_SHORTFORM_PREVIEW,
                IxmeRioShortformMessageOnClickShortformPreview(shorts)
            )
        }
    }
}
