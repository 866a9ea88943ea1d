/*
 * Holds everything one shortform preview popup needs once it is resolved: the activity, the access
 * key and the fetched shortforms, plus the popup's size, margins, corner radius, place, sound and
 * behaviour flags. Each field starts from the loaded SDK config, or from the config's defaults
 * when none is loaded, and config sizes go through toPx on the activity. The secondary constructor
 * then lays the host's IxmeRioShortformPreviewData over those starting values, so a value the host
 * sets wins and a null one keeps the config's.
 */
package cloud.ixmerio.sdk.shorts

import android.app.Activity
import android.view.View
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.toPx
import cloud.ixmerio.sdk.network.IxmeRioNetwork
import cloud.ixmerio.sdk.network.response.IxmeRioShortformData
import cloud.ixmerio.sdk.network.response.IxmeRioShortformSDKConfig
import cloud.ixmerio.sdk.network.response.IxmeRioShortsResultSource

/**
 * One shortform preview popup as the SDK shows it ([IxmeRioShortformPreview.showPopup]): the
 * activity, the fetched shortforms, and the popup's size, place and behaviour once the host's
 * values and the SDK config are resolved.
 */
internal class IxmeRioShortformPreviewInternalData(
    val currentActivity: Activity,
    val accessKey: String,
    val shortsList: List<IxmeRioShortformData>?,
) {
    /** The SDK config already loaded, or the config's defaults; it sizes the popup unless the caller sets otherwise. */
    private val config: IxmeRioShortformSDKConfig = IxmeRioNetwork.shortsConfig?.sdk ?: IxmeRioShortformSDKConfig(
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null
    )

    /**
     * Width and height both start from previewMaxSize, so the popup is square unless the host sets
     * one of them.
     */
    var width: Int = config.previewMaxSize.toPx(currentActivity).toInt()
    var height: Int = config.previewMaxSize.toPx(currentActivity).toInt()
    var marginTop: Int = config.previewMarginTop.toPx(currentActivity).toInt()
    var marginBottom: Int = config.previewMarginBottom.toPx(currentActivity).toInt()
    var marginLeft: Int = config.previewMarginLeft.toPx(currentActivity).toInt()
    var marginRight: Int = config.previewMarginRight.toPx(currentActivity).toInt()
    var radius: Float = config.previewRadius.toPx(currentActivity)
    /**
     * These three start true here; the secondary constructor replaces them with the host's value
     * or its own arguments.
     */
    var isAutoClosed: Boolean = true
    var canTransition: Boolean = true
    var canVibrated: Boolean = true
    var useCloseButton: Boolean = config.previewUseCloseButton
    var enabledSwipeOut: Boolean = config.enabledSwipeOut
    var position: IxmeRioPreviewPositionConfig = config.previewPosition.config
    var muted: Boolean = config.previewIsMuted
    var enabledVolumeKey: Boolean = false
    var useCustomAction: Boolean = false
    var relatedData: IxmeRioShortformRelatedData? = null
    var isNativeEventTrace: Boolean = false
    var parentSrn: String? = null
    var referrer: String? = null
    var handler: IxmeRioShortformHandler? = null
    var onClickListener: View.OnClickListener? = null

    val activity: Activity get() = currentActivity
    val data: List<IxmeRioShortformData>? get() = shortsList
    val isMuted: Boolean get() = muted
    val isEnabledVolumeKey: Boolean get() = enabledVolumeKey

    /**
     * The popup for [result], fetched for the host's [showData]: a value set in [showData] wins
     * over the SDK config's, cut to its maxCount.
     */
    constructor(
        activity: Activity,
        showData: IxmeRioShortformPreviewData?,
        result: IxmeRioShortsResultSource,
        isAutoClosed: Boolean,
        canTransition: Boolean,
        canVibrated: Boolean,
        onClickListener: View.OnClickListener?,
    ) : this(activity, IxmeRioCommon.getAccessKey().orEmpty(), result.shortsList?.let { list ->
        showData?.maxCount?.let { list.take(it) } ?: list
    }) {
        // The list passed to the primary constructor was already cut by maxCount: 10 fetched
        // shortforms with maxCount 3 keep the first 3, and with maxCount 20 keep all 10. A null
        // list stays null. Host sizes and margins below are taken as given, without the toPx
        // conversion the config values get.
        showData?.width?.let { width = it }
        showData?.height?.let { height = it }
        showData?.marginTop?.let { marginTop = it }
        showData?.marginBottom?.let { marginBottom = it }
        showData?.marginLeft?.let { marginLeft = it }
        showData?.marginRight?.let { marginRight = it }
        showData?.radius?.let { radius = it }
        // For these three flags the caller's arguments, not the config, are the fallback when the
        // host leaves them null.
        this.isAutoClosed = showData?.isAutoClosed ?: isAutoClosed
        this.canTransition = showData?.canTransition ?: canTransition
        this.canVibrated = showData?.canVibrated ?: canVibrated
        showData?.useCloseButton?.let { useCloseButton = it }
        showData?.enabledSwipeOut?.let { enabledSwipeOut = it }
        showData?.position?.let { position = it }
        showData?.isMuted?.let { muted = it }
        // A null here turns the volume key and custom action off, whatever the config holds.
        enabledVolumeKey = showData?.isEnabledVolumeKey ?: false
        useCustomAction = showData?.useCustomAction ?: false
        // The related query is kept only when the shortforms came from a related lookup, so the
        // detail screen opened from the popup can keep loading with it. For any other result it
        // stays null, even if the host set filters.
        relatedData = showData?.toRelated().takeIf { result is IxmeRioShortsResultSource.Related }
        // Only popups built through this constructor set isNativeEventTrace; the primary
        // constructor leaves it false.
        isNativeEventTrace = true
        parentSrn = result.response.srn
        referrer = showData?.referrer
        handler = showData?.handler
        this.onClickListener = onClickListener
    }
}
