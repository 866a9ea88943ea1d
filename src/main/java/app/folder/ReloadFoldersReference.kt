/*
 * Acts as a () -> Unit that launches DeleteGoodsLambda(receiver, null) in the view model's scope,
 * with FolderDeleteErrorHandler as the onError handler.
 */
package app.folder

import app.camera.util.DeleteGoodsLambda
import app.camera.util.FolderDeleteErrorHandler
import app.camera.util.FolderGoodsViewModel
import app.coroutine.launchCatching

class ReloadFoldersReference(private val receiver: FolderGoodsViewModel) : () -> Unit {
    override fun invoke() {
        receiver.scope.launchCatching(
            block = DeleteGoodsLambda(receiver, null),
            onError = FolderDeleteErrorHandler(receiver),
        )
    }
}
