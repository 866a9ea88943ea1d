/*
 * Runs when the preview popup is hidden. It picks the item at the preview's current index and
 * reports PREVIEW_HIDDEN, either to the handler and IxmeRioEvent when native tracing is on, or
 * through the bridge interface otherwise. It then releases the video and destroys the preview. The
 * report uses only values read before that teardown.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import kotlinx.coroutines.launch

internal class ShowPopupHiddenAction(
    private val shortsList: List<IxmeRioShortformData>,
    private val preview: IxmeRioShortformPreview,
    private val isNativeEventTrace: Boolean,
    private val activity: Activity,
    private val handler: IxmeRioShortformHandler?,
    private val parentSrn: String?,
    private val referrer: String?,
) : () -> Unit {

    override fun invoke() {
        // getOrNull gives null when the index is outside the list, and the report still goes out
        // with a null item.
        val currentShorts = shortsList.getOrNull(preview.getCurrentMediaItemIndex())
        if (isNativeEventTrace) {
            if (activity is LifecycleOwner) {
                // If the activity is not a LifecycleOwner, no native event is sent, but teardown
                // below still happens.
                activity.lifecycleScope.launch {
                    handler?.onEvent(activity, null, "PREVIEW_HIDDEN", IxmeRioShortformMessageShortsInNative(currentShorts).toMap())
                    val srn = parentSrn ?: currentShorts?.srn
                    val request = IxmeRioShortformEventTraceRequest(srn, "PREVIEW_HIDDEN", "VIEW", "PREVIEW", referrer = referrer)
                    IxmeRioEvent.sendShortformEventTrace(request)
                }
            }
        } else {
            IxmeRioShortformBridgeInterface.sendMessage(
                IxmeRioShortformCustomerSendingMessage.ON_SHORTFORM_PREVIEW_HIDDEN,
                IxmeRioShortformMessageOnShortformPreviewHidden(currentShorts)
            )
        }
        preview.releaseVideo()
        preview.destroy()
    }
}
