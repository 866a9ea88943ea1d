/*
 * Gives composable content an event sink backed by a remembered shared flow, and starts one
 * debounced collector that runs the sent events. The flow holds one extra buffered event and drops
 * the oldest when full.
 */
package app.insets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

@Composable
fun <T> contentWithEvents(
    context: CoroutineContext?,
    content: @Composable (EventSink) -> T): T
{
    val channel = remember {
        MutableSharedFlow<suspend () -> Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    }
    val result = content(EventSenderImpl(channel))
    // Started once for the lifetime of this composition.
    LaunchedEffect(true) {
        DebouncedEventCollector(channel, context)
    }
    return result
}
