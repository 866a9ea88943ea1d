package app.folder

import androidx.compose.runtime.State
import com.jalderix.nitro.video.HybridVideoPlayer
import app.paging.PagingState

// One class for several small actions; kind selects which one runs on target
internal final class ConditionalAction(
    val target: Any?,
    val kind: Int,
) : () -> Any {
    /**
     * target must have the type its kind expects, or the cast throws ClassCastException.
     */
    override fun invoke(): Any {
        return when (kind) {
            // Returns true while paging is in the Loading state.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (target as State<PagingState>).value == PagingState.Loading
            }
            // Always false, whatever target holds.
            1 -> false
            else -> {
                (target as HybridVideoPlayer).f.pause()
                Unit
            }
        }
    }
}
