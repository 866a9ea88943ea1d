package logging

/**
 * Where the click-target lookup reports the problems it steps over.
 */
fun interface EventLogger {
    fun logError(message: String)
}
