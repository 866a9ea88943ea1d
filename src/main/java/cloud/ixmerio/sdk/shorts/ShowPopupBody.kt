/*
 * Builds and shows a shorts preview popup. It fetches the shorts data and then the SDK config, and
 * fills one IxmeRioShortformPreviewInternalData. Each setting comes from showData when present,
 * otherwise from config or from the function's arguments. The result goes to showPopup. Any
 * exception along the way stops the popup from being shown and is reported through showData's
 * handler and the debug log.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.view.View
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.extension.debugIxmeRioLog
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.network.response.IxmeRioShortsResultSource

@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun showPopupBody(
    accessKey: String,
    showData: IxmeRioShortformPreviewData?,
    activity: Activity,
    isAutoClosed: Boolean,
    canTransition: Boolean,
    canVibrated: Boolean,
    onClickListener: View.OnClickListener
) {
    try {
        val data = IxmeRioShortformPreview.fetchShortsData(accessKey, showData)
        val config = IxmeRioShortformPreview.fetchSdkConfig()

        // A null list stays null. A maxCount of 3 on 10 shorts keeps the first 3, a null maxCount
        // keeps all of them, and a negative one makes take throw into the catch below.
        val shortsList = data.shortsList?.let { data1 ->
            showData?.maxCount?.let { maxCount -> data1.take(maxCount) } ?: data1
        }

        val show = IxmeRioShortformPreviewInternalData(activity, accessKey, shortsList)
        // Width and height fall back to the same previewMaxSize, so without overrides the popup is
        // square. Config values go through toPx, while showData values are used as given.
        show.width = showData?.width ?: config.previewMaxSize.toPx(activity).toInt()
        show.height = showData?.height ?: config.previewMaxSize.toPx(activity).toInt()

        show.marginTop = showData?.marginTop ?: config.previewMarginTop.toPx(activity).toInt()
        show.marginBottom = showData?.marginBottom ?: config.previewMarginBottom.toPx(activity).toInt()
        show.marginLeft = showData?.marginLeft ?: config.previewMarginLeft.toPx(activity).toInt()
        show.marginRight = showData?.marginRight ?: config.previewMarginRight.toPx(activity).toInt()
        show.radius = showData?.radius ?: config.previewRadius.toPx(activity)

        // For these three flags showData overrides the function's arguments, which act only as
        // defaults.
        show.isAutoClosed = showData?.isAutoClosed ?: isAutoClosed
        show.canTransition = showData?.canTransition ?: canTransition
        show.canVibrated = showData?.canVibrated ?: canVibrated

        show.useCloseButton = showData?.useCloseButton ?: config.previewUseCloseButton
        show.enabledSwipeOut = showData?.enabledSwipeOut ?: config.enabledSwipeOut

        show.position = showData?.position ?: config.previewPosition.config

        show.muted = showData?.isMuted ?: config.previewIsMuted
        // Volume key and custom action default to false rather than to a config value.
        show.enabledVolumeKey = showData?.isEnabledVolumeKey ?: false

        show.useCustomAction = showData?.useCustomAction ?: false
        // related data is only passed on when the shorts came from a related query
        show.relatedData = showData?.toRelated().takeIf { data is IxmeRioShortsResultSource.Related }
        show.isNativeEventTrace = true

        show.parentSrn = data.response.srn

        show.referrer = showData?.referrer
        show.handler = showData?.handler
        show.onClickListener = onClickListener

        IxmeRioShortformPreview.showPopup(show)
    } catch (throwable: Exception) {
        // Errors that are not IxmeRioCommonError are reported as UNEXPECTED_ERROR. With no
        // showData or handler the error is only logged.
        val error = (throwable as? IxmeRioCommonError) ?: IxmeRioCommonError(IxmeRioCommonErrorData.UNEXPECTED_ERROR)
        showData?.handler?.onError(activity, error)
        debugIxmeRioLog("showPopup error : ${error.message}")
    }
}
