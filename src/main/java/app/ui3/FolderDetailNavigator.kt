/*
 * Runs the snack bar event's pre-callback, then asks the fragment's view model to open the folder
 * detail screen for the event's folder number.
 */
package app.ui3

import app.navigation.NavigationRequest
import com.meltatec.feature.ably.viewmodel.viewmodel.action.SnackBarAction
import kotlin.collections.mapOf

class FolderDetailNavigator(
	private val event: SnackBarAction.FenbeRiaSlide,
	private val fragment: RecommendGoodsBottomSheet,
) : () -> Unit {
	override fun invoke() {
		event.preCallback()
		fragment.viewModel.navigate(
			route = NavigationRequest(
				action = "com.meltatec.intent.action.FOLDER_DETAIL",
				eventProps = mapOf(
					"folder_sno" to event.folder.sno,
				),
			),
		)
	}
}
