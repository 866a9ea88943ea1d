/*
 * Closes a filter sheet in one of two ways, chosen by whether its filter item list is empty.
 */
package app.ui3

import app.ui.option.FilterViewModel
import app.navigation.ResultEvent
import kotlin.collections.mapOf

class BottomSheetCloseHandler(private val receiver: FilterViewModel) : () -> Unit {

	override fun invoke() {
		when {
			// With an empty list, only a CLOSE result is emitted and nothing is dismissed here.
			receiver.filterItems.state.value.isEmpty() -> receiver.emit(
				ResultEvent(mapOf("type" to FilterViewModel.Type.CLOSE)),
			)
			else -> {
				receiver.pending.value = false
				receiver.dismiss()
			}
		}
	}
}
