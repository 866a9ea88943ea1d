package app.ralrono.sheet

import io.PopupViewModel
import kotlinx.coroutines.launch

/** Launches a coroutine on the popup scope, then closes the popup. */
internal fun PopupViewModel.retryAndClose(): () -> Unit = {
    scope.launch { loadPopup() }
    onCloseClicked()
}
