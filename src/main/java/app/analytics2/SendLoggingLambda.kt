/*
 * Posts stored log batches to the logging API as they are handed over by processPendingBatches.
 * Each batch has its null values stripped, is wrapped with one client time and posted with the
 * current log limit, and is then recorded for Appium. A known response error propagates out of the
 * batch callback unless its body explicitly sets should_retry to false, in which case the error is
 * swallowed.
 */
package app.analytics2

import app.logging.AppiumLogging
import com.meltatec.feature.ablylog.data.dao.RequestEvokedLogging
import com.meltatec.feature.ablylog.data.dao.RequestEvokedLoggingList
import com.garlatec.android.util.exception.ResponseKnownException
import analytics.AnalyticsParam as EventSourceKind
import org.json.JSONObject

internal class SendLoggingLambda(private val logger: EventLogger) : suspend () -> Unit {
    // Set once stored logs have been handed over for sending
    var handled = false
        private set

    override suspend fun invoke() {
        logger.query.processPendingBatches { logs ->
            handled = true
            // One timestamp serves both the request's clientTime and the Appium record, so both
            // carry the same send time.
            val now = EventLogger.formatOccurredAt(System.currentTimeMillis())
            // A null ablyOnlyLog becomes an empty map here, whereas the Appium record below keeps
            // it null.
            val requestLogList =
                logs.map { model ->
                    RequestEvokedLogging(
                        common = model.common.withoutNullValues(),
                        analytics = model.analytics.withoutNullValues(),
                        ablyOnlyLog = model.ablyOnlyLog.orEmpty().withoutNullValues(),
                    )
                }
            val requestModel =
                RequestEvokedLoggingList(
                    clientTime = now,
                    events = requestLogList,
                )
            try {
                logger.loggingApi.postEvents(logger.logLimits.value, requestModel)
                // Runs only after postEvents returns without throwing, so failed posts are never
                // recorded.
                logger.appiumLogger.record(
                    now,
                    logs.map { model ->
                        AppiumLogging(
                            occuredAt = model.common["occurred_at"],
                            logId = model.common["log_id"],
                            eventName = model.analytics["ANALYTICS_EVENT_NAME"],
                            screenName = model.analytics[EventSourceKind.ProductParamKey.SCREEN.name],
                            analytics = model.analytics.withoutNullValues(),
                            ablyOnlyLog = model.ablyOnlyLog?.withoutNullValues(),
                        )
                    },
                )
            } catch (e: ResponseKnownException) {
                // Retry is the default: a null body, unparsable JSON or a missing should_retry key
                // all leave it true, since runCatching turns those failures into null.
                var shouldRetry = true
                e.errorBody
                    ?.runCatching {
                        JSONObject(this).getBoolean("should_retry")
                    }
                    ?.getOrNull()
                    ?.let { shouldRetry = it }
                // Only ResponseKnownException is caught; any other exception from the post or the
                // recording leaves the callback unchanged.
                if (shouldRetry) throw e
            }
        }
    }
}

/** The map without its null-valued entries. */
private fun Map<String, Any?>.withoutNullValues(): Map<String, Any> {
    // LinkedHashMap keeps the source key order, so {a=1, b=null, c=2} becomes {a=1, c=2}.
    val result = LinkedHashMap<String, Any>()
    for ((key, value) in this) {
        if (value != null) result[key] = value
    }
    return result
}
