package app.ui2

import j90.s_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

fun CollectAndDismissLambda(
	coroutineScope: CoroutineScope,
	eventHub: EventHub?,
	balloon: s_2,
) {
	// Every hub event dismisses the balloon until coroutineScope is cancelled. A null hub skips
	// this.
	eventHub?.eventFlow?.onEach {
		balloon.dismiss()
	}?.launchIn(coroutineScope)
}
