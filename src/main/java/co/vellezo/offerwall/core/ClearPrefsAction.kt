package co.vellezo.offerwall.core

internal class ClearPrefsAction(private val owner: ValueRepositoryImpl) {
    internal suspend fun run() {
        // the local data source is always the prefs-backed one
        owner.localDataSource as PrefsAccessor
        PrefsStore.clearAll()
    }
}
