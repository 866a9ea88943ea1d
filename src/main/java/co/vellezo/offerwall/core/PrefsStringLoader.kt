package co.vellezo.offerwall.core

internal class PrefsStringLoader(private val owner: ValueRepositoryImpl, private val key: String) {
    internal suspend fun load(): String? {
        // the local data source is always the prefs-backed one
        owner.localDataSource as PrefsAccessor
        // Returns null both before PrefsStore.init and when the key is absent.
        return PrefsStore.prefs?.getString(key, null)
    }
}
