/*
 * Uploads the optional folder image first, then updates the folder name with the resulting URL.
 */
package app.auth2

import android.net.Uri
import app.repository.FolderRepository

class FolderCreateUseCase(
    private val folderRepository: FolderRepository
) {
    suspend fun createFolder(folderNo: Long, name: String, imageUri: Uri?): Any? {
        // A null imageUri skips the upload and passes a null URL to the update.
        val imageUrl = imageUri?.let { folderRepository.uploadFolderImage(it) }
        return folderRepository.updateFolderName(folderNo, name, imageUrl)
    }
}
