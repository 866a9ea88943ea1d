package app.di

/**
 * Receives strings from the application-wide analytics context (AnalyticsContext.sink): the start
 * screen's name each time it changes.
 */
fun interface ApplicationStringCallback {
    operator fun invoke(value: String)
}
