/*
 * Holds SDK settings that Gson fills from JSON keys given by @SerializedName, with @Keep retaining
 * the class through code shrinking. Each tunable value sits in a private nullable field, and a
 * public getter substitutes a fixed default when the key is absent or null. Because the fields are
 * private, outside code reads only the getters and never sees null for these settings. The three
 * URL properties are the exception: they stay nullable and have no default.
 */
package cloud.ixmerio.sdk.network.response

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IxmeRioShortformSDKConfig (
    val detailUrl: String?,
    val ugcUrl: String?,
    val youtubeUrl: String?,
    @SerializedName("detailApiInitializeCount")
    private val _detailApiInitializeCount : Int?,
    @SerializedName("detailApiPaginationCount")
    private val _detailApiPaginationCount : Int?,
    @SerializedName("listApiInitializeCount")
    private val _listApiInitializeCount: Int?,
    @SerializedName("listApiPaginationCount")
    private val _listApiPaginationCount : Int?,
    @SerializedName("previewMargin")
    private val _previewMargin : IxmeRioShortformPreviewSizeConfig?,
    @SerializedName("previewMaxSize")
    private val _previewMaxSize : Int?,
    @SerializedName("previewRadius")
    private val _previewRadius : Int?,
    @SerializedName("previewPosition")
    private val _previewPosition : IxmeRioShortformPreviewPositionConfig?,
    @SerializedName("enabledSwipeOut")
    private val _enabledSwipeOut : Boolean?,
    @SerializedName("previewUseCloseButton")
    private val _previewUseCloseButton : Boolean?,
    @SerializedName("previewDetailCollectionListAll")
    private val _previewDetailCollectionListAll : Boolean?,
    @SerializedName("mixWithOthers")
    private val _mixWithOthers : Boolean?,
    @SerializedName("isCached")
    private val _isCached : Boolean?,
    @SerializedName("previewIsMuted")
    private val _previewIsMuted : Boolean?,
)
{
    /**
     * The Elvis operator covers the whole chain, so a missing margin object gives 16 on every
     * side.
     */
    val previewMarginTop get() = _previewMargin?.top ?: 16
    val previewMarginBottom get() = _previewMargin?.bottom ?: 16
    val previewMarginLeft get() = _previewMargin?.left ?: 16
    val previewMarginRight get() = _previewMargin?.right ?: 16
    /**
     * The list loads 10 items at first and 10 per page; the detail view loads 3 at first, then 10
     * per page.
     */
    val listApiInitializeCount get() = _listApiInitializeCount ?: 10
    val listApiPaginationCount get() = _listApiPaginationCount ?: 10
    val detailApiInitializeCount get() = _detailApiInitializeCount ?: 3
    val detailApiPaginationCount get() = _detailApiPaginationCount ?: 10
    /**
     * The preview defaults to a max size of 180 and a radius of 10.
     */
    val previewMaxSize get() = _previewMaxSize ?: 180
    val previewRadius get() = _previewRadius ?: 10
    /**
     * Boolean flags default to true when absent, except previewDetailCollectionListAll, which
     * defaults to false.
     */
    val previewIsMuted get() = _previewIsMuted ?: true
    val previewPosition get() = _previewPosition ?: IxmeRioShortformPreviewPositionConfig.BOTTOM_RIGHT
    val enabledSwipeOut get() = _enabledSwipeOut ?: true
    val previewDetailCollectionListAll get() = _previewDetailCollectionListAll ?: false
    val isCached get() = _isCached ?: true
    val mixWithOthers get() = _mixWithOthers ?: true
    val previewUseCloseButton get() = _previewUseCloseButton ?: true
}
