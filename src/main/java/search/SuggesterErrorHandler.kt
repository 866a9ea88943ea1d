/*
 * Turns a failed suggester load into an error dialog event emitted by the search view model.
 */
package search

import oj.SearchViewModel
import com.garlatec.android.R
import app.navigation.UiEvent

class SuggesterErrorHandler(
  private val viewModel: SearchViewModel
) : (Throwable) -> Unit {
  override fun invoke(throwable: Throwable) {
    viewModel.emit(UiEvent.ErrorDialogEvent(
        throwable,
        R.string.fail_to_get_suggester
    ))
  }
}
