/*
 * Stored action chosen by kind: 0 removes an id from a BlurPhotoState's blurred images and picks a
 * new selection, and any other kind hands a SearchAssistant to a callback.
 */
package app.callbacks

import app.blur.BlurPhotoState
import com.meltatec.feature.ably.domain.entity.search.SearchAssistant
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class RemoveItemAction(private val kind: Int, private val receiver: Any, private val arg1: Any) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                val state = receiver as BlurPhotoState
                val id = arg1 as String
                val images = state.blurredImages
                // If the id is not present, the map is left unchanged, but the selection below is
                // still recomputed.
                images.remove(id)
                // Select the first remaining entry, or none
                state.mutableState.value = images.keys.firstOrNull()
            }
            else -> (receiver as Function1<SearchAssistant, Unit>).invoke(arg1 as SearchAssistant)
        }
    }
}
