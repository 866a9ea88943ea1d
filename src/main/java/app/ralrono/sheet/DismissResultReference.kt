package app.ralrono.sheet

import io.PopupViewModel
import app.navigation.ResultEvent
import app.main.SelectionViewModel

/** Reference to the popup click handler. */
internal fun PopupViewModel.popupClickReference(): () -> Unit = this::onPopupClicked

/** Emits a result event without data. */
internal fun SelectionViewModel.dismissWithoutResult(): () -> Unit = {
    emit(ResultEvent(null))
}
