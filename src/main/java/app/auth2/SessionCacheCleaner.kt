/*
 * Clears the account data first, then all user-related cached data through the shared clearing use
 * case.
 */
package app.auth2

import app.account.AccountRepository

class SessionCacheCleaner(
    private val tokenDataSource: AccountRepository,
    private val clearUserRelateCacheDataUseCase: ClearUserRelateCacheDataUseCase,
) {
    suspend fun clearSession() {
        tokenDataSource.clear()
        clearUserRelateCacheDataUseCase.clearAll()
    }
}
