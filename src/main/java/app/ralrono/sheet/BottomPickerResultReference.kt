package app.ralrono.sheet

import io.PopupViewModel
import app.navigation.ResultEvent
import app.main.SelectionViewModel

/** Reference to the popup close handler. */
internal fun PopupViewModel.closeReference(): () -> Unit = this::onCloseClicked

/** Emits the selected value (empty when none) as the bottom picker result. */
internal fun SelectionViewModel.emitPickerResult(): () -> Unit = {
    val value = pickerState.selectedValue.value
    val result = value ?: ""
    emit(ResultEvent(mapOf("bottom_picker_result" to result)))
}
