/*
 * Applies a stream of like toggles to the view model's like count, one step per emitted value.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.goods

import kotlinx.coroutines.flow.FlowCollector

internal class LikeCountCollector(private val model: GoodsDetailViewModel) :
    FlowCollector<Boolean> {

    // Increments on true, decrements on false without going below zero.
    suspend fun updateCount(liked: Boolean) {
        // For example, a count of 0 with false stays 0, and a count of 3 with true becomes 4.
        model.likeCount.value =
            if (liked) {
                model.likeCount.value + 1
            } else {
                (model.likeCount.value - 1).coerceAtLeast(0)
            }
    }

    override suspend fun emit(value: Boolean) {
        updateCount(value)
    }
}
