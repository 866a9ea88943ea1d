/*
 * Sends a START_SESSION event for session sid through EventLogger, with the screen as its only
 * parameter and ts sent unchanged.
 */
package app.analytics2

import analytics.AnalyticsParam as EventSourceKind
internal class StartSessionLogger(private val logger: EventLogger) : suspend (String, String, Long) -> Unit {
    override suspend operator fun invoke(sid: String, screen: String, ts: Long) {
        logger.sendAppEvent(
            screen,
            "START_SESSION",
            mapOf(
                EventSourceKind.ProductParamKey.SCREEN.toPair(screen),
            ),
            emptyMap(),
            ts,
            sid,
        )
    }
}
