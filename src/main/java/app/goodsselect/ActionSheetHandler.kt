package app.goodsselect

import app.auth.FirstStepViewModel
import com.garlatec.android.R
import app.filter.sync.StoryProfileListener
import story.StoryActionSheetButton
import verification.TextFieldValueState

/** Forwards a chosen action sheet button to the view model. */
internal fun createActionSheetButtonCallback(
    viewModel: StoryProfileListener,
): (StoryActionSheetButton) -> Unit = viewModel::onClickActionSheetButton

/** Validates the entered name and publishes the resulting field state. */
internal fun createNameInputCallback(presenter: FirstStepViewModel): (String) -> Unit =
    { input ->
        val errorMessage = if (input.isEmpty()) {
            // Only empty input gets an error message. Any other input, whitespace included, leaves
            // it empty, so isValid is true.
            presenter.resourceProvider.getString(R.string.please_input_name)
        } else ""
        val isValid = errorMessage.isEmpty()
        presenter.stateFlow.value = TextFieldValueState(input, true, isValid, errorMessage)
    }
