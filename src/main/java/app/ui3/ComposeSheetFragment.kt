/*
 * Shows a selection list in a bottom sheet. It reads the items and the selected value from the
 * view model as lifecycle-aware state and passes both to the sheet content.
 */
package app.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.effect3.NoOpStateCallback
import app.listselection.ListSelectionViewModel
import app.ui2.AblyBottomSheet

class ComposeSheetFragment : BaseHiltFragment() {

	val viewModel by bindViewModel(viewModels<ListSelectionViewModel>(), NoOpStateCallback())

	@Composable
	override fun RenderContent() {
		val items = viewModel.listState.collectAsStateWithLifecycle()
		val query = viewModel.selectedFlow.collectAsStateWithLifecycle()
		AblyBottomSheet(
			modifier = Modifier.padding(
				top = 6.dp,
				bottom = 16.dp,
			),
            fullyExpand = false,
		) {
			// The State objects are passed, not their current values, so the content reads them
			// itself when drawn and follows later changes.
			with(FilterItemsSheetContent(items, query, owner = this@ComposeSheetFragment)) {
				invoke()
			}
		}
	}
}
