/*
 * Runs one of two stored actions chosen by kind: 0 sets a BlurPhotoState's selection to a string,
 * and any other value passes a SearchAssistant to a callback.
 */
package app.callbacks

import app.blur.BlurPhotoState
import com.meltatec.feature.ably.domain.entity.search.SearchAssistant
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ActionRunnable(private val kind: Int, private val receiver: Any, private val arg1: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> (receiver as BlurPhotoState).mutableState.value = arg1 as String
            else -> (receiver as Function1<SearchAssistant, Unit>).invoke(arg1 as SearchAssistant)
        }
    }
}
