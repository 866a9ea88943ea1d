/*
 * Suspending callable running fetchLoggableItem on the view model's popup repository.
 */
package io

class LoadPopupLambda(private val viewModel: PopupViewModel) {
    suspend operator fun invoke() {
        viewModel.popupRepository.fetchLoggableItem()
    }
}
