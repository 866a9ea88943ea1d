/*
 * Implements BalloonDismissListener for one balloon window. dismiss() does nothing unless
 * dismissAll is set, and a balloon that is showing is closed by a coroutine launched on the Main
 * dispatcher in the given scope.
 */
package app.ui2

import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BalloonDismissAction(
	private val dismissAll: Boolean,
	private val balloon: BalloonWindow,
	private val eventHub: EventHub?,
	private val eventHubIndex: Int,
	private val coroutineScope: CoroutineScope,
) : BalloonDismissListener {
	override fun dismiss() {
		if (dismissAll) {
			if (balloon.balloon.isShowing) {
				coroutineScope.launch(Dispatchers.Main) {
					balloon.dismiss()
				}
			} else {
				balloon.showAlignBottom()
				eventHub?.let { it.listeners.add(eventHubIndex) }
			}
		}
	}
}
