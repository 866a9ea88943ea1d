/*
 * Defers a liked-state write for shopId on outfitRepository as a suspend call.
 */
package com.meltatec.feature.ably.viewmodel.usecase

class OptionResumeLambda(
    val useCase: AblyBridgeUseCase,
    val shopId: Long,
    val flag: Boolean,
) {
    suspend operator fun invoke() {
        useCase.outfitRepository.setLiked(shopId, flag)
    }
}
