/*
 * Binds one folder to a folder callback and exposes it as a suspending call with no arguments.
 */
package app.folder

import com.meltatec.feature.ably.domain.dto.folder.Folder

private class FolderActionLambda(
    private val onFolderSelected: (Folder) -> Unit,
    private val folder: Folder
) {
    suspend operator fun invoke() = onFolderSelected(folder)
}
