/*
 * Stores analytics events locally and later uploads them in batches. insertEvent builds an
 * EventData from session, device, app and user data plus the previously stored event, writes it to
 * the local source, then remembers that event's type and name. flushEvents loads the stored
 * events, sends them as one request and deletes them only after the send returns. Both operations
 * switch to the injected dispatcher and share one mutex, so an insert never runs while a flush is
 * between loading and deleting, and prevEventData changes in call order. Exceptions come back as a
 * failed Result instead of being thrown.
 */
package co.vellezo.offerwall.lumberjack

import co.vellezo.offerwall.lumberjack.data.dto.AppData
import co.vellezo.offerwall.lumberjack.data.dto.DeviceData
import co.vellezo.offerwall.lumberjack.data.dto.EventData
import co.vellezo.offerwall.lumberjack.data.dto.EventPrevData
import co.vellezo.offerwall.lumberjack.data.dto.EventRequestData
import co.vellezo.offerwall.lumberjack.data.dto.RecordRequestData
import co.vellezo.offerwall.lumberjack.data.dto.UserData
import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

internal class EventTrackingRepositoryImpl(
    internal val remoteDataSource: EventUploader,
    internal val localDataSource: LocalEventDataSource,
    internal val parameterLocalDataSource: ParameterLocalDataSource,
    internal val sessionLocalDataSource: SessionLocalDataSource,
    private val dispatcher: CoroutineDispatcher
) : EventTrackingRepository2 {

    /**
     * Built once on first use. Formats in UTC with milliseconds, so the text does not depend on
     * the device's zone.
     */
    private val dateFormat by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ROOT)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }
    }
    /**
     * Serialises inserts and flushes and guards prevEventData.
     */
    internal val mutex = Mutex()
    /**
     * Type and name of the last stored event. It is null until the first insert and is held only
     * in memory.
     */
    internal var prevEventData: EventPrevData? = null

    /**
     * 세션, 디바이스, 앱, 사용자 정보를 모아 EventData 객체를 생성
     */
    internal suspend fun buildEventData(
        eventType: AOLbjkEventType,
        name: String,
        detail: String,
        parameters: Map<String, Any>?
    ): EventData {
        // rawOffset leaves out daylight saving, so UTC+9 gives 32400000 in every season.
        val timeZoneOffsetMs = TimeZone.getDefault().rawOffset.toDouble()
        val currentTimeStampMs = System.currentTimeMillis()
        val jsonParameters = parameters.toJsonPairs()

        // The time field is whole epoch seconds, truncated: 12345 ms becomes 12.345 and then 12.
        return EventData(
            sessionId = sessionLocalDataSource.sessionId,
            sessionCreatedAt = sessionLocalDataSource.sessionIdDate,
            type = eventType,
            name = name,
            parent = detail,
            time = (currentTimeStampMs / 1000.0).toLong().toInt(),
            timeOffset = (timeZoneOffsetMs).toInt(),
            timestamp = dateFormat.format(Date(currentTimeStampMs)),
            eventSeq = sessionLocalDataSource.sessionSeq,
            device = getDeviceData(),
            app = parameterLocalDataSource.appData,
            user = parameterLocalDataSource.userData,
            eventPrev = prevEventData,
            info = jsonParameters
        )
    }

    /**
     * Events are deleted only after sendEvents returns, so a failed send keeps them for the next
     * flush. A failed delete after a successful send leaves them stored.
     */
    override suspend fun flushEvents(): Result<Unit> = runCatching {
        withContext(dispatcher) {
            mutex.withLock {
                val events = localDataSource.loadEvents()
                // With nothing stored, no request is sent and the result is success.
                if (events.isEmpty()) return@withLock
                // Each record carries its own session id, so one batch can mix sessions.
                remoteDataSource.sendEvents(EventRequestData(events.map { RecordRequestData(it.data.sessionId, it.data) }))
                localDataSource.deleteEvents(events)
            }
        }
    }

    /**
     * Runs outside the mutex and dispatcher. Any failure is logged and reported as -1.
     */
    override suspend fun getRowCount(): Int = runCatching { localDataSource.countEvents() }
        .onFailure { LumberjackLog.logError("Failed to get row count : ${it.message}") }
        .getOrElse { -1 }

    override suspend fun insertEvent(
        eventType: AOLbjkEventType,
        name: String,
        detail: String,
        parameters: Map<String, Any>?
    ): Result<Long> = runCatching {
        withContext(dispatcher) {
            mutex.withLock {
                // Built before prevEventData changes, so it carries the event stored before it.
                val eventData = buildEventData(eventType, name, detail, parameters)
                val logId = localDataSource.insertEvent(eventData)
                // Updated only after the insert succeeds, so a failed insert never becomes the
                // "previous" event.
                prevEventData = EventPrevData(eventData.type, eventData.name)
                logId
            }
        }
    }

    override suspend fun trackEvent(
        action: String,
        label: String,
        parameters: Map<String, Any>?
    ): Result<Long> {
        // For example, action "click" and label "banner" give "click::banner::" followed by the
        // EVENT type's value.
        val name = buildString {
            append(action)
            append("::")
            append(label)
            append("::")
            append(AOLbjkEventType.EVENT.value)
        }
        return insertEvent(AOLbjkEventType.EVENT, name, "", parameters)
    }

    /**
     * 디바이스 정보를 수집하여 DTO 형식으로 반환
     */
    private suspend fun getDeviceData(): DeviceData {
        // The ad-tracking limit is sent as 1 when enabled and 0 otherwise.
        val isLat = if (parameterLocalDataSource.fetchLimitAdTracking()) 1 else 0
        return with(parameterLocalDataSource) {
            DeviceData(
                os = "Android",
                osVersion = release,
                brand = brand,
                model = model,
                isLat = isLat
            )
        }
    }

    /**
     * 애플리케이션 정보를 수집하여 DTO 형식으로 반환
     */
    private val ParameterLocalDataSource.appData: AppData
        get() = AppData(
            sdkPlatform = platform,
            sdkVersionName = sdkVersion,
            packageName = packageName,
            appName = appName,
            installDate = firstInstallTime,
            versionCode = versionCode,
            versionName = versionName
        )

    /**
     * 사용자 ID 관련 정보를 수집하여 DTO 형식으로 반환
     */
    private val ParameterLocalDataSource.userData: UserData
        get() = UserData(
            userId = trackingId,
            nUid = nUid,
            nGaid = nAdvertiserId
        )

    /**
     * 파라미터 데이터를 JSON 포맷으로 변환
     */
    private fun Map<String, Any>?.toJsonPairs(): Map<String, JsonElement>? {
        // A null map yields null info, and an empty map yields an empty map.
        if (this == null) return null
        // An Int count=5 becomes "count_i":5, and Float and Double both get "_f". Other types,
        // Long included, keep the bare key and are sent as strings. If renamed keys collide, toMap
        // keeps the last pair.
        return map { (key, value) ->
            // 값의 타입에 따라 키에 접미사를 붙임
            when (value) {
                is Int -> "${key}_i" to JsonPrimitive(value)
                is Boolean -> "${key}_b" to JsonPrimitive(value)
                is Float -> "${key}_f" to JsonPrimitive(value)
                is Double -> "${key}_f" to JsonPrimitive(value)
                else -> key to JsonPrimitive(value.toString())
            }
        }.toMap()
    }
}
