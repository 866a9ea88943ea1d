package app.ralrono.sheet

import io.PopupViewModel

/** Reference to the popup click handler. */
internal fun PopupViewModel.showOnClick(): () -> Unit = this::onPopupClicked
