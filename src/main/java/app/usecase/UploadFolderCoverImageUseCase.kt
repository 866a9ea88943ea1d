package app.usecase

import android.net.Uri
import app.repository.FolderRepository
import javax.inject.Inject

/**
 * Saves a folder's cover: uploads the picked image (when there is one) and writes the folder's
 * title and the uploaded image's URL; a null [imageUri] clears the cover.
 */
class UploadFolderCoverImageUseCase @Inject constructor(
    private val folderRepository: FolderRepository,
) {
    suspend fun upload(folderName: String, folderSno: Long, imageUri: Uri?) {
        val imageUrl = imageUri?.let { folderRepository.uploadFolderImage(it) }
        folderRepository.updateFolderName(folderSno, folderName, imageUrl)
    }
}
