package app.delivery2

import kotlinx.coroutines.CoroutineScope

/**
 * Saves the picked cover image of the folder (the "complete" button of the folder detail edit mode).
 */
class SaveFolderCoverCoroutine(
    private val viewModel: FolderCoverViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.saveFolderCover()
    }
}
