package cloud.ixmerio.sdk

import android.graphics.BlurMaskFilter

import cloud.ixmerio.sdk.common.IxmeRioPreviewCloseButtonPositionConfig
import cloud.ixmerio.sdk.common.extension.toColorIntOrNull
import cloud.ixmerio.sdk.extension.getFloatOrDefault
import cloud.ixmerio.sdk.extension.getNullableFloat
import cloud.ixmerio.sdk.extension.getNullableString

import com.google.gson.JsonParser

fun IxmeRioPreviewData.applyCloseButtonConfigFromJson(json: String?) {
    // A null json leaves the existing closeButtonConfig untouched.
    json?.let { jsonString ->
        runCatching {
            // A non-object or malformed json fails here, and the previous config is kept.
            val jsonObject = JsonParser.parseString(jsonString).asJsonObject

            val position = jsonObject.get("position")
                ?.takeIf { !it.isJsonNull }
                ?.let {
                    runCatching {
                        // A string must match a constant name exactly. A number is an ordinal: 0
                        // is the first constant, and out-of-range values give null.
                        if (it.isJsonPrimitive && it.asJsonPrimitive.isString) {
                            IxmeRioPreviewCloseButtonPositionConfig.valueOf(it.asString)
                        } else if (it.isJsonPrimitive && it.asJsonPrimitive.isNumber) {
                            IxmeRioPreviewCloseButtonPositionConfig.values().getOrNull(it.asInt)
                        } else null
                    }.getOrNull()
                } ?: IxmeRioPreviewCloseButtonPositionConfig.TOP_RIGHT

            val width = jsonObject.getNullableFloat("width")
            val height = jsonObject.getNullableFloat("height")
            // Missing offsets default to 0, while a missing width or height stays null.
            val offsetX = jsonObject.getFloatOrDefault("offsetX", 0f)
            val offsetY = jsonObject.getFloatOrDefault("offsetY", 0f)
            // A missing or unparseable color gives null.
            val color = jsonObject.getNullableString("color")?.toColorIntOrNull()
            val shadowOffsetX = jsonObject.getFloatOrDefault("shadowOffsetX", 0f)
            val shadowOffsetY = jsonObject.getFloatOrDefault("shadowOffsetY", 0f)
            val shadowBlur = jsonObject.getFloatOrDefault("shadowBlur", 0f)

            // Uses the same name/ordinal rules as position, but there is no fallback: 0 gives
            // NORMAL, and unrecognized values give null.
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

            // Assigned only after every field parses, so a failure never leaves a half-built
            // config.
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
