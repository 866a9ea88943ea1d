package app.ralrono.sheet

import io.PopupViewModel

/** Reference to the popup close handler. */
internal fun PopupViewModel.pureClose(): () -> Unit = this::onCloseClicked
