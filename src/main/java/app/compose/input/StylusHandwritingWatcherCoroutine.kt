package app.compose.input

import kotlinx.coroutines.CoroutineScope
import o2.e1_2
import o2.f1_2

class StylusHandwritingWatcherCoroutine(
    val `$this_run`: HandwritingState,
    val `$context`: DateComposer
) {
    suspend fun run(`$this$d`: CoroutineScope) {
        f1_2.a(`$this$d`.coroutineContext).e(e1_2(ScaleEventLambda()))
        val events = `$this_run`.events() ?: return
        events.collect(StylusHandwritingEmitter(`$context`))
    }
}
