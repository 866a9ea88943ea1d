package ixmerio.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import l2.a1_2

class PlaybackStartAction(
	private val count: Int,
	private val session: a1_2,
	private val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

	override suspend fun invoke(scope: CoroutineScope) {
		// With a count of zero or less, neither the loading flag nor the session is touched.
		if (count > 0) {
			loadingState.value = true
			if (session.a.b()) {
				val store = session.a
				store.a()
			}
		}
	}
}
