/*
 * Wraps one like update so it can run later as a suspend call, passing like and flag on unchanged.
 */
package com.meltatec.feature.ably.viewmodel.usecase

import com.meltatec.feature.ably.domain.dto.Like

class LikeGoodsLambda(
    val useCase: AblyBridgeUseCase,
    val like: Like,
    val flag: Boolean,
) {
    suspend operator fun invoke() {
        useCase.fenbeRiaRepository.updateLike(like, flag)
    }
}
