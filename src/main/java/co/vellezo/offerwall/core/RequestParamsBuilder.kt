/*
 * Assembles the JSON parameter objects sent with requests: one describing the device, app, user
 * and ad-tracking state, and one holding whichever session identifiers are currently set. Every
 * repository comes from the service locator through property delegates, so the locator must hold
 * all five before either builder is used. The device builder suspends because it queries the ad ID
 * repository.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.core.data.repo.EventTrackingRepository
import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.SessionRepository
import co.vellezo.offerwall.core.data.repo.UserRepository
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal object RequestParamsBuilder {
    private val parameterRepository by AOServiceLocatorContext.serviceLocator.inject<ParameterRepository>()
    private val googleAdIdRepository by AOServiceLocatorContext.serviceLocator.inject<GoogleAdIdRepository>()
    private val eventTrackingRepository by AOServiceLocatorContext.serviceLocator.inject<EventTrackingRepository>()
    private val sessionRepository by AOServiceLocatorContext.serviceLocator.inject<SessionRepository>()
    private val userRepository by AOServiceLocatorContext.serviceLocator.inject<UserRepository>()

    suspend fun buildDeviceParams(): JsonObject {
        // A missing uid or app ID becomes an empty string rather than being left out, so these
        // keys are always sent.
        val uid = userRepository.uid.orEmpty()
        val appId = parameterRepository.appId.orEmpty()
        // Both null and blank inventories fall back, so "  " is sent as "vellezo_default".
        val inventory = parameterRepository.inventory.takeIf { it.isNullOrBlank().not() }
            ?: "vellezo_default"
        // Flags go out as the strings "1" or "0", not as JSON booleans; for example, a tester
        // build sends enable_testing "1".
        val isTester = if (parameterRepository.isTester) "1" else "0"
        val isLat = if (googleAdIdRepository.isLimitAdTrackingEnabled()) "1" else "0"

        return buildJsonObject {
            put("os_ver", parameterRepository.osVersion)
            put("package_name", parameterRepository.packageName)
            put("app_ver", parameterRepository.versionName)
            put("sdk_ver", parameterRepository.sdkVersion)
            put("uid", uid)
            // The same app ID value fills app_id, pub_app_key and pub_app_token.
            put("app_id", appId)
            put("pub_app_key", appId)
            put("pub_app_token", appId)
            put("device_model", parameterRepository.deviceModel)
            put("device_brand", parameterRepository.deviceBrand)
            put("google_ad_id", googleAdIdRepository.getGoogleAdId())
            put("is_lat", isLat)
            put("enable_testing", isTester)
            put("tracking_id", eventTrackingRepository.trackingId)
            put("key", "KEY")
            put("inventory", inventory)
            put("pub_app_module_ver", parameterRepository.pubAppModuleVersion)
            put("pub_app_module_name", parameterRepository.pubAppModuleName)
        }
    }

    /**
     * Only non-null session values are added, so absent keys are omitted rather than sent as null;
     * with just requestId "r1" set, the result is {"request_id":"r1"}, and an empty session yields
     * {}.
     */
    fun buildSessionParams(): JsonObject =
        buildJsonObject {
            sessionRepository.requestId?.let { put("request_id", it) }
            sessionRepository.actionId?.let { put("action_id", it) }
            sessionRepository.tabSlug?.let { put("tab_slug", it) }
            sessionRepository.tagSlug?.let { put("tag_slug", it) }
        }
}
