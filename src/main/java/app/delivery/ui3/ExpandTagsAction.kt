/*
 * Click action for the related-tags button: it flips the expanded flag from the current expanded
 * state, then picks the visible tags from the expanded state as read after that write.
 */
package app.delivery.ui3

import app.coupon.state2.TagList

internal class ExpandTagsAction(private val receiver: TagList) : () -> Unit {
    override fun invoke() {
        val tags = receiver.allTags
        val expandedFlag = receiver.expandedFlag
        val expandedState = receiver.expandedState
        expandedFlag.value = !expandedState.value

        // Only the first 10 tags are shown while collapsed
        receiver.visibleTags.value = when (expandedState.value) {
            true -> tags
            else -> tags.take(10)
        }
    }
}
