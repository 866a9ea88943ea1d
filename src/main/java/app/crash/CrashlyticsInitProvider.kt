package app.crash

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.provider.FirebaseInitProvider

/**
 * [CrashlyticsInitProvider] that initializes crash handling
 */
abstract class CrashlyticsInitProvider(
    /**
     * Should we enable the custom uncaught handler? (the build's error-page flag)
     */
    val enabled: Boolean,
) : FirebaseInitProvider() {

    /**
     * The [Thread.UncaughtExceptionHandler] that was the default before
     * this provider was created.
     */
    var previousHandler: Thread.UncaughtExceptionHandler? = null

    /**
     * The [FirebaseCrashlytics] instance
     */
    private val crashlytics by lazy {
        // First read inside finishInitialization's finally, after super.onCreate has run.
        FirebaseCrashlytics.getInstance()
    }

    /**
     * Set the default [Thread.UncaughtExceptionHandler] to the [CrashHandler2]
     * and initializes crash-lytics
     */
    final override fun onCreate(): Boolean {
        // Must run before either install, so previousHandler is the handler from before this
        // provider.
        saveDefaultHandler()
        // Covers crashes during super.onCreate; whatever is default afterwards becomes
        // CrashHandler3's defaultHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler2())
        finishInitialization()

        return false
    }

    /**
     * Finish initialization does the following actions:
     * 1. Calls super.[onCreate] (so init logic can run)
     * 2. Automatically activates [crashlytics] for consumer
     * 3. Wraps the current default handler in a [CrashHandler3] and installs it as the default
     */
    private fun finishInitialization() {
        // Even if super.onCreate throws, collection is enabled and CrashHandler3 installed; the
        // exception still propagates.
        try {
            super.onCreate()
        } finally {
            crashlytics.apply { setCrashlyticsCollectionEnabled(true) }
            val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler3(defaultUncaughtExceptionHandler, this))
        }
    }

    /**
     * Saves the [Thread.getDefaultUncaughtExceptionHandler]
     */
    private fun saveDefaultHandler() {
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
