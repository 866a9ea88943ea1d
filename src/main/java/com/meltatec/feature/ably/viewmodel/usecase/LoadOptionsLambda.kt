/*
 * Runs three repository calls in a fixed order, and the value deleteFolder returns for goodsSno is
 * what removeLikes receives.
 */
package com.meltatec.feature.ably.viewmodel.usecase

class LoadOptionsLambda(
    val useCase: AblyBridgeUseCase,
    val goodsSno: Long,
) {
    suspend operator fun invoke() {
        val options = useCase.folderRepository.deleteFolder(goodsSno)
        useCase.folderRepository.moveFolder(goodsSno)
        useCase.fenbeRiaRepository.removeLikes(options)
    }
}
