package scrollevent

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Whether the list is scrolled away from its top (true while it can still scroll up), starting
 * with its state now and then on each scroll; a repeated value is not sent again. This is what a
 * screen's top button follows to show itself.
 */
fun RecyclerView.scrollEvents(): Flow<Boolean> = callbackFlow {
    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            trySend(recyclerView.canScrollVertically(-1))
        }
    }
    trySend(canScrollVertically(-1))
    addOnScrollListener(listener)
    awaitClose { removeOnScrollListener(listener) }
}.distinctUntilChanged()
