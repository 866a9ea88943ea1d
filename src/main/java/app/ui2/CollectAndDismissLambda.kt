/*
 * Dismisses the balloon each time the event hub emits, collecting in the given scope. A null hub
 * or flow starts no collection.
 */
package app.ui2

import com.skydoves.balloon.compose.BalloonWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CollectAndDismissLambda(
	coroutineScope: CoroutineScope,
	eventHub: EventHub?,
	balloon: BalloonWindow,
) {
	eventHub?.eventFlow?.onEach {
		balloon.dismiss()
	}?.launchIn(coroutineScope)
}
