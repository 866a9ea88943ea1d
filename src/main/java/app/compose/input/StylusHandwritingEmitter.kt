/*
 * Starts stylus handwriting on the context's view for each emitted value; below SDK 34, emissions
 * are ignored.
 */
package app.compose.input

import android.os.Build
import kotlinx.coroutines.flow.FlowCollector

class StylusHandwritingEmitter(
    val `$context`: DateComposer
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        if (Build.VERSION.SDK_INT >= 34) {
            `$context`
                .inputManager()
                .startStylusHandwriting(`$context`.view)
        }
    }
}
