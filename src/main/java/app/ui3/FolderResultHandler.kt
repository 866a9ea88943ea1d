/*
 * Emits the chosen folder to the fragment's view model as a ResultEvent whose map holds it under
 * the key folder_result.
 */
package app.ui3

import com.meltatec.feature.ably.domain.dto.folder.Folder
import app.navigation.ResultEvent
import kotlin.Unit
import kotlin.collections.mapOf

internal class FolderResultHandler(
    private val fragment: FolderChoiceFragment
) : (Folder) -> Unit {
    override fun invoke(input: Folder) {
        fragment.viewModel.emit(
            ResultEvent(
                mapOf(
                    "folder_result" to input
                )
            )
        )
    }
}
