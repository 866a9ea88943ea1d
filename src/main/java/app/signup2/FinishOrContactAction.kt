package app.signup2

import kotlinx.coroutines.launch
import app.main.HomeViewModel
import app.main.SearchPromotionClickLambda
import app.navigation.ResultEvent

/**
 * Mode 0 closes the register password screen; any other mode starts the home screen's action.
 */
internal class FinishOrContactAction(
	private val receiver: Any,
	private val mode: Int
) : () -> Unit {
	override fun invoke() {
		// The receiver must match the mode: RegisterPasswordViewModel for 0, HomeViewModel
		// otherwise. A mismatch throws ClassCastException.
		when (mode) {
			0 -> {
				(receiver as RegisterPasswordViewModel).emit(ResultEvent(emptyMap()))
			}
			else -> {
				val viewModel = receiver as HomeViewModel
				viewModel.screenContext.launch { SearchPromotionClickLambda(viewModel)() }
			}
		}
	}
}
