/*
 * Acts as an OkHttp interceptor that rebuilds each outgoing request with device, app, push,
 * session and bundle headers, skipping any header the request already has. Stored strings come
 * from preferences as StateFlows that start collecting eagerly when the interceptor is built. This
 * lets intercept() read their latest values synchronously without suspending. Each flow starts as
 * an empty string and drops nulls. A request sent before the first read therefore goes without
 * that header, and a value later cleared to null keeps its last non-null value.
 */
package app.network

import android.os.Build
import app.config2.DeviceIdentity
import app.config2.DeviceInfo
import app.flow2.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import storage.datastore.DataStorePreferences

/**
 * Adds device, app and session headers to each request that doesn't already carry them:
 *  - x-os-version, x-app-version, x-app-type, x-device-type, x-device-name, x-device-id
 *  - x-advertising-id (when available)
 *  - x-fcm-token (not for the SELLER app type)
 *  - authorization: "JWT <token>"
 *  - x-anonymous-token
 *  - x-rn-hash, x-rn-version
 */
class AuthHeaderInterceptor(
    private val idProvider: DeviceIdentity,
    private val environmentVariableProvider: DeviceInfo,
    preferenceProvider: DataStorePreferences,
    coroutineDelegate: ContextHolder
) : Interceptor {

    /**
     * Scope that keeps the eager state flows collecting for as long as it is active.
     */
    private val scope = CoroutineScope(coroutineDelegate.primaryContext)

    private val registrationId = stateOf(preferenceProvider.getString("REGISTRATION_ID"))

    private val userToken = stateOf(preferenceProvider.getString("USER_TOKEN"))

    private val anonymousToken = stateOf(preferenceProvider.getString("ANONYMOUS_TOKEN"))

    private val rnBundleCommitHash = stateOf(preferenceProvider.getString("rnBundleCommitHash"))

    private val rnBundleBuildTime = stateOf(preferenceProvider.getString("rnBundleBuildTime"))

    /**
     * Example: a flow emitting null then "abc" gives "" then "abc"; a later null leaves the value
     * at "abc".
     */
    private fun stateOf(flow: Flow<String?>): StateFlow<String> =
        flow.filterNotNull().stateIn(scope, SharingStarted.Eagerly, "")

    override fun intercept(chain: Interceptor.Chain): Response {
        // The cast throws if the chain is not OkHttp's own RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val original = realChain.request()
        val builder = original.newBuilder()

        // Device/app info headers; the provider's OS version is read but the header uses Build.VERSION.RELEASE
        environmentVariableProvider.getOsVersion()
        builder.addHeaderIfAbsent(original, "x-os-version", Build.VERSION.RELEASE)
        builder.addHeaderIfAbsent(original, "x-app-version",
            environmentVariableProvider.getVersionName())
        builder.addHeaderIfAbsent(original, "x-app-type",
            environmentVariableProvider.getArchitecture())
        builder.addHeaderIfAbsent(original, "x-device-type", "Android")
        builder.addHeaderIfAbsent(original, "x-device-name", idProvider.getLocale())
        builder.addHeaderIfAbsent(original, "x-device-id",
            idProvider.getInstallId().toString())

        // Optional advertising id
        idProvider.getUserAgent()?.let {
            builder.addHeaderIfAbsent(original, "x-advertising-id", it)
        }

        // Push registration token, not sent for the SELLER app type
        val fcmToken = registrationId.value
        // The check uses length, so a whitespace-only token is still sent, unlike the isNotBlank
        // checks below.
        if (environmentVariableProvider.getArchitecture() != "SELLER" && fcmToken.length > 0) {
            builder.addHeaderIfAbsent(original, "x-fcm-token", fcmToken)
        }

        // Authorization — "JWT <token>"
        val token = userToken.value
        if (token.isNotBlank()) {
            // Example: stored token abc gives authorization: JWT abc, unless the request already
            // set authorization.
            builder.addHeaderIfAbsent(original, "authorization", "JWT $token")
        }

        // Anonymous token
        val anonToken = anonymousToken.value
        if (anonToken.isNotBlank()) {
            builder.addHeaderIfAbsent(original, "x-anonymous-token", anonToken)
        }

        // React Native bundle metadata — optional
        val rnHash = rnBundleCommitHash.value
        if (rnHash.isNotBlank()) {
            builder.addHeaderIfAbsent(original, "x-rn-hash", rnHash)
        }
        val rnVersion = rnBundleBuildTime.value
        if (rnVersion.isNotBlank()) {
            builder.addHeaderIfAbsent(original, "x-rn-version", rnVersion)
        }

        // The rebuilt request keeps the original URL, method and body, plus the added headers.
        return realChain.proceed(builder.build())
    }

    companion object {
        fun Request.Builder.addHeaderIfAbsent(
            original: Request, key: String, value: String
        ) {
            // Compares against the original request, so only caller-set headers block an addition;
            // OkHttp matches header names case-insensitively and addHeader appends.
            if (original.header(key) == null) {
                addHeader(key, value)
            }
        }
    }
}
