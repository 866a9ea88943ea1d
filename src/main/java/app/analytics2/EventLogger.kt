/*
 * Turns app lifecycle and flow events into rows in a local store through `CacheLoggingDao` and
 * sends them in the background from a `FlushScheduler` that calls `flush`. Each event goes through
 * `sendLog`, which adds the event name, session key, a generated id and a formatted time.
 * `expireSession` runs before each event so the session key read afterwards reflects any refresh.
 * Limits and a record of the last deactivation are kept in the DAO and read back by
 * `getCapacityLimit`, `getSecondLimitMillis` and `deactivate`. Network helpers are forwarded to
 * the injected `ApiProvider`.
 */
package app.analytics2

import app.config2.DeviceInfo
import app.flow2.ContextHolder
import app.flow2.FlushResult
import app.flow2.FlushScheduler
import app.retry.source.PurchaseRetryDataSource
import app.session.SessionTracker
import app.analytics.AblyDeactivationLog
import analytics.cachelog.dao.CacheLoggingDao
import analytics3.AnalyticsContext
import analytics3.Completion
import storage.datastore.DataStorePreferences
import com.meltatec.feature.ablylog.data.api.LoggingAPI
import com.meltatec.util.exception.isTransientNetworkError
import logging.ErrorLogger
import app.flow2.FlushOnce
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.CancellationException
import app.event.EventSource
import analytics.AnalyticsParam as EventSourceKind
import app.appium.AppiumLogger
import network.ApiProvider

/**
 * Buffers analytics events locally and flushes them to the logging backend
 * through [FlushScheduler].
 */
class EventLogger(
    private val apiProvider: ApiProvider,
    internal val query: CacheLoggingDao,
    env: DeviceInfo,
    private val sessionManager: SessionTracker,
    private val lifecycleHook: Completion?,
    internal val appiumLogger: AppiumLogger,
    private val preferenceProvider: DataStorePreferences,
    coroutineDelegate: ContextHolder
) : PurchaseRetryDataSource, ApiProvider by apiProvider {
    /**
     * Built from the constructor parameter during construction, so it needs no other field to be
     * ready first.
     */
    internal val loggingApi = apiProvider.createApi(LoggingAPI::class.java)
    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs in this scope, and the
     * empty handler drops uncaught exceptions from those launches. This must stay declared above
     * `flusher`, which receives it during construction.
     */
    private val scope = CoroutineScope(
        coroutineDelegate.errorContext +
            SupervisorJob() +
            CoroutineExceptionHandler { _, _ -> }
    )

    /**
     * Hands the tracker one millisecond before `time` (for example 1000 becomes 999), along with
     * two callbacks. `SessionTracker` decides whether to call them: the first logs CLOSE_APP for
     * the previous screen, time and key, and the second logs OPEN_APP for the new ones.
     */
    suspend fun expireSession(time: Long, screen: String?) {
        sessionManager.refreshSession(
            screen,
            time - 1,
            { lastScreen, lastTime, sessionKey ->
                sendAppEvent(
                    screen = lastScreen,
                    eventName = "CLOSE_APP",
                    params = mapOf(EventSourceKind.ProductParamKey.SCREEN.toPair(lastScreen)),
                    audit = emptyMap(),
                    time = lastTime,
                    sessionKey = sessionKey
                )
            },
            { newScreen, newTime, sessionKey ->
                sendAppEvent(
                    screen = newScreen,
                    eventName = "OPEN_APP",
                    params = mapOf(EventSourceKind.ProductParamKey.SCREEN.toPair(newScreen)),
                    audit = emptyMap(),
                    time = newTime,
                    sessionKey = sessionKey
                )
            }
        )
    }

    override suspend fun insertRetry(
        time: Long,
        params: Map<String, Any?>
    ) {
        // The screen comes from the current analytics context, and is null when there is none.
        val screen = AnalyticsContext.current?.screenName
        expireSession(time, screen)
        // With `+`, the caller's `params` win over the SCREEN entry when they share its key.
        sendAppEvent(
            screen = screen,
            eventName = "DEACTIVATE_APP",
            params = mapOf(EventSourceKind.ProductParamKey.SCREEN.toPair(screen)) + params,
            audit = emptyMap(),
            time = time,
            sessionKey = sessionManager.sessionKey
        )
        // A deactivation record is stored only when a session key exists, and `deactivate` later
        // reads it.
        sessionManager.sessionKey?.let { sessionKey ->
            query.setDeactivation(
                AblyDeactivationLog(time, screen, sessionKey, null, 0)
            )
        }
    }

    internal suspend fun getCapacityLimit(): Long {
        // Defaults to 500 when no capacity has been stored.
        return query.getLongValue("LOG_LIMITED_CAPACITY") ?: 500L
    }

    /**
     * Logs CLOSE_APP at one millisecond after the recorded last event, for example 5000 becomes
     * 5001. It does nothing when no record exists or the record is already closed.
     */
    private suspend fun deactivate() {
        val currentActivation = query.getDeactivation() ?: return
        if (currentActivation.closedAt != null) {
            return
        }
        sendAppEvent(
            screen = currentActivation.lastEventScreen,
            eventName = "CLOSE_APP",
            params = mapOf(
                EventSourceKind.ProductParamKey.SCREEN.toPair(currentActivation.lastEventScreen)
            ),
            audit = emptyMap(),
            time = currentActivation.lastEventTime + 1,
            sessionKey = currentActivation.lastEventSession
        )
        // Stamping `closedAt` makes a second call return early, so the same deactivation never
        // logs CLOSE_APP twice.
        query.setDeactivation(
            currentActivation.copy(closedAt = System.currentTimeMillis())
        )
    }

    /** Flushes what is stored once, in the logger's scope. */
    override fun observeAll(): Job = scope.launch { FlushOnce(flusher)() }

    override suspend fun clearAll() {
        deactivate()
    }

    /**
     * A null limit is stored as given, and the getters then fall back to their defaults.
     */
    override suspend fun updateLimits(secondLimit: Long?, capacityLimit: Long?) {
        query.setLongValue("LOG_LIMITED_SECOND", secondLimit)
        query.setLongValue("LOG_LIMITED_CAPACITY", capacityLimit)
        // From now on the stored logs are flushed every second limit (backing off on failures).
        flusher.scheduleFlush(getSecondLimitMillis())
    }

    /** The log events URL, built from the device info on first use. */
    internal val logLimits: Lazy<String> = lazy { EventLogUrlProvider(env).invoke() as String }

    internal suspend fun getSecondLimitMillis(): Long {
        // The value is stored in seconds. For example, 5 becomes 5000 ms, and no stored value
        // gives 10000 ms.
        return query.getLongValue("LOG_LIMITED_SECOND")?.times(1_000) ?: 10_000
    }

    /**
     * `first()` takes the current value of each preference. A user token counts first, then an
     * anonymous one, and a blank token counts as none.
     */
    private suspend fun isLoggedIn(): Boolean {
        val userToken = preferenceProvider.getString("USER_TOKEN").first()
        if (!userToken.isNullOrBlank()) {
            return true
        }
        val anonymousToken = preferenceProvider.getString("ANONYMOUS_TOKEN").first()
        return !anonymousToken.isNullOrBlank()
    }

    /**
     * Returns at once. The session check and the write happen in a coroutine in the logger's
     * scope.
     */
    override fun logFlow(
        flow: Int,
        step: String?,
        actualEvent: String,
        stepName: String?,
        params: Map<String, Any?>?,
        audit: Map<String, Any?>?,
        time: Long,
        eventSource: EventSource
    ): Job = scope.launch {
        logFlowSuspend(
            flow, step, actualEvent, stepName, params, audit, time, eventSource
        )
    }

    private suspend fun logFlowSuspend(
        flow: Int,
        step: String?,
        actualEvent: String,
        stepName: String?,
        params: Map<String, Any?>?,
        audit: Map<String, Any?>?,
        time: Long,
        eventSource: EventSource
    ) {
        // Runs before `sendLog` reads `sessionKey`, so the event carries the key as it stands
        // after any refresh.
        expireSession(time, step)
        sendLog(
            flow,
            step,
            actualEvent,
            stepName,
            params,
            audit,
            time,
            sessionManager.sessionKey,
            eventSource
        )
    }

    /**
     * App lifecycle events always use flow 32 and source ANDROID, with the screen passed as the
     * step.
     */
    internal suspend fun sendAppEvent(
        screen: String?,
        eventName: String,
        params: Map<String, Any?>?,
        audit: Map<String, Any?>?,
        time: Long,
        sessionKey: String?
    ) {
        sendLog(
            flow = 32,
            step = screen,
            actualEvent = eventName,
            stepName = null,
            params = params,
            audit = audit,
            time = time,
            sessionKey = sessionKey,
            eventSource = EventSource.ANDROID
        )
    }

    private suspend fun sendLog(
        flow: Int,
        step: String?,
        actualEvent: String,
        stepName: String?,
        params: Map<String, Any?>?,
        audit: Map<String, Any?>?,
        time: Long,
        sessionKey: String?,
        eventSource: EventSource
    ) {
        // Copies the caller's map, so adding the two keys below never changes it.
        val logParams = params?.toMutableMap() ?: LinkedHashMap()
        // Overwrites any event name or session key the caller put in `params`.
        logParams["ANALYTICS_EVENT_NAME"] = actualEvent
        logParams["SESSION_KEY"] = sessionKey
        val payload = mapOf(
            "log_id" to UUID.randomUUID().toString().uppercase(),
            "occurred_at" to formatOccurredAt(time),
            "event_source" to eventSource.value
        )
        // Called for every event before the write, and skipped when no hook was given.
        lifecycleHook?.complete()
        try {
            query.logEntry(payload, logParams, audit)
        } catch (throwable: IllegalArgumentException) {
            ErrorLogger.error(
                IllegalArgumentException(
                    "actualEvent: $actualEvent\n params: $logParams\n ablyOnlyLogParams: $audit",
                    throwable
                )
            )
        }
    }

    override fun <T> createApi(inter: Class<T>): T {
        return apiProvider.createApi(inter)
    }

    /**
     * `with(apiProvider)` makes the call resolve to the provider's extension, not back to this
     * override.
     */
    override fun Map<String, Any?>.toRequestBody(): RequestBody {
        return with(apiProvider) { this@toRequestBody.toRequestBody() }
    }

    override fun toMultipartPart(key: String, path: String): MultipartBody.Part {
        return apiProvider.toMultipartPart(key, path)
    }

    override suspend fun <T> runOnCoroutine(function: suspend () -> T): T {
        return apiProvider.runOnCoroutine(function)
    }

    companion object {
        @JvmField
        val loggedEvents = listOf(
            "CLICK_LIKE_GOODS",
            "CLICK_UNLIKE_GOODS",
            "VIEW_GOODS_DETAIL",
            "SEARCH_KEYWORD"
        )

        /**
         * A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
         * output is Seoul time with no offset, so time 0 gives "1970-01-01T09:00:00.000".
         */
        internal fun formatOccurredAt(time: Long): String {
            return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.KOREA)
                .also { it.timeZone = TimeZone.getTimeZone("Asia/Seoul") }
                .format(Date(time))
        }
    }

    /**
     * Created after `scope` in declaration order. `updateLimits` and `observeAll` both drive this
     * same scheduler.
     */
    private val flusher = FlushScheduler(scope, ::flush)

    /**
     * Returns DRAINED when `send` handled something, IDLE when there is nothing to do or no login,
     * and RETAINED on failure.
     */
    private suspend fun flush(): FlushResult {
        // Trimming by the capacity limit runs on every flush, even when no one is logged in.
        query.deleteEntriesBefore(getCapacityLimit())
        if (!isLoggedIn()) {
            return FlushResult.IDLE
        }
        val send = SendLoggingLambda(this)
        return runCatching {
            apiProvider.runOnCoroutine {
                // The stored rows go out in batches; each batch is deleted only after its post
                // returns, so a failing post leaves it queued and RETAINED is reported.
                send()
            }
            if (send.handled) FlushResult.DRAINED else FlushResult.IDLE
        }.getOrElse { throwable ->
            if (throwable is CancellationException) {
                // Cancellation is rethrown, not turned into RETAINED, so cancelling the scope
                // stops the flush.
                throw throwable
            }
            // Transient network failures are expected; only report the rest.
            if (!throwable.isTransientNetworkError()) {
                ErrorLogger.report(throwable)
            }
            FlushResult.RETAINED
        }
    }
}
