/*
 * Holds a preview's settings, listeners and close-button styling, and parses JSON into that
 * styling. Size, margin and radius getters turn unset values into defaults scaled by toPx with
 * IxmeRioCommon.atomicContext, and fall back when no context is held. The campaign key is
 * validated at construction and on every read and write of campaignKey, with empty keys reported
 * through IxmeRio.onError instead of thrown. applyCloseButtonConfigFromJson swaps in a complete
 * new CloseButtonConfig.
 */
package cloud.ixmerio.sdk

import android.graphics.BlurMaskFilter
import cloud.ixmerio.sdk.common.IxmeRioPreviewCloseButtonPositionConfig
import cloud.ixmerio.sdk.common.extension.toColorIntOrNull
import cloud.ixmerio.sdk.extension.getFloatOrDefault
import cloud.ixmerio.sdk.extension.getNullableFloat
import cloud.ixmerio.sdk.extension.getNullableString
import com.google.gson.JsonParser
import android.app.Activity
import android.view.View
import androidx.annotation.Keep
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.IxmeRioCommonError
import cloud.ixmerio.sdk.common.IxmeRioCommonErrorData
import cloud.ixmerio.sdk.common.IxmeRioPreviewPositionConfig
import cloud.ixmerio.sdk.common.extension.toPx

/**
 * Null input does nothing. Any exception while parsing or building, such as a string that is not a
 * JSON object, is caught and printed, and the existing closeButtonConfig is kept.
 */
fun IxmeRioPreviewData.applyCloseButtonConfigFromJson(json: String?) {
    json?.let { jsonString ->
        runCatching {
            val jsonObject = JsonParser.parseString(jsonString).asJsonObject

            // Accepts an enum name or an ordinal, e.g. "TOP_RIGHT" through valueOf or 2 through
            // values()[2]. An unknown name throws inside the inner runCatching, and an
            // out-of-range ordinal or a non-primitive gives null. All of these, like a missing or
            // JSON-null key, end at TOP_RIGHT.
            val position = jsonObject.get("position")
                ?.takeIf { !it.isJsonNull }
                ?.let {
                    runCatching {
                        if (it.isJsonPrimitive && it.asJsonPrimitive.isString) {
                            IxmeRioPreviewCloseButtonPositionConfig.valueOf(it.asString)
                        } else if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) {
                            IxmeRioPreviewCloseButtonPositionConfig.values().getOrNull(it.asInt)
                        } else null
                    }.getOrNull()
                } ?: IxmeRioPreviewCloseButtonPositionConfig.TOP_RIGHT

            // Width and height stay null when absent, while the offsets and shadow values below
            // default to 0f.
            val width = jsonObject.getNullableFloat("width")
            val height = jsonObject.getNullableFloat("height")
            val offsetX = jsonObject.getFloatOrDefault("offsetX", 0f)
            val offsetY = jsonObject.getFloatOrDefault("offsetY", 0f)
            val color = jsonObject.getNullableString("color")?.toColorIntOrNull()
            val shadowOffsetX = jsonObject.getFloatOrDefault("shadowOffsetX", 0f)
            val shadowOffsetY = jsonObject.getFloatOrDefault("shadowOffsetY", 0f)
            val shadowBlur = jsonObject.getFloatOrDefault("shadowBlur", 0f)

            // Same name-or-ordinal rule as position, e.g. 0 gives NORMAL. There is no fallback
            // here, so a missing or unparseable value leaves the style null.
            val shadowBlurStyle = jsonObject.get("shadowBlurStyle")
                ?.takeIf { !it.isJsonNull }
                ?.let {
                    runCatching {
                        if (it.isJsonPrimitive && it.asJsonPrimitive.isString) {
                            BlurMaskFilter.Blur.valueOf(it.asString)
                        } else if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) {
                            BlurMaskFilter.Blur.values().getOrNull(it.asInt)
                        } else null
                    }.getOrNull()
                }

            val shadowColor = jsonObject.getNullableString("shadowColor")?.toColorIntOrNull()
            val imageStr = jsonObject.getNullableString("imageStr")

            // Every field is set, so keys absent from this JSON reset to their defaults instead of
            // keeping values from an earlier config.
            closeButtonConfig = IxmeRioPreviewData.CloseButtonConfig(
                position = position,
                width = width,
                height = height,
                offsetX = offsetX,
                offsetY = offsetY,
                color = color,
                shadowOffsetX = shadowOffsetX,
                shadowOffsetY = shadowOffsetY,
                shadowBlur = shadowBlur,
                shadowBlurStyle = shadowBlurStyle,
                shadowColor = shadowColor,
                imageStr = imageStr,
            )
        }.onFailure { it.printStackTrace() }
    }
}

/**
 * Only the three primary-constructor properties take part in the generated equals, hashCode,
 * toString and copy. Every setting declared in the body is ignored by them and is not carried over
 * by copy.
 */
@Keep
data class IxmeRioPreviewData(
    @Deprecated("To be deleted.") val activity: Activity?,
    @Deprecated("To be deleted.") private val accessKey: String,
    @Deprecated("To be deleted.") val deprecatedCampaignKey: String
) {

    @Keep
    data class CloseButtonConfig(
        @JvmField val position: IxmeRioPreviewCloseButtonPositionConfig? = null,
        @JvmField val width: Float? = null,
        @JvmField val height: Float? = null,
        @JvmField val offsetX: Float? = null,
        @JvmField val offsetY: Float? = null,
        @JvmField val color: Int? = null,
        @JvmField val shadowOffsetX: Float? = null,
        @JvmField val shadowOffsetY: Float? = null,
        @JvmField val shadowBlur: Float? = null,
        @JvmField val shadowBlurStyle: BlurMaskFilter.Blur? = null,
        @JvmField val shadowColor: Int? = null,
        @JvmField val imageStr: String? = null
    )

    /**
     * Runs before the properties declared below are initialized. That works because validation
     * reads only its argument and IxmeRioCommon, and an empty key is reported, not rejected.
     */
    init {
        validateCampaignKey(deprecatedCampaignKey)
    }

    @JvmField
    var backgroundColor: Int? = null

    @JvmField
    var closeButtonConfig: CloseButtonConfig? = null

    @JvmField
    var handler: IxmeRioHandler? = null

    /**
     * Zero means unset and reads as 180 scaled by toPx. With no context the getter returns 0, even
     * when an explicit height was stored.
     */
    var height: Int = 0
        get() {
            val context = IxmeRioCommon.atomicContext.get() ?: return 0
            return if (field == 0) 180.toPx(context).toInt() else field
        }

    @JvmField
    var isEnabledVolumeKey: Boolean = false

    @JvmField
    var onBrandListener: IxmeRioPreview.OnBrandListener? = null

    @JvmField
    var onCampaignListener: IxmeRioPreview.OnCampaignListener? = null

    @JvmField
    var onClickListener: View.OnClickListener? = null

    @JvmField
    var onCloseButtonClickListener: IxmeRioPreview.OnCloseButtonClickListener? = null

    @JvmField
    var onCloseListener: IxmeRioPreview.OnCloseListener? = null

    @JvmField
    var onInitializeListener: IxmeRioPreview.OnInitializeListener? = null

    @JvmField
    var onPlaybackEventListener: IxmeRioPreview.OnPlaybackEventListener? = null

    @JvmField
    var onRenderedFirstFrameListener: IxmeRioPreview.OnRenderedFirstFrameListener? = null

    @JvmField
    var referrer: String? = null

    @JvmField
    var useCloseButton: Boolean = false

    @JvmField
    var useCustomAction: Boolean = false

    /**
     * Requires IxmeRioCommon.accessKey to be set; a null key throws NullPointerException.
     */
    constructor(activity: Activity?, campaignKey: String) : this(activity, IxmeRioCommon.accessKey!!, campaignKey)

    /**
     * Unlike the Activity constructor, a missing access key becomes an empty string here instead
     * of throwing.
     */
    constructor(campaignKey: String) : this(null, IxmeRioCommon.accessKey ?: "", campaignKey)


    /**
     * Worked example: if 180.toPx gives 540, the default is round(540 × 9 / 16) = round(303.75) =
     * 304. Like height, it reads 0 without a context.
     */
    var width: Int = 0
        get() {
            val context = IxmeRioCommon.atomicContext.get() ?: return 0
            // Default width keeps a 9:16 ratio to the default height
            return if (field == 0) Math.round(180.toPx(context) * 9.0 / 16.0).toInt() else field
        }
    /**
     * Starts as deprecatedCampaignKey. Setting validates before storing but still stores an empty
     * key, and every read validates again, so an empty key is reported on each access.
     */
    var campaignKey: String = deprecatedCampaignKey
        set(value) {
            validateCampaignKey(value)
            field = value
        }
        get() {
            validateCampaignKey(field)
            return field
        }


    /**
     * An empty key is reported through IxmeRio.onError rather than thrown, and nothing is
     * reported while no context is available.
     */
    private fun validateCampaignKey(key: String) {
        if (key.isEmpty()) {
            val context = IxmeRioCommon.atomicContext.get()
            if (context == null) return
            IxmeRio.onError(context, IxmeRioCommonError(IxmeRioCommonErrorData.NOT_INITIALIZED_CAMPAIGN_KEY))
        }
    }


    /**
     * Negative means unset, so the -1 default reads as 16 scaled by toPx, while an explicit 0 is
     * kept. The other three margins follow this rule, and all read 0 without a context.
     */
    var marginTop: Int = -1
        get() {
            val context = IxmeRioCommon.atomicContext.get() ?: return 0
            return if (field < 0) 16.toPx(context).toInt() else field
        }

    var marginBottom: Int = -1
        get() {
            val context = IxmeRioCommon.atomicContext.get() ?: return 0
            return if (field < 0) 16.toPx(context).toInt() else field
        }

    var marginLeft: Int = -1
        get() {
            val context = IxmeRioCommon.atomicContext.get() ?: return 0
            return if (field < 0) 16.toPx(context).toInt() else field
        }

    var marginRight: Int = -1
        get() {
            val context = IxmeRioCommon.atomicContext.get() ?: return 0
            return if (field < 0) 16.toPx(context).toInt() else field
        }

    @JvmField
    var canTransition: Boolean = true

    @JvmField
    var canVibrated: Boolean = true

    @JvmField
    var position: IxmeRioPreviewPositionConfig = IxmeRioPreviewPositionConfig.BOTTOM_RIGHT


    /**
     * Unlike the other sizes, the computed default is written back into the field, so later reads
     * return it even without a context. Until then, with no context the getter returns the stored
     * negative value, not 0.
     */
    var radius: Float = -1f
        get() {
            if (field < 0f) {
                val context = IxmeRioCommon.atomicContext.get() ?: return field
                field = 10.toPx(context)
            }
            return field
        }
    @JvmField
    var enabledSwipeOut: Boolean = true

    @JvmField
    var isMuted: Boolean = true

    @JvmField
    var resolutionType: IxmeRioPreviewResolutionType = IxmeRioPreviewResolutionType.PREVIEW

    @JvmField
    var isPostCampaignImageVisible: Boolean  = true
}
