package cloud.ixmerio.sdk.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import cloud.ixmerio.sdk.IxmeRio
import cloud.ixmerio.sdk.common.IxmeRioCommon
import cloud.ixmerio.sdk.common.extension.toPx
import kotlin.math.roundToInt

private const val PREVIEW_BASE_SIZE_DP = 180

// The bounds of the last calculation and the size it gave. Callers write that size back into the
// preview options, so options still holding it keep those bounds instead of shrinking to it.
private var lastPreviewBounds: Pair<Int, Int>? = null
private var lastPreviewSize: Pair<Int, Int>? = null

/**
 * Landscape ratios keep the maximum width, others keep the maximum height. For example, 16:9 with
 * width 180 gives 180x101. A non-positive part gives the 180 dp square default.
 */
internal fun calculatePreviewDimensions(
    numerator: Int,
    denominator: Int,
    context: Context
): Pair<Int, Int> {
    val defaultSize = PREVIEW_BASE_SIZE_DP.toPx(context).toInt()
    if (numerator <= 0 || denominator <= 0) return defaultSize to defaultSize

    val previewSize = IxmeRio.previewOptions
    val currentSize = (previewSize?.width ?: defaultSize) to (previewSize?.height ?: defaultSize)
    val (maxWidth, maxHeight) = lastPreviewBounds?.takeIf { currentSize == lastPreviewSize } ?: currentSize

    val size = if (numerator > denominator) {
        maxWidth to (maxWidth.toFloat() * denominator / numerator).roundToInt()
    } else {
        (maxHeight.toFloat() * numerator / denominator).roundToInt() to maxHeight
    }
    lastPreviewBounds = maxWidth to maxHeight
    lastPreviewSize = size
    return size
}

internal fun calculateVideoHeight(
    numerator: Int?,
    denominator: Int?,
    viewWidth: Int,
    maxHeight: Int
): Int {
    // Integer division truncates: 16:9 at width 1080 gives 9*1080/16 = 607. The result is capped
    // at maxHeight.
    return if (numerator != null && denominator != null && numerator > 0 && denominator > 0) {
        ((denominator * viewWidth) / numerator).coerceAtMost(maxHeight)
    } else {
        maxHeight
    }
}

internal fun View.getBitmapFromView(): Bitmap? {
    // An unmeasured view yields null.
    if (measuredWidth <= 0 || measuredHeight <= 0) return null

    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    draw(canvas)
    return bitmap
}

/**
 * Expects "X:Y" with positive integers. Anything else, or missing options or context, leaves the
 * options unchanged. The bounds come from the preview size that was set, not from an earlier result.
 */
internal fun updatePreviewDimensionsFromRatio(ratio: String) {
    val ratioParts = ratio.split(":")
    if (ratioParts.size != 2) return

    val ratioX = ratioParts[0].toIntOrNull() ?: return
    val ratioY = ratioParts[1].toIntOrNull() ?: return
    if (ratioX <= 0 || ratioY <= 0) return

    val previewSize = IxmeRio.previewOptions ?: return
    val context = IxmeRioCommon.atomicContext.get() ?: return
    val (width, height) = calculatePreviewDimensions(ratioX, ratioY, context)
    previewSize.width = width
    previewSize.height = height
    IxmeRio.previewOptions = previewSize
}
