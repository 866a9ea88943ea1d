/*
 * Public entry point for event tracking. initialize opens the library's private preferences and
 * hands the context to ServiceLocator, and every other member reads from that locator. The setters
 * change fields on the repository's data sources. The track overloads pass their arguments to the
 * repository and return its Result. flush reaches the repository through the same cast.
 */
package co.vellezo.offerwall.lumberjack

import android.content.Context
import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType
import kotlin.Result

object AOLumberjack {

    /**
     * Reads through the concrete EventTrackingRepositoryImpl, so any other repository type makes
     * this cast throw ClassCastException; the setters and flush share this cast.
     */
    val trackingId: String
        get() = (ServiceLocator.repository.value as EventTrackingRepositoryImpl).parameterLocalDataSource.trackingId

    fun initialize(context: Context) {
        // Locking on PreferencesHolder stops two concurrent initialize calls from both opening the
        // preferences, and later calls leave the first instance in place.
        synchronized(PreferencesHolder) {
            if (PreferencesHolder.preferences == null) {
                PreferencesHolder.preferences =
                    context.getSharedPreferences("co.vellezo.offerwall.lumberjack", Context.MODE_PRIVATE)
            }
        }
        // Keeps the first application context that was registered
        ServiceLocator.initialize(context)
    }

    fun setEndPoint(endPoint: String) {
        (ServiceLocator.repository.value as EventTrackingRepositoryImpl).remoteDataSource.endpoint = endPoint
    }

    fun setNUid(nUid: String) {
        (ServiceLocator.repository.value as EventTrackingRepositoryImpl).parameterLocalDataSource.nUid = nUid
    }

    fun setNAdvertiserId(nAdvertiserId: String) {
        (ServiceLocator.repository.value as EventTrackingRepositoryImpl).parameterLocalDataSource.nAdvertiserId =
            nAdvertiserId
    }

    suspend fun track(page: String, value: String, info: Map<String, Any>? = null): Result<Long> =
        ServiceLocator.repository.value.trackEvent(page, value, info)

    suspend fun track(
        eventType: AOLbjkEventType,
        name: String,
        parent: String,
        info: Map<String, Any>? = null,
    ): Result<Long> = ServiceLocator.repository.value.insertEvent(eventType, name, parent, info)

    suspend fun flush(): Result<Unit> = (ServiceLocator.repository.value as EventTrackingRepositoryImpl).flushEvents()

    var debugEnable: Boolean = false
}
