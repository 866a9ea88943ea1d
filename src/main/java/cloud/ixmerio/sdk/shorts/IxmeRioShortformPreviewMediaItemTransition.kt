/*
 * Reports that the preview appeared, first to the shortform handler as an event map and then as a
 * VIEW trace request.
 */
package cloud.ixmerio.sdk.shorts

import android.content.Context
import cloud.ixmerio.sdk.network.IxmeRioEvent
import cloud.ixmerio.sdk.network.request.IxmeRioShortformEventTraceRequest
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData

internal suspend fun IxmeRioShortformPreview.reportPreviewShown(
    context: Context,
    firstShort: IxmeRioShortformData?
) {
    shortformHandler?.onEvent(
        context,
        null,
        "PREVIEW_SHOWN",
        IxmeRioShortformMessageShortsInNative(firstShort).toMap()
    )
    IxmeRioEvent.sendShortformEventTrace(
        IxmeRioShortformEventTraceRequest(
            srn = parentSrn ?: firstShort?.srn,
            eventName = "PREVIEW_SHOWN",
            eventType = "VIEW",
            eventCategory = "PREVIEW",
            referrer = referrer
        )
    )
}
