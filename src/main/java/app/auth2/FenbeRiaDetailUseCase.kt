/*
 * Fetches like detail for one goods item and returns it with the folder used. loadFenbeRiaDetail
 * checks the current user and may show a limit popup. It then takes the default folder or one from
 * the folder dialog, as checkLikeFolderAccess decides, before calling fetchLikes.
 */
package app.auth2

import app.cart.recommend.ShowDirectInputDialogRef
import app.cart.recommend.ShowGoodsFolderDialogRef
import app.cart.recommend.ShowLikePopupFunction
import app.repository.DataSourceProvider
import com.meltatec.arch.user.entity.User
import com.meltatec.feature.ably.domain.dto.folder.Folder
import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import kotlinx.coroutines.flow.first
import like.FenbeRiaRepository
import user.UserSession

class FenbeRiaDetailUseCase(
    private val userRepository: UserSession,
    private val fenbeRiaRepository: FenbeRiaRepository,
    private val laboratoryRepository: DataSourceProvider,
) {
    suspend fun loadFenbeRiaDetail(
        sno: Long,
        goodsName: String?,
        goodsImageUrl: String?,
        showLikePopup: ShowLikePopupFunction,
        showDirectInputDialog: ShowDirectInputDialogRef,
        showGoodsFolderDialog: ShowGoodsFolderDialogRef,
        isHomeFenbeRia: Boolean,
    ): Pair<FenbeRiaDetail, Folder> {
        // With no current user the call ends with NoSuchElementException before any dialog is
        // shown.
        val user = userRepository.getCurrentUser() ?: throw NoSuchElementException("user가 존재하지 않음")
        // The popup does not stop the flow, so a folder is still chosen afterwards.
        if (user.isAnonymous && user.likesCount >= fenbeRiaRepository.likeLimit) {
            showLikePopup()
        }
        val folder = if (isHomeFenbeRia) {
            Folder.default()
        } else if (checkLikeFolderAccess(user, showDirectInputDialog)) {
            Folder.default()
        } else {
            showGoodsFolderDialog()
        }
        return Pair(
            this.fenbeRiaRepository.fetchLikes(sno, folder.sno, goodsName, goodsImageUrl),
            folder,
        )
    }

    private suspend fun checkLikeFolderAccess(
        user: User,
        showDirectInputDialog: ShowDirectInputDialogRef,
    ): Boolean {
        if (user.isAnonymous) return true
        // True selects the default folder. With fewer than two folders this happens when
        // likeStore's first value is true or the direct input dialog returns false. Otherwise it
        // happens when getSourceC's first value is false.
        return when {
            user.likeFoldersCount < 2 -> {
                if (fenbeRiaRepository.likeStore.first()) return true
                val result = showDirectInputDialog()
                fenbeRiaRepository.fetchLikeStatus()
                !result
            }
            else -> laboratoryRepository.getSourceC().first() == false
        }
    }
}
