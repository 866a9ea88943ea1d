/*
 * Reads the advertising identifier and limit-ad-tracking flag from a service in the package named
 * by PACKAGE_NAME, binding through the ServiceClient base. isAvailable checks that this package is
 * installed. request binds, wraps the delivered binder in AdvertisingIdService, and suspends until
 * a result or null arrives, for at most ten seconds.
 */
package co.ab180.airbridge.core.thirdparty.huawei.identifier

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import co.ab180.airbridge.BuildConfig
import co.ab180.airbridge.core.common.coroutine.resume
import co.ab180.airbridge.core.thirdparty.common.ipc.ServiceClient

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class HuaweiAdvertisingIdClient(context: Context) : ServiceClient<AdvertisingInfo>(context) {
    override val logTag: String = "Huawei/AdvertisingIdClient"
    override val packageName: String = PACKAGE_NAME

    /**
     * Makes the intent explicit, as Android requires for binding to a service.
     */
    override fun buildIntent(): Intent {
        return Intent(SERVICE_ACTION).apply {
            setPackage(PACKAGE_NAME)
        }
    }

    override fun isAvailable(): Boolean {
        val pm = context.packageManager
        return try {
            // The returned info is discarded; a missing package throws and yields false.
            pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override suspend fun request(): AdvertisingInfo? {
        var result: AdvertisingInfo? = null
        // After 10,000 ms, withTimeout throws TimeoutCancellationException, which request does not
        // catch.
        withTimeout(timeoutMillis) {
            result = suspendCancellableCoroutine { continuation ->
                // Resumes with null when binding is restricted or the service cannot be bound
                if (BuildConfig.RESTRICTED || !bind { binder ->
                        val openDeviceIds = AdvertisingIdService(binder)
                        val advertisingInfo = AdvertisingInfo(
                            openDeviceIds.id,
                            openDeviceIds.isLimitAdTrackingEnabled
                        )
                        continuation.resume(advertisingInfo)
                    }) {
                    // Reached when RESTRICTED short-circuits the bind, or when bind returns false.
                    continuation.resume(null)
                }
            }
        }
        return result
    }

    companion object {
        private const val PACKAGE_NAME = "com.huawei.hwid"
        private const val SERVICE_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"

        private const val timeoutMillis = 10 * 1000L
    }
}
