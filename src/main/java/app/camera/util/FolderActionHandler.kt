/*
 * Acts as a launch callback whose branch is fixed at construction by kind, so one class serves
 * both the folder list's delete errors and a filter screen's results.
 */
package app.camera.util

import app.constants4.FilterResult
import app.constants4.ScreenFilterViewModel
import app.navigation.UiEvent
import com.garlatec.android.R
import screen.ScreenViewModel

// Shared handler: kind 0 reports a folder delete failure, any other kind applies a filter result.
class FolderActionHandler(
    private val viewModel: ScreenViewModel,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Each branch casts the view model and the value to the types its kind expects; a
                // mismatch throws ClassCastException.
                val listViewModel: ScreenViewModel = viewModel as FolderListViewModel
                val throwable = value as Throwable
                listViewModel.emit(UiEvent.ErrorDialogEvent(throwable, R.string.folder_delete_error))
            }
            else -> {
                val filterViewModel = viewModel as ScreenFilterViewModel
                val result = value as FilterResult
                val selectedValues = filterViewModel.selectedValues
                // Keys from the result replace equal keys: {a=1, b=2} merged with {b=3} becomes
                // {a=1, b=3}.
                selectedValues.putAll(result.filterQueryMap)
                filterViewModel.refreshTrigger.invoke(Unit)
                // toMap publishes a copy, so later changes to selectedValues reach the state only
                // when it is set again.
                filterViewModel.selectedState.value = selectedValues.toMap()
            }
        }
    }
}
