package app.ui2

import j90.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BalloonDismissAction(
	private val dismissAll: Boolean,
	private val balloon: s_2,
	private val eventHub: EventHub?,
	private val eventHubIndex: Int,
	private val coroutineScope: CoroutineScope,
) : BalloonDismissListener {
	/**
	 * Does nothing unless dismissAll is set.
	 */
	override fun dismiss() {
		if (dismissAll) {
			if (balloon.balloon.h) {
				// The dismissal runs on the main dispatcher.
				coroutineScope.launch(Dispatchers.Main) {
					balloon.dismiss()
				}
			} else {
				balloon.a()
				// Records eventHubIndex only when a hub is present.
				eventHub?.let { it.listeners.add(eventHubIndex) }
			}
		}
	}
}
