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
        logger.logStore.drain { logs ->
            handled = true
            val now = logger.formatOccurredAt(System.currentTimeMillis())
            // Null values are dropped from every map, and a null ablyOnlyLog becomes an empty map.
            val requestLogList =
                logs.map { model ->
                    RequestEvokedLogging(
                        common = model.common.filterValues { it != null },
                        analytics = model.analytics.filterValues { it != null },
                        ablyOnlyLog = model.ablyOnlyLog.orEmpty().filterValues { it != null },
                    )
                }
            val requestModel =
                RequestEvokedLoggingList(
                    excecuted_at = now,
                    events = requestLogList,
                )
            try {
                logger.loggingApi.postEvents(logger.logLimits.value, requestModel)
                // Runs only after postEvents returns without throwing.
                logger.appiumLogger.record(
                    now,
                    logs.map { model ->
                        AppiumLogging(
                            occurredAt = model.common["occurred_at"],
                            controlKey = model.common["log_id"],
                            eventName = model.analytics["ANALYTICS_EVENT_NAME"],
                            screen = model.analytics[EventSourceKind.ProductParamKey.SCREEN.name],
                            analyticsValue = model.analytics,
                            ablyOnlyValue = model.ablyOnlyLog,
                        )
                    },
                )
            } catch (e: ResponseKnownException) {
                // Retry is the default: a null body, invalid JSON or a missing should_retry field
                // keeps it true.
                var shouldRetry = true
                e.errorBody
                    ?.runCatching {
                        JSONObject(this).getBoolean("should_retry")
                    }
                    ?.getOrNull()
                    ?.let { shouldRetry = it }
                // Rethrown out of the drain block; when the server sends should_retry false, the
                // error is swallowed here.
                if (shouldRetry) throw e
            }
        }
    }
}
