/*
 * Keeps the first ten tags visible and flags whether more exist. For example, 12 tags give
 * hasMoreTags true with 10 visible.
 */
package app.coupon.state2

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import screen.ScreenContext

class TagList(
    val allTags: List<String>,
    val screenContext: ScreenContext
) {
    /**
     * True only when the list has more than 10 tags.
     */
    val hasMoreTagsState = MutableStateFlow(allTags.size > 10).asStateFlow()

    val expandedFlag = MutableStateFlow(false)

    val expandedState = expandedFlag.asStateFlow()

    val visibleTags = MutableStateFlow(allTags.take(10))

    val visibleTagsState = visibleTags.asStateFlow()

}
