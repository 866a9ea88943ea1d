/*
 * Supplies device and app parameters for events. Build fields are read once, at construction. The
 * app label and package info load lazily on first use, and each value that comes from the package
 * falls back to 0 or an empty string when the lookup fails. The limit-ad-tracking flag comes from
 * AdvertisingIdClient through reflection. The tracking id is a random UUID that PreferencesHolder
 * stores and that is read back on later runs.
 */
package co.vellezo.offerwall.lumberjack

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DeviceContext(internal val context: Context) : ParameterLocalDataSource {

    override val release: String = Build.VERSION.RELEASE
    override val brand: String = Build.BRAND
    override val model: String = Build.MODEL
    override val platform: String = "Android"
    override val sdkVersion: String = "0.11.0"
    override val packageName: String = context.packageName
    private val appNameLazy = lazy { fetchAppName() }
    override val appName: String by appNameLazy
    /**
     * Shared by the version code, version name and install time below, so a successful lookup is
     * done once and reused.
     */
    private val packageInfoLazy = lazy { context.packageManager.getPackageInfo(packageName, 0) }

    override val versionCode: Long by lazy {
        fetchVersionCode()
    }
    override val versionName: String by lazy {
        fetchVersionName()
    }
    override val firstInstallTime: Long by lazy {
        fetchFirstInstallTime()
    }

    /**
     * The reflective lookup runs on the caller's thread before the coroutine resumes, so the call
     * blocks whichever dispatcher it runs on.
     */
    override suspend fun fetchLimitAdTracking(): Boolean = suspendCancellableCoroutine { cont ->
        try {
            val adInfoClass = AdvertisingIdClient::class.java
            val getAdInfo =
                adInfoClass.getDeclaredMethod("getAdvertisingIdInfo", Context::class.java)
            val adInfo = getAdInfo.invoke(null, context)
            val limitTad = AdvertisingIdClient.Info::class.java
                .getDeclaredMethod("isLimitAdTrackingEnabled")
                .invoke(adInfo) as Boolean
            cont.resume(limitTad)
        } catch (e: Exception) {
            LumberjackLog.logError("Failed to get limit ad tracking status : ${e.message}", e)
            // Treat tracking as limited when the status cannot be read
            cont.resume(true)
        }
    }

    private fun fetchAppName(): String {
        return try {
            context.applicationInfo.loadLabel(context.packageManager).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    private fun fetchVersionCode(): Long {
        return runCatching {
            // From API 28 the long version code is used; older devices widen the int versionCode,
            // so 42 becomes 42L.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfoLazy.value.longVersionCode
            } else {
                packageInfoLazy.value.versionCode.toLong()
            }
        }.getOrDefault(0)
    }

    private fun fetchVersionName(): String {
        return runCatching {
            packageInfoLazy.value.versionName
        }.getOrNull().orEmpty()
    }

    private fun fetchFirstInstallTime(): Long {
        return runCatching {
            // Converts milliseconds to whole seconds by integer division, so 1700000000123 becomes
            // 1700000000.
            packageInfoLazy.value.firstInstallTime / 1000
        }.getOrDefault(0)
    }

    /**
     * Held in memory only and null until set.
     */
    override var nUid: String? = null
    override var nAdvertiserId: String? = null

    private val trackingIdLazy = lazy { fetchTrackingId() }
    override val trackingId: String by trackingIdLazy

    private fun fetchTrackingId(): String {
        return runCatching {
            // A missing or empty stored id creates a new UUID. The value is then read back from
            // preferences, so the result is what was stored. If preferences were never opened, the
            // !! throws and the id becomes "", which the lazy holder keeps for this instance.
            if (PreferencesHolder.preferences?.getString("trackingId", null).isNullOrEmpty()) {
                val trackingId = UUID.randomUUID().toString()
                PreferencesHolder.saveTrackingId(trackingId)
            }
            PreferencesHolder.preferences?.getString("trackingId", null)!!
        }.getOrDefault("")
    }
}
