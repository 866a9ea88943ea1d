/*
 * Reports editable only when the boolean state is true and the paging state is FinishedState; both
 * states are read fresh on each call.
 */
package app.folder.detail

import androidx.compose.runtime.State
import app.paging.PagingState

class FolderDetailEditableCondition(
    private val intent: State<Boolean>,
    private val scrollMode: State<PagingState>,
) : () -> Boolean {
    override fun invoke(): Boolean = intent.value && scrollMode.value is PagingState.FinishedState
}
