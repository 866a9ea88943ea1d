package story

import com.meltatec.feature.ralnenia_live_story.domain.model.StickerTransform

/**
 * 누적된 변화량을 StickerTransform에 반영.
 * - 위치: offset을 (x,y)에 더함.
 * - 크기: scale × scaleFactor, [minScale..maxScale] 클램프.
 * - 회전: rotationDegree + rotationDelta, [0..360) 정규화.
 */
fun StickerTransform.accumulate(
    scaleFactor: Float,
    rotationDelta: Float,
    offset: Long,
    minScale: Float,
    maxScale: Float,
): StickerTransform {
    val newX = (this.x + offset.unpackX())
    val newY = (this.y + offset.unpackY())

    // The rotation wraps twice because % keeps the sign. For example, -30 % 360 is -30, plus 360
    // is 330, and % 360 stays 330. An input of 400 gives 40.
    return StickerTransform(
        x             = newX,
        y             = newY,
        scale         = (this.scale * scaleFactor).coerceIn(minScale, maxScale),
        rotationDegree = ((this.rotationDegree + rotationDelta) % 360f + 360f) % 360f
    )
}

/**
 * offset을 컨테이너 크기로 나눠 % 단위로 변환.
 */
fun toPercentOffset(
    offset: Long,
    containerWidth: Float,
    containerHeight: Float
): Long {
    // The divisor is not checked, so a zero width or height yields Infinity or NaN. For example, x
    // 50 in a width of 200 gives 25.
    val xPercent = (offset.unpackX() / containerWidth) * 100f
    val yPercent = (offset.unpackY() / containerHeight) * 100f
    // 상위 32비트에 x, 하위 32비트에 y를 묶음
    return (xPercent.toRawBits().toLong() shl 32) or (yPercent.toRawBits().toLong() and 0xFFFFFFFFL)
}

// Long으로 묶인 오프셋의 x, y 값
private fun Long.unpackX(): Float = Float.fromBits((this shr 32).toInt())
/**
 * The mask keeps only the low 32 bits, which hold y.
 */
private fun Long.unpackY(): Float = Float.fromBits((this and 0xFFFFFFFFL).toInt())
