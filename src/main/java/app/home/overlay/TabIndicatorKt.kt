/*
 * Turns measured tab widths into an indicator position and into a scroll offset that centers the
 * selected tab. calculateScrollOffset relies on findTabIndicatorBounds, and both return null while
 * any width they need is not yet positive.
 */
package app.home.overlay

import kotlin.math.roundToInt

/**
 * 선택된 탭 위치로 탭 스크롤을 맞추기 위한 오프셋(px)을 계산하는 헬퍼
 */
fun calculateScrollOffset(
    tabContentWidthsPx: List<Int>,
    selectedIndex: Int,
    startPaddingPx: Float,
    dividerThicknessPx: Float,
    totalTabRowWidth: Int,
    tabContentTotalWidth: Int
): Int? {
    if (totalTabRowWidth <= 0) return null

    val bounds =
        findTabIndicatorBounds(startPaddingPx, dividerThicknessPx, selectedIndex, tabContentWidthsPx)
            ?: return null

    // Example: padding 16, divider 1, widths [100, 80, 120] and index 2 give left 201, width 120
    // and center 261. A 300px row then gives a target of 111, which is clamped to
    // 0..tabContentTotalWidth.
    val selectedTabCenter = bounds.leftPx + (bounds.widthPx / 2f)
    val targetStart = selectedTabCenter - (totalTabRowWidth / 2f)
    val tabContentOverflow = tabContentTotalWidth
    return targetStart
        .roundToInt()
        .coerceIn(
            minimumValue = 0,
            maximumValue = tabContentOverflow.coerceAtLeast(0),
        )
}

/**
 * 특정 탭 인덱스에 해당하는 언더라인(하단 인디케이터)의 시작 위치(left)와 너비(width)를 계산하는 헬퍼
 */
fun findTabIndicatorBounds(
    startPaddingPx: Float,
    tabDividerThicknessPx: Float,
    index: Int,
    tabContentWidthsPx: List<Int>
): HomeTabIndicatorBounds? {
    val width = tabContentWidthsPx.getOrNull(index)?.takeIf { it > 0 } ?: return null
    // An unmeasured earlier tab would throw off the left edge, so that case also yields null.
    if (tabContentWidthsPx.take(index).any { it <= 0 }) return null
    val left = startPaddingPx + tabDividerThicknessPx +
        tabContentWidthsPx.take(index).fold(0f) { sum, tabWidth -> sum + tabWidth + tabDividerThicknessPx * 2f }
    return HomeTabIndicatorBounds(leftPx = left, widthPx = width.toFloat())
}
