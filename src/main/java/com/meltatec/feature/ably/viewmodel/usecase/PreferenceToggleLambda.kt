/*
 * Defers setting the favorite flag for goodsSno on marketRepository as a suspend call.
 */
package com.meltatec.feature.ably.viewmodel.usecase

class PreferenceToggleLambda(
    val useCase: AblyBridgeUseCase,
    val flag: Boolean,
    val goodsSno: Long,
) {
    suspend operator fun invoke() {
        useCase.marketRepository.setFavorite(goodsSno, flag)
    }
}
