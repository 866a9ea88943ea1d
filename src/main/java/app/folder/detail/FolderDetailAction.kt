/*
 * A function whose result depends on activityArguments: 0 tells whether a paging state is in
 * initial loading, 1 reads a string state, and any other value calls a callback with NAVER.
 */
package app.folder.detail

import androidx.compose.runtime.State
import app.paging.PagingState
import channel.SignChannel
class FolderDetailAction(
    private val detailMenuId: Any,
    private val activityArguments: Int,
) : () -> Any? {
    /**
     * The else branch yields Unit, because calling the callback returns nothing else.
     */
    override fun invoke(): Any? =
        when (activityArguments) {
            0 -> {
                (detailMenuId as State<PagingState>).value is PagingState.InitialLoadingState
            }
            1 -> {
                (detailMenuId as State<String>).value
            }
            else -> {
                (detailMenuId as (SignChannel) -> Unit).invoke(SignChannel.NAVER)
            }
        }
}
