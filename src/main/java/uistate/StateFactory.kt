package uistate

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Builds the small pieces of observable state that screens and items hold.
 */
object StateFactory {
    /** A state holding [value] until it is written. */
    fun <T> create(value: T): MutableStateFlow<T> = MutableStateFlow(value)

    fun <T> createState(value: T): MutableStateFlow<T> = create(value)

    /** Emits [block]'s result now and again whenever a Compose state it reads changes. */
    fun <T> observe(block: () -> T): Flow<T> = snapshotFlow(block)
}
