/*
 * Turns a failed keyword-list load into an error dialog event sent through the suggestion view
 * model.
 */
package search

import com.garlatec.android.R
import app.navigation.UiEvent

class KeywordListErrorHandler(
  private val viewModel: SearchSuggestViewModel
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    viewModel.sendUiEvent(UiEvent.ErrorDialogEvent(
        throwable,
        R.string.fail_to_get_list
    ))
  }
}
