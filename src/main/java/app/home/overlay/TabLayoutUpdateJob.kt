/*
 * Stores the bounds findTabIndicatorBounds derives from scroll fraction, offset, position and tab
 * indices, and a null result keeps the previous bounds.
 */
package app.home.overlay

import androidx.compose.runtime.MutableState

internal fun TabLayoutUpdateJob(
    tabPosition: Int,
    scrollFraction: Float,
    scrollOffset: Float,
    tabIndexesState: MutableState<List<Int>>,
    selectedTabState: MutableState<HomeTabIndicatorBounds>
) {
    val tabIndexes = tabIndexesState.value
    findTabIndicatorBounds(
        scrollFraction, scrollOffset, tabPosition, tabIndexes
    )?.let { selectedTabState.value = it }
}
