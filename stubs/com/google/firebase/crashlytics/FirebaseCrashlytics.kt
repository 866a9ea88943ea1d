// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (firebase-crashlytics is not served): there is no crash reporting service here, so logs, exceptions, the user id and custom keys are kept in memory only.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    @Volatile
    var collectionEnabled: Boolean = false
        private set

    @Volatile
    var userId: String? = null
        private set

    /**
     * Logs and recorded exceptions stay in these queues, each holding only the newest 64 and
     * dropping the oldest first; Crashlytics sends them with its crash reports instead.
     */
    private val logs = ArrayDeque<String>()
    private val exceptions = ArrayDeque<Throwable>()
    private val customKeys = LinkedHashMap<String, Any>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun log(message: String) {
        synchronized(logs) {
            logs.addLast(message)
            if (logs.size > MAX_KEPT) logs.removeFirst()
        }
    }

    fun recordException(throwable: Throwable) {
        synchronized(exceptions) {
            exceptions.addLast(throwable)
            if (exceptions.size > MAX_KEPT) exceptions.removeFirst()
        }
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    fun setCustomKey(key: String, value: String) = putKey(key, value)

    fun setCustomKey(key: String, value: Boolean) = putKey(key, value)

    fun setCustomKey(key: String, value: Int) = putKey(key, value)

    fun setCustomKey(key: String, value: Long) = putKey(key, value)

    fun setCustomKey(key: String, value: Float) = putKey(key, value)

    fun setCustomKey(key: String, value: Double) = putKey(key, value)

    private fun putKey(key: String, value: Any) {
        synchronized(customKeys) { customKeys[key] = value }
    }

    companion object {
        private const val MAX_KEPT = 64

        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
