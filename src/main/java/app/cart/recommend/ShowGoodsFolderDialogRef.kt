package app.cart.recommend

import com.meltatec.feature.ably.domain.dto.folder.Folder

/**
 * FenbeRiaPresenter's folder chooser as the like use case takes it: the folder picked for the like.
 */
class ShowGoodsFolderDialogRef(private val receiver: FenbeRiaPresenter) {
    suspend operator fun invoke(): Folder = receiver.showGoodsFolderDialog()
}
