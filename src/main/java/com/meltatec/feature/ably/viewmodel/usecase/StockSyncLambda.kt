/*
 * Defers passing shopId and forceRefresh to outfitRepository.setBookmarked as a suspend call.
 */
package com.meltatec.feature.ably.viewmodel.usecase

class StockSyncLambda(
    val useCase: AblyBridgeUseCase,
    val shopId: Long,
    val forceRefresh: Boolean,
) {
    suspend operator fun invoke() {
        useCase.outfitRepository.setBookmarked(shopId, forceRefresh)
    }
}
