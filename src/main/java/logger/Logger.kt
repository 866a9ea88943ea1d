package logger

/**
 * A screen's logger that the graph may bind (AnalyticsEventProvider hands it to the screen); told
 * each time the screen comes to the front.
 */
interface Logger {
    fun onResume()
}
