/*
 * Collects the user flow from GetUserFlowUseCase and marks the market detail as not loaded on
 * every emission.
 */
package com.meltatec.feature.ably.viewmodel.viewmodel.market

import com.meltatec.feature.ably.domain.usecase.GetUserFlowUseCase
import kotlinx.coroutines.flow.collectLatest

class ObserveUseCaseFlow(
    private val getUserFlowUseCase: GetUserFlowUseCase,
    private val model: MarketDetailViewModel,
) {

    suspend operator fun invoke() {
        // collectLatest cancels a still-running block when a newer value arrives, and invoke
        // suspends for as long as the flow runs.
        getUserFlowUseCase().collectLatest {
            MarketDetailViewModel.setDetailLoaded(model, false)
        }
    }
}
