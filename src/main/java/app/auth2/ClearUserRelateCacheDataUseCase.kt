/*
 * Wipes user-related cached data by clearing the user session, then the folder repository, then
 * the advertisement store, one after another in a single suspending call.
 */
package app.auth2

import app.repository.FolderRepository
import app.repository.GoodsAdvertisementStore
import user.UserSession

class ClearUserRelateCacheDataUseCase(
    private val userRepository: UserSession,
    private val folderRepository: FolderRepository,
    private val advertisementEventRepository: GoodsAdvertisementStore,
) {

    suspend fun clearAll() {
        userRepository.clear()

        folderRepository.clear()
        advertisementEventRepository.clear()
    }
}
