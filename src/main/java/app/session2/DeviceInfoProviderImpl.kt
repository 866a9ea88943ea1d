/*
 * Supplies device identity: a stable install UUID, the advertising id, locale, user agent and a
 * build string. At construction the UUID is read synchronously from DataStore. When it is absent
 * or blank, it is derived from ANDROID_ID or generated at random, then saved in the background so
 * later instances reuse it. Construction also starts an advertising id fetch in the primary
 * context. adid stays null until that fetch succeeds, so readers must handle null.
 */
package app.session2

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import android.app.Application
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import app.flow2.ContextHolder
import app.config2.DeviceIdentity
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.UUID
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.ErrorLogger
import storage.datastore.DataStorePreferences

@SuppressLint("CheckResult")
class DeviceInfoProviderImpl(
    val context: Application,
    preferenceProvider: DataStorePreferences,
    coroutineDelegate: ContextHolder,
) : DeviceIdentity {
    var advertisingId: String? = null
        private set

    override val adid: String?
        get() = advertisingId

    override val deviceId: UUID = run {
        // runBlocking holds the constructing thread until the first stored value arrives. A stored
        // value must be in UUID form, or fromString throws.
        val savedId = runBlocking { preferenceProvider.getString("DEVICE_ID").firstOrNull() }
        if (savedId != null && !savedId.isBlank()) {
            UUID.fromString(savedId)
        } else {
            val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
            // A missing ANDROID_ID or this fixed value falls back to a random id
            val uuid = if (androidId != null && "9774d56d682e549c" != androidId) {
                // nameUUIDFromBytes is deterministic, so the same ANDROID_ID always yields the
                // same id even before a saved copy exists.
                UUID.nameUUIDFromBytes(androidId.toByteArray(StandardCharsets.UTF_8))
            } else {
                UUID.randomUUID()
            }
            // The save is asynchronous and the id is returned at once. An instance built before
            // the write lands derives the id again, which matches only on the ANDROID_ID path.
            CoroutineScope(coroutineDelegate.primaryContext).launch {
                uuid?.toString()?.let { id ->
                    preferenceProvider.edit { putString("DEVICE_ID", id) }
                }
            }
            uuid
        }
    }

    /**
     * Joins four build fields with slashes, as in brand/model/product/device.
     */
    val buildInfo: String = "${Build.BRAND}/${Build.MODEL}/${Build.PRODUCT}/${Build.DEVICE}"

    override fun getInstallId(): UUID = deviceId

    override fun getLocale(): String = java.util.Locale.getDefault().toLanguageTag()

    override fun getUserAgent(): String? = System.getProperty("http.agent")

    init {
        // The fetch is launched, not awaited, so adid can still be null right after construction.
        CoroutineScope(coroutineDelegate.primaryContext).launch { fetchAdvertisingId() }
    }

    override suspend fun fetchAdvertisingId(): String? = suspendCancellableCoroutine { continuation ->
        try {
            // A null id from Play services is stored as the empty string, so adid "" differs from
            // null, which means the fetch never succeeded.
            val id = AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
            advertisingId = id
            continuation.resume(id)
        } catch (e: GooglePlayServicesNotAvailableException) {
            ErrorLogger.warn(e)
            // Each listed failure logs a warning and resumes with null, leaving advertisingId
            // unchanged. Other exception types propagate to the caller.
            continuation.resume(null)
        } catch (e: IOException) {
            ErrorLogger.warn(e)
            continuation.resume(null)
        } catch (e: GooglePlayServicesRepairableException) {
            ErrorLogger.warn(e)
            continuation.resume(null)
        } catch (e: TimeoutException) {
            ErrorLogger.warn(e)
            continuation.resume(null)
        }
    }
}
