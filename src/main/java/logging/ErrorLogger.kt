package logging

import timber.log.Timber

/**
 * The app's logger. Everything goes through Timber, so what is kept or reported depends on the
 * trees planted at start (a crash reporter's tree takes WARN and above, SentryLogTree ERROR with a
 * throwable). Failures worth reporting are logged at ERROR; [minorError] and [warn] at WARN;
 * plain messages at INFO or DEBUG.
 */
object ErrorLogger {

    /** The logger itself, for callers that reach it through a holder. */
    @JvmField
    val instance: ErrorLogger = this

    @JvmField
    val logger: ErrorLogger = this

    @JvmField
    val DEFAULT: ErrorLogger = this

    @JvmField
    val Instance: ErrorLogger = this

    /**
     * A tree that gets each log line without Timber's tag.
     */
    abstract class Tree : Timber.Tree() {

        abstract fun log(priority: Int, message: String, throwable: Throwable?)

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            log(priority, message, t)
        }
    }

    @JvmStatic
    fun plant(tree: Timber.Tree) {
        Timber.plant(tree)
    }

    @JvmStatic
    fun e(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun e(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun error(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun error(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun error(message: String, throwable: Throwable) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun log(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun log(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun log(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun logError(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logError(message: String) {
        Timber.e(message)
    }

    @JvmStatic
    fun logException(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun logFailure(throwable: Throwable, message: String) {
        Timber.e(throwable, message)
    }

    @JvmStatic
    fun report(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun minorError(throwable: Throwable) {
        Timber.w(throwable)
    }

    @JvmStatic
    fun warn(throwable: Throwable) {
        Timber.w(throwable)
    }

    @JvmStatic
    fun warn(message: String) {
        Timber.w(message)
    }

    @JvmStatic
    fun info(message: String) {
        Timber.i(message)
    }

    @JvmStatic
    fun d(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun debug(message: String) {
        Timber.d(message)
    }
}
