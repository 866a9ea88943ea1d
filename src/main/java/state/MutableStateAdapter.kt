package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The flow as a Compose state that can also be written: reads follow the flow, writes go to it.
 */
@Composable
fun <T> MutableStateFlow<T>.collectAsMutableState(): MutableState<T> {
    val state = collectAsState()
    return remember(this) {
        object : MutableState<T> {
            override var value: T
                get() = state.value
                set(value) { this@collectAsMutableState.value = value }

            override fun component1(): T = value
            override fun component2(): (T) -> Unit = { value = it }
        }
    }
}
