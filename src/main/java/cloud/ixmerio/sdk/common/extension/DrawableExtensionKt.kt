package cloud.ixmerio.sdk.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.ranges.coerceAtLeast

/**
 * Drawable 확장 함수들
 */

/**
 * Drawable에 그림자 적용
 *
 * 구현 원리:
 * 1. 그림자 색상으로 버튼 모양 복사
 * 2. 캔버스 크기 = 버튼 크기 + offset 방향 여백 + blur 여백
 * 3. 그림자를 offset만큼 이동하여 블러 처리 후 그리기
 * 4. 버튼 배치: (-offset) + blur 여백의 절반
 *
 * @param context Context
 * @param shadowConfig 그림자 설정
 * @param targetWidth 목표 너비
 * @param targetHeight 목표 높이
 */
fun Drawable.applyButtonShadow(
    context: Context,
    shadowConfig: ShadowConfig,
    targetWidth: Int? = null,
    targetHeight: Int? = null
): Drawable {
    // Negative blur is clamped to 0, so the padding never shrinks the canvas and no blur filter is
    // built.
    val blur = shadowConfig.blur.coerceAtLeast(0f)
    val offsetX = shadowConfig.offsetX
    val offsetY = shadowConfig.offsetY

    // A target size is used only when both width and height are given; with just one, the
    // drawable's own size is used.
    val originalBitmap = if (targetWidth != null && targetHeight != null) {
        this.toBitmap(targetWidth, targetHeight)
    } else {
        this.toBitmap()
    } ?: return this

    val buttonW = originalBitmap.width
    val buttonH = originalBitmap.height
    // An empty bitmap cannot hold a shadow, so the drawable is returned unchanged.
    if (buttonW <= 0 || buttonH <= 0) return this

    // 그림자 색상을 적용한 그림자 버튼 생성
    val shadowColorBitmap = createShadowColorBitmap(originalBitmap, shadowConfig.color)

    // offset 방향별 여백과 blur 여백
    val positiveOffsetX = offsetX.coerceAtLeast(0f).toInt()
    val positiveOffsetY = offsetY.coerceAtLeast(0f).toInt()
    val negativeOffsetX = (-offsetX).coerceAtLeast(0f).toInt()
    val negativeOffsetY = (-offsetY).coerceAtLeast(0f).toInt()
    // Blur spreads on every side, so 2 * blur is added and half of it goes on each edge. Example:
    // a 100x40 button with blur 4.5, offsetX -3 and offsetY 5 gives padding 9 and a 112x54 canvas.
    val blurPadding = (2 * blur).toInt()

    // 그림자 비트맵 생성
    val shadowBitmap = createBlurredShadowBitmap(
        shadowColorBitmap = shadowColorBitmap,
        totalWidth = buttonW + positiveOffsetX + negativeOffsetX + blurPadding,
        totalHeight = buttonH + positiveOffsetY + negativeOffsetY + blurPadding,
        blur = blur,
        blurStyle = shadowConfig.blurStyle,
        offsetX = offsetX,
        offsetY = offsetY,
        shadowColor = shadowConfig.color
    )

    // 최종 비트맵 생성 (그림자 + 버튼)
    val finalBitmap = createFinalBitmap(
        shadowBitmap = shadowBitmap,
        buttonBitmap = originalBitmap,
        buttonColor = shadowConfig.buttonColor,
        blur = blur,
        shadowOffsetX = offsetX,
        shadowOffsetY = offsetY
    )

    return createCustomDrawable(context, finalBitmap)
}

/**
 * 그림자 색상 적용된 비트맵 생성 (버튼 모양 유지)
 */
private fun createShadowColorBitmap(originalBitmap: Bitmap, shadowColor: Int): Bitmap {
    val bitmap = Bitmap.createBitmap(
        originalBitmap.width,
        originalBitmap.height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        isAntiAlias = true
        colorFilter = PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN)
    }
    // 버튼 모양 그대로, 색상만 그림자 색으로 변경
    canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
    return bitmap
}

/**
 * 블러가 적용된 그림자 비트맵 생성
 */
private fun createBlurredShadowBitmap(
    shadowColorBitmap: Bitmap,
    totalWidth: Int,
    totalHeight: Int,
    blur: Float,
    blurStyle: BlurMaskFilter.Blur,
    offsetX: Float,
    offsetY: Float,
    shadowColor: Int
): Bitmap {
    // 패딩 계산
    val padding = (blur * 2).toInt()
    val halfPadding = padding / 2

    // 그림자를 그릴 기준 위치 (음수 offset 여백 + blur 여백)
    val shadowLeft = (-offsetX).coerceAtLeast(0f).toInt() + halfPadding
    // This matches the button origin in createFinalBitmap, and the offset is added afterwards.
    // With the example above, shadowLeft is 3 + 4 = 7 and the shadow lands at x 4.
    val shadowTop = halfPadding + (-offsetY).coerceAtLeast(0f).toInt()

    // 1. 알파 채널 비트맵 생성 (그림자용)
    val bitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ALPHA_8)
    val canvas = Canvas(bitmap)
    val paint = Paint().apply {
        isAntiAlias = true
    }

    // blur가 0보다 큰 경우에만 블러 효과 적용
    if (blur > 0f) {
        paint.maskFilter = BlurMaskFilter(blur, blurStyle)
    }

    // 2. 그림자 모양을 알파 채널로 복제
    val shadowShape = Bitmap.createBitmap(
        shadowColorBitmap.width,
        shadowColorBitmap.height,
        Bitmap.Config.ALPHA_8
    )
    val shapeCanvas = Canvas(shadowShape)
    // Drawing into ALPHA_8 keeps only the alpha of the colored shape.
    shapeCanvas.drawBitmap(shadowColorBitmap, 0f, 0f, null)

    // 3. 그림자를 offset만큼 이동하여 블러 처리된 Canvas에 그리기
    val xPos = shadowLeft + offsetX
    val yPos = shadowTop + offsetY

    canvas.drawBitmap(shadowShape, xPos, yPos, paint)

    // 4. 알파 채널 비트맵에 shadowColor 적용
    val colorMappedBitmap = Bitmap.createBitmap(totalWidth, totalHeight, Bitmap.Config.ARGB_8888)
    val colorCanvas = Canvas(colorMappedBitmap)
    val colorPaint = Paint().apply {
        isAntiAlias = true
        colorFilter = PorterDuffColorFilter(shadowColor, PorterDuff.Mode.SRC_IN)
    }
    // SRC_IN keeps the blurred alpha and replaces every pixel's color with shadowColor.
    colorCanvas.drawBitmap(bitmap, 0f, 0f, colorPaint)

    return colorMappedBitmap
}

/**
 * 최종 비트맵 생성 (그림자 + 버튼)
 */
private fun createFinalBitmap(
    shadowBitmap: Bitmap,
    buttonBitmap: Bitmap,
    buttonColor: Int?,
    blur: Float,
    shadowOffsetX: Float,
    shadowOffsetY: Float
): Bitmap {
    val canvasWidth = shadowBitmap.width
    val canvasHeight = shadowBitmap.height

    val result = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)

    // 1. 그림자 그리기
    canvas.drawBitmap(shadowBitmap, 0f, 0f, null)

    // 2. 버튼 위치 계산 (음수 offset 여백 + blur 여백의 절반)
    val halfPadding = ((blur * 2).toInt() / 2).toFloat()

    val buttonX = (-shadowOffsetX).coerceAtLeast(0f) + halfPadding
    val buttonY = (-shadowOffsetY).coerceAtLeast(0f) + halfPadding

    // 3. 버튼 그리기
    val buttonToDraw = if (buttonColor != null) {
        val tintedButton = Bitmap.createBitmap(
            buttonBitmap.width,
            buttonBitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val btnCanvas = Canvas(tintedButton)
        val btnPaint = Paint().apply {
            isAntiAlias = true
            colorFilter = PorterDuffColorFilter(buttonColor, PorterDuff.Mode.SRC_IN)
        }
        btnCanvas.drawBitmap(buttonBitmap, 0f, 0f, btnPaint)
        tintedButton
    } else {
        buttonBitmap
    }

    canvas.drawBitmap(buttonToDraw, buttonX, buttonY, null)

    return result
}

/**
 * 커스텀 Drawable 생성 - 비트맵 크기를 유지
 */
private fun createCustomDrawable(context: Context, bitmap: Bitmap): Drawable {
    return object : BitmapDrawable(context.resources, bitmap) {
        /**
         * The intrinsic size is pinned to the bitmap's pixel size, so layouts get the whole shadow
         * canvas.
         */
        override fun getIntrinsicWidth(): Int = bitmap.width
        override fun getIntrinsicHeight(): Int = bitmap.height
    }.apply {
        // targetDensity 설정으로 intrinsic 크기를 픽셀 단위로 유지
        setTargetDensity(context.resources.displayMetrics.densityDpi)
    }
}

/**
 * Drawable을 Bitmap으로 변환
 *
 * @param targetWidth 목표 너비 (지정하면 해당 크기로 렌더링)
 * @param targetHeight 목표 높이 (지정하면 해당 크기로 렌더링)
 */
internal fun Drawable.toBitmap(targetWidth: Int? = null, targetHeight: Int? = null): Bitmap? {
    // The drawable's own bitmap is returned, not a copy, and its tint and color filter are not
    // baked in. Sizes are honored only when both are given.
    if (this is BitmapDrawable && bitmap != null) {
        val existingBitmap = bitmap
        // targetWidth/Height가 지정되었으면 해당 크기로 재생성
        if (targetWidth != null && targetHeight != null) {
            if (existingBitmap.width != targetWidth || existingBitmap.height != targetHeight) {
                // 크기가 다르면 새 크기로 렌더링
                return toBitmapAtSize(targetWidth, targetHeight)
            }
        }
        return existingBitmap
    }

    // mutate keeps the cleared filter and tint from reaching drawables that share this one's
    // state, so the shape is captured without tint.
    val drawable = mutate()
    drawable.clearColorFilter()
    drawable.setTintList(null)

    // targetWidth/Height가 지정되었으면 그것을 사용, 아니면 intrinsicWidth/Height 사용
    val intrinsicWidth = targetWidth ?: drawable.intrinsicWidth
    val intrinsicHeight = targetHeight ?: drawable.intrinsicHeight

    // Drawables without an intrinsic size, reported as -1 or 0, fall back to 24 px.
    val width = if (intrinsicWidth > 0) intrinsicWidth else 24
    val height = if (intrinsicHeight > 0) intrinsicHeight else 24

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)

    return bitmap
}

/**
 * 지정된 크기로 Drawable을 비트맵으로 변환
 */
private fun Drawable.toBitmapAtSize(width: Int, height: Int): Bitmap {
    val drawable = mutate()
    drawable.clearColorFilter()
    drawable.setTintList(null)

    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.setBounds(0, 0, width, height)
    drawable.draw(canvas)

    return bitmap
}
