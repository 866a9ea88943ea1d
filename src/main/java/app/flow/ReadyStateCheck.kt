/*
 * Reports true only while the paging state equals InitialLoadingState, read anew on each call.
 */
package app.flow

import androidx.compose.runtime.State
import app.paging.PagingState

class ReadyStateCheck(private val state: State<PagingState>) : () -> Boolean {
    override fun invoke(): Boolean = state.value == PagingState.InitialLoadingState
}
