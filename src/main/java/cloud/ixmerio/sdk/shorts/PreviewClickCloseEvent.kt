/*
 * Reports a closed preview: the handler, if any, gets a PREVIEW_CLICK_CLOSE event, then a UI trace
 * with the same name goes out through IxmeRioEvent.
 */
package cloud.ixmerio.sdk.shorts

import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal fun IxmeRioShortformPreview.sendPreviewClickCloseEvent(shorts: IxmeRioShortformData?) {
    handler?.onEvent(context, null, "PREVIEW_CLICK_CLOSE", IxmeRioShortformMessageShortsInNative(shorts).toMap())
    // A set parentSrn overrides the item's own srn.
    val srn = parentSrn ?: shorts?.srn
    val request = IxmeRioShortformEventTraceRequest(srn, "PREVIEW_CLICK_CLOSE", "UI", "PREVIEW", referrer = referrer)
    IxmeRioEvent.sendShortformEventTrace(request)
}
