/*
 * Exposes attribution results, device aliases, advertising IDs and install-referrer details by
 * forwarding each request to one of four injected collaborators. Most queries come in two forms: a
 * suspend function that does the work, and a callback overload that launches a coroutine on the
 * main dispatcher, awaits the suspend form and passes its value to the callback. Advertising-ID
 * lookups turn a missing result into an empty ID with a false tracking flag. Referrer lookups turn
 * a missing result into null. Alias calls are synchronous writes to preferences.
 */
package co.ab180.airbridge

import co.ab180.airbridge.internal.Attribution
import co.ab180.airbridge.internal.device.AdvertisingIdData
import co.ab180.airbridge.internal.device.FilterState
import co.ab180.airbridge.internal.device.UuidProvider
import co.ab180.airbridge.internal.storage.preference.Preferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The FilterState instance serves every store's referrer fetch, while UuidProvider serves both the
 * UUID and the advertising-ID lookups.
 */
internal class AirbridgeDeviceInfoImpl(
    private val uuidProvider: UuidProvider,
    private val referrerInfo: FilterState,
    private val attribution: Attribution,
    private val preferences: Preferences,
) : AirbridgeDeviceInfo {
    /**
     * Returns the map from the attribution fetch without copying or filtering it.
     */
    override suspend fun getAttributionResult(): Map<String, String> = attribution.fetchAttributionResult()

    /**
     * Alias changes go straight to preferences with no checks on the key or value here.
     */
    override fun setDeviceAlias(key: String, value: String) {
        preferences.setDeviceAlias(key, value)
    }

    override fun removeDeviceAlias(key: String) {
        preferences.removeDeviceAlias(key)
    }

    override fun clearDeviceAlias() {
        preferences.clearDeviceAlias()
    }

    override suspend fun getUUID(): String = uuidProvider.fetchUuid()

    override suspend fun getGoogleAdvertisingIdInfo(): AdvertisingIdInfo {
        // A null result means no advertising data was available.
        val advertisingId: AdvertisingIdData? = uuidProvider.fetchGoogleAdvertisingId()
        // When the data is null, the ID becomes "" through orEmpty and isLAT becomes false, so
        // callers always get an object. They cannot tell "no data" apart from "tracking not
        // limited" except by the empty ID.
        return AdvertisingIdInfo(
            advertisingId = advertisingId?.getAdvertisingId().orEmpty(),
            isLAT = advertisingId?.isLimitAdTrackingEnabled() ?: false
        )
    }

    override suspend fun getGoogleInstallReferrerDetails(): ReferrerDetails? {
        val googleReferrerInfo = referrerInfo.fetchGoogleReferrer()
        // run maps a non-null referrer to ReferrerDetails by copying its referrer, user agent and
        // click timestamp; a null referrer yields null.
        return googleReferrerInfo?.run {
            ReferrerDetails(
                referrer = this.getReferrer(),
                userAgent = this.getUserAgent(),
                clickTimestamp = this.getClickTimestamp()
            )
        }
    }

    /**
     * Same mapping as the Google lookup, with the Huawei provider as the source.
     */
    override suspend fun getHuaweiAdvertisingIdInfo(): AdvertisingIdInfo {
        val advertisingId: AdvertisingIdData? = uuidProvider.fetchHuaweiAdvertisingId()
        return AdvertisingIdInfo(
            advertisingId = advertisingId?.getAdvertisingId().orEmpty(),
            isLAT = advertisingId?.isLimitAdTrackingEnabled() ?: false
        )
    }

    /**
     * Same referrer-to-details mapping as the Google lookup; only the fetch source differs, and
     * the same holds for the One Store and Galaxy Store lookups below.
     */
    override suspend fun getHuaweiInstallReferrerDetails(): ReferrerDetails? {
        val huaweiReferrerInfo = referrerInfo.fetchHuaweiReferrer()
        return huaweiReferrerInfo?.run {
            ReferrerDetails(
                referrer = this.getReferrer(),
                userAgent = this.getUserAgent(),
                clickTimestamp = this.getClickTimestamp()
            )
        }
    }

    override suspend fun getOneStoreInstallReferrerDetails(): ReferrerDetails? {
        val oneStoreReferrerInfo = referrerInfo.fetchOneStoreReferrer()
        return oneStoreReferrerInfo?.run {
            ReferrerDetails(
                referrer = this.getReferrer(),
                userAgent = this.getUserAgent(),
                clickTimestamp = this.getClickTimestamp()
            )
        }
    }

    override suspend fun getGalaxyStoreInstallReferrerDetails(): ReferrerDetails? {
        val galaxyStoreReferrerInfo = referrerInfo.fetchGalaxyStoreReferrer()
        return galaxyStoreReferrerInfo?.run {
            ReferrerDetails(
                referrer = this.getReferrer(),
                userAgent = this.getUserAgent(),
                clickTimestamp = this.getClickTimestamp()
            )
        }
    }

    override fun getAttributionResult(callback: AirbridgeCallback<Map<String, String>>) {
        // GlobalScope ties the coroutine to no caller lifecycle, so it runs to completion even if
        // the caller is gone. Dispatchers.Main delivers both callbacks on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
            val result = getAttributionResult()
            // onSuccess always comes before onComplete. If the suspend call throws, the coroutine
            // ends before either callback runs.
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getUUID(callback: AirbridgeCallback<String>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getUUID()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getGoogleAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getGoogleAdvertisingIdInfo()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    /**
     * The callback receives null when this store has no referrer, so its type parameter is
     * nullable.
     */
    override fun getGoogleInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getGoogleInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getHuaweiAdvertisingIdInfo(callback: AirbridgeCallback<AdvertisingIdInfo>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getHuaweiAdvertisingIdInfo()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getHuaweiInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getHuaweiInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    override fun getOneStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getOneStoreInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }

    /**
     * Follows the same launch, onSuccess and onComplete order as the other callback overloads.
     */
    override fun getGalaxyStoreInstallReferrerDetails(callback: AirbridgeCallback<ReferrerDetails?>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = getGalaxyStoreInstallReferrerDetails()
            callback.onSuccess(result)
            callback.onComplete()
        }
    }
}
