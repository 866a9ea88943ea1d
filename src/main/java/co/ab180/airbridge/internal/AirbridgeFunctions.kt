/*
 * Declares the operations an SDK implementation must provide: setup and on/off switches, tracking
 * control, a blocklist, device and user identity data, events, push, click and impression
 * reporting, a WebView bridge, deep links, identifier and install-referrer lookups, in-app
 * purchase tracking and tracking-link creation. No behaviour lives here, so each implementing
 * class decides how calls reach storage or the network. Lookups take an OnSuccess callback and, in
 * most overloads, an OnFailure. All lookups except createTrackingLink also return a Boolean from
 * the call itself, separate from anything delivered to the callbacks.
 */
package co.ab180.airbridge.internal

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.AirbridgeInterface
import co.ab180.airbridge.AirbridgeOption
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import kotlin.Unit

interface AirbridgeFunctions {

    // region SDK

    @Throws(NoBeanDefFoundException::class)
    fun initializeSDK(app: Application, option: AirbridgeOption)

    fun isSDKEnabled(): Boolean

    @Throws(NoBeanDefFoundException::class)
    fun enableSDK()

    @Throws(IOException::class)
    fun disableSDK()

    // endregion

    // region Tracking

    fun startTracking()

    fun stopTracking()

    fun isTrackingEnabled(): Boolean

    // endregion

    // region Blocklist

    fun blockTrackingItem(item: AirbridgeTrackingBlocklist)

    fun allowTrackingItem(item: AirbridgeTrackingBlocklist)

    // endregion

    // region Alias

    fun setDeviceAlias(key: String, value: String)

    fun removeDeviceAlias(key: String)

    fun clearDeviceAlias()

    // endregion

    // region User

    fun setUserID(id: String)

    fun clearUserID()

    fun setUserEmail(email: String)

    fun clearUserEmail()

    fun setUserPhone(phone: String)

    fun clearUserPhone()

    /**
     * The overload is chosen from the argument's static type: 5 goes to the Int version, 5L to
     * Long, 5f to Float, 5.0 to Double, and "5" to String.
     */
    fun setUserAttribute(key: String, value: Boolean)

    fun setUserAttribute(key: String, value: String)

    fun setUserAttribute(key: String, value: Int)

    fun setUserAttribute(key: String, value: Long)

    fun setUserAttribute(key: String, value: Float)

    fun setUserAttribute(key: String, value: Double)

    fun removeUserAttribute(key: String)

    fun clearUserAttributes()

    /**
     * Declared separately from the per-field clear methods above, so implementations define what
     * it clears on their own.
     */
    fun clearUser()

    // endregion

    // region User Alias

    fun setUserAlias(key: String, value: String)

    fun removeUserAlias(key: String)

    fun clearUserAlias()

    // endregion

    // region Event

    fun trackEvent(category: String)

    /**
     * Both the map and its values are nullable, so a null map or null entries type-check; the
     * implementation must handle them.
     */
    fun trackEvent(category: String, semanticAttributes: Map<String, Any?>?)

    fun trackEvent(
        category: String,
        semanticAttributes: Map<String, Any?>?,
        customAttributes: Map<String, Any?>?,
    )

    // endregion

    // region Push

    fun registerPushToken(token: String)

    /**
     * Returns a Boolean classification of the given Firebase message rather than handling the
     * message.
     */
    fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean

    // endregion

    // region Click / Impression and Web Interface

    fun click(trackingLink: Uri, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean

    fun click(trackingLink: Uri): Boolean

    fun click(trackingLink: Uri, onSuccess: OnSuccess<Unit>?): Boolean

    fun impression(trackingLink: Uri, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean

    fun impression(trackingLink: Uri): Boolean

    fun impression(trackingLink: Uri, onSuccess: OnSuccess<Unit>?): Boolean

    /**
     * These three methods work with the same webToken and command strings, but the script format
     * and command syntax are left to the implementation.
     */
    fun setWebInterface(webView: WebView, webToken: String)

    fun createWebInterfaceScript(webToken: String, postMessageScript: String): String

    fun handleWebInterfaceCommand(command: String)

    // endregion

    // region Deeplink / UUID

    fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>): Boolean

    fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>, onFailure: OnFailure?): Boolean

    fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>): Boolean

    fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>, onFailure: OnFailure?): Boolean

    /**
     * Takes a list of other AirbridgeInterface instances along with the callback. How that list is
     * used is up to the implementation.
     */
    fun handleDeferredDeeplink(apps: List<AirbridgeInterface>, onSuccess: OnSuccess<Uri>): Boolean

    fun handleDeferredDeeplink(
        apps: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri>,
        onFailure: OnFailure?
    ): Boolean

    fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>): Boolean

    fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>, onFailure: OnFailure?): Boolean

    fun fetchDeviceUUID(onSuccess: OnSuccess<String>): Boolean

    fun fetchDeviceUUID(onSuccess: OnSuccess<String>, onFailure: OnFailure?): Boolean

    // endregion

    // region Install Referrer

    fun fetchGoogleInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean

    /**
     * A call passing only onSuccess resolves to the one-argument overload above, because Kotlin
     * prefers the candidate that needs no default. The null default is declared here, and
     * overriding methods cannot restate it.
     */
    fun fetchGoogleInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure? = null
    ): Boolean

    fun fetchHuaweiInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean

    fun fetchHuaweiInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure? = null
    ): Boolean

    fun fetchGalaxyStoreInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean

    fun fetchGalaxyStoreInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure? = null
    ): Boolean

    fun fetchMetaInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean

    fun fetchMetaInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure? = null
    ): Boolean

    // endregion

    // region Advertising ID

    fun fetchGoogleAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean

    /**
     * Same overload pattern as the install-referrer methods: a Kotlin call with only onSuccess
     * resolves to the single-parameter declaration above.
     */
    fun fetchGoogleAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>,
        onFailure: OnFailure? = null
    ): Boolean

    fun fetchAmazonAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean

    fun fetchAmazonAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>,
        onFailure: OnFailure? = null
    ): Boolean

    fun fetchHuaweiAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean

    fun fetchHuaweiAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>,
        onFailure: OnFailure? = null
    ): Boolean

    // endregion

    // region Purchase

    fun startInAppPurchaseTracking()

    fun stopInAppPurchaseTracking()

    /**
     * Reports the state that startInAppPurchaseTracking and stopInAppPurchaseTracking toggle.
     * Whether that state persists depends on the implementation.
     */
    fun isInAppPurchaseTrackingEnabled(): Boolean

    // endregion

    // region TrackingLink

    fun createTrackingLink(
        channel: String,
        option: Map<String, Any?>,
        onSuccess: OnSuccess<AirbridgeTrackingLink>
    )

    /**
     * Unlike the other callback methods, these return Unit, so callers get the outcome only
     * through the callbacks. Here onFailure may be null while onSuccess may not.
     */
    fun createTrackingLink(
        channel: String,
        option: Map<String, Any?>,
        onSuccess: OnSuccess<AirbridgeTrackingLink>,
        onFailure: OnFailure?
    )

    // endregion
}
