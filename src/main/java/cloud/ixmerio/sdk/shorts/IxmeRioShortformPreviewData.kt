package cloud.ixmerio.sdk.shorts

import android.view.View
import androidx.annotation.Keep
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.network.request.IxmeRioShortformRelatedRequest
import cloud.ixmerio.sdk.network.request.IxmeRioShortformTagSearchOperator

/**
 * What the host asks a shortform preview popup to show ([IxmeRioShortform.showPreview]): the
 * shortforms related to a page or one shortform by id, and how the popup looks and behaves. A
 * null value falls back to the SDK's config or default.
 */
@Keep
data class IxmeRioShortformPreviewData(
    @JvmField var shortsId: String? = null,
    @JvmField var referrer: String? = null,
    @JvmField var tags: List<String>? = null,
    @JvmField var tagSearchOperator: IxmeRioShortformTagSearchOperator? = null,
    @JvmField var brands: List<String>? = null,
    @JvmField var skus: List<String>? = null,
    @JvmField var shuffle: Boolean? = null,
    @JvmField var maxCount: Int? = null,
    @JvmField var width: Int? = null,
    @JvmField var height: Int? = null,
    @JvmField var marginTop: Int? = null,
    @JvmField var marginBottom: Int? = null,
    @JvmField var marginLeft: Int? = null,
    @JvmField var marginRight: Int? = null,
    @JvmField var radius: Float? = null,
    @JvmField var position: IxmeRioPreviewPositionConfig? = null,
    @JvmField var isAutoClosed: Boolean? = null,
    @JvmField var canTransition: Boolean? = null,
    @JvmField var canVibrated: Boolean? = null,
    @JvmField var useCloseButton: Boolean? = null,
    @JvmField var enabledSwipeOut: Boolean? = null,
    @JvmField var isMuted: Boolean? = null,
    @JvmField var isEnabledVolumeKey: Boolean? = null,
    @JvmField var useCustomAction: Boolean? = null,
) {
    /** The host's handler for the popup's events and errors. */
    @JvmField
    var handler: IxmeRioShortformHandler? = null

    /** Called when the popup is tapped, before the detail screen opens. */
    @JvmField
    var onClickListener: View.OnClickListener? = null

    /** The related-shortforms request this preview asks the server. */
    internal fun toRequest(): IxmeRioShortformRelatedRequest = IxmeRioShortformRelatedRequest(
        shortsId = shortsId,
        referrer = referrer,
        tags = tags,
        tagSearchOperator = tagSearchOperator,
        brands = brands,
        skus = skus,
        shuffle = shuffle,
    )

    /** The related query the detail screen opened from this preview keeps loading with. */
    internal fun toRelated(): IxmeRioShortformRelatedData = IxmeRioShortformRelatedData(
        referrer = referrer,
        tags = tags,
        tagSearchOperator = tagSearchOperator,
        brands = brands,
        skus = skus,
        shuffle = shuffle,
        isMuted = isMuted,
    ).also { it.handler = handler }
}
