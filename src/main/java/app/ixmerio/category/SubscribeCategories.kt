/*
 * Subscribes the given snos through the repository. On success it adds them to the caller's
 * SuccessState and emits a confirmation toast. On failure it logs the error and emits an error
 * dialog, leaving the state unchanged.
 */
package app.ixmerio.category

import timber.log.Timber
import kotlinx.coroutines.launch
import app.navigation.UiEvent.ErrorDialogEvent
import app.navigation.UiEvent.ToastEffect
import app.ixmerio.category.IxmeRioCategoryViewModel.CategoryUiState

internal fun IxmeRioCategoryViewModel.subscribeCategories(
    snos: List<Long>,
    currentState: CategoryUiState.SuccessState,
) {
    screenContext.launch {
        try {
            ixmeRioRepository.subscribeCategories(snos)
            // The new state is built from the currentState argument, not from mutableState.value.
            // For example, subscribed {1} plus snos [2, 3] gives {1, 2, 3}.
            mutableState.value = currentState.copy(
                subscribedSnos = currentState.subscribedSnos + snos
            )
            emit(
                ToastEffect(
                    text = "알림 설정 완료!\n"
                            + "다음 라이브 특가가 열리면 제일 먼저 알려드릴게요"
                )
            )
        } catch (e: Exception) {
            Timber.e(e)
            emit(
                ErrorDialogEvent(
                    throwable = e,
                    message = "오류가 발생했어요."
                )
            )
        }
    }
}
