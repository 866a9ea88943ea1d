package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException
import co.ab180.airbridge.internal.AirbridgeFunctions
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import kotlin.Throws

class Airbridge {
    companion object Interface : AirbridgeFunctions {
        /**
         * Shared SDK instance that every call is forwarded to.
         */
        @JvmField
        val INSTANCE: AirbridgeInterface = AirbridgeInterface()

        /**
         * Allows tracking of the given [item].
         *
         * @param item the blocklist item to allow
         */
        @JvmStatic
        override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) {
            // allowTrackingItem and blockTrackingItem take the same AirbridgeTrackingBlocklist
            // type and forward without checking the current setting.
            INSTANCE.allowTrackingItem(item)
        }

        /**
         * Blocks tracking of the given [item].
         *
         * @param item the blocklist item to block
         */
        @JvmStatic
        override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) {
            INSTANCE.blockTrackingItem(item)
        }

        /**
         * Click a tracking link.
         *
         * @param trackingLink a [Uri]
         */
        @JvmStatic
        override fun click(trackingLink: Uri): Boolean =
            INSTANCE.click(trackingLink)

        /**
         * Create a tracking link on the Airbridge server.
         *
         * @param channel the name of your channel.(e.g.`"blog"`)
         * @param option a Map object of link options.
         * @param onSuccess a callback invoked on success with the [AirbridgeTrackingLink] instance.
         */
        @JvmStatic
        override fun createTrackingLink(
            channel: String,
            option: Map<String, Any>,
            onSuccess: OnSuccess<AirbridgeTrackingLink>,
        ) {
            // No failure callback can be supplied here. A caller that needs to learn of failures
            // must use the overload that takes onFailure.
            INSTANCE.createTrackingLink(channel, option, onSuccess)
        }

        /**
         * Create a script to inject on html from webView you want to intercept
         *
         * @param webToken the web token
         * @param postMessageScript the script used to post messages
         */
        @JvmStatic
        override fun createWebInterfaceScript(webToken: String, postMessageScript: String): String =
            INSTANCE.createWebInterfaceScript(webToken, postMessageScript)

        /**
         * Disables all the SDK operations.
         */
        @JvmStatic
        @Throws(IOException::class)
        override fun disableSDK() {
            // Java callers must catch or declare the checked IOException. Nothing here catches or
            // wraps it, so a failure from INSTANCE reaches the caller as thrown.
            INSTANCE.disableSDK()
        }

        /**
         * Enables all the SDK operations.
         *
         * @throws NoBeanDefFoundException
         */
        @JvmStatic
        @Throws(NoBeanDefFoundException::class)
        override fun enableSDK() {
            // As with initializeSDK, @Throws makes NoBeanDefFoundException a checked exception for
            // Java callers only. Nothing here catches it, so it reaches the caller unchanged.
            INSTANCE.enableSDK()
        }

        /**
         * Returns a randomly generated UUID.
         *
         * @param onSuccess a callback invoked on success with the UUID.
         * @return `true` if the UUID is/was available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>): Boolean =
            INSTANCE.fetchAirbridgeGeneratedUUID(onSuccess)

        /**
         * Returns an Advertising identifier of Amazon device.
         *
         * @param onSuccess a callback invoked on success with an [AdvertisingIdInfo] object.
         * @return `true` if the advertising ID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchAmazonAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean =
            INSTANCE.fetchAmazonAdvertisingIdInfo(onSuccess)

        /**
         * Returns a device-level identifier.
         *
         * @param onSuccess a callback invoked on success with the UUID.
         * @return `true` if the UUID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchDeviceUUID(onSuccess: OnSuccess<String>): Boolean =
            INSTANCE.fetchDeviceUUID(onSuccess)

        /**
         * Returns an install referrer details which may have been sent by Galaxy Store.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchGalaxyStoreInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            // The Boolean result and any onSuccess call both come from INSTANCE. This overload
            // passes no onFailure, so a caller cannot observe failures through it.
            return INSTANCE.fetchGalaxyStoreInstallReferrerDetails(onSuccess)
        }
        /**
         * Returns an Advertising identifier of Google device.
         *
         * @param onSuccess a callback invoked on success with an [AdvertisingIdInfo] object.
         * @return `true` if the advertising ID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchGoogleAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean =
            INSTANCE.fetchGoogleAdvertisingIdInfo(onSuccess)

        /**
         * Returns an install referrer details which may have been sent by Play Store.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchGoogleInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            // Same contract as the other referrer fetchers: the Boolean comes straight from
            // INSTANCE, and this overload passes no failure callback.
            return INSTANCE.fetchGoogleInstallReferrerDetails(onSuccess)
        }

        /**
         * Returns an Advertising identifier of Huawei device.
         *
         * @param onSuccess a callback invoked on success with an [AdvertisingIdInfo] object.
         * @return `true` if the advertising ID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchHuaweiAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean =
            INSTANCE.fetchHuaweiAdvertisingIdInfo(onSuccess)

        /**
         * Returns an install referrer details which may have been sent by Huawei App Gallery.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchHuaweiInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            // Same contract as the other referrer fetchers: the Boolean comes straight from
            // INSTANCE, and this overload passes no failure callback.
            return INSTANCE.fetchHuaweiInstallReferrerDetails(onSuccess)
        }

        /**
         * Returns an install referrer details which may have been sent by Meta.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchMetaInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
            // Same contract as the other referrer fetchers: the Boolean comes straight from
            // INSTANCE, and this overload passes no failure callback.
            return INSTANCE.fetchMetaInstallReferrerDetails(onSuccess)
        }

        /**
         * Handle a given intent and returns the deeplink.
         *
         * @param intent an [Intent]
         * @param onSuccess a callback invoked on success with the deeplink [Uri].
         * @return `true` if the intent is handled successfully, otherwise `false`.
         */
        @JvmStatic
        override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>): Boolean =
            INSTANCE.handleDeeplink(intent, onSuccess)

        /**
         * Returns the deferred deeplink.
         *
         * @param onSuccess a callback invoked on success with the deferred deeplink [Uri].
         */
        @JvmStatic
        override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>): Boolean =
            INSTANCE.handleDeferredDeeplink(onSuccess)

        /**
         * Handle a command from a WebView.
         *
         * @param command the command sent from the WebView
         */
        @JvmStatic
        override fun handleWebInterfaceCommand(command: String) {
            // The command string is forwarded unparsed. Any format checks happen in INSTANCE.
            INSTANCE.handleWebInterfaceCommand(command)
        }

        /**
         * Send an impression for a tracking link.
         *
         * @param trackingLink a [Uri]
         */
        @JvmStatic
        override fun impression(trackingLink: Uri): Boolean =
            INSTANCE.impression(trackingLink)

        /**
         * Initializes the SDK.
         *
         * @param app the current [Application] object.
         * @param option the [AirbridgeOption] object.
         * @throws NoBeanDefFoundException
         */
        @JvmStatic
        @Throws(NoBeanDefFoundException::class)
        override fun initializeSDK(app: Application, option: AirbridgeOption) {
            // @Throws matters only to Java: Java callers must catch or declare the checked
            // NoBeanDefFoundException. Kotlin callers are not forced to handle it. Nothing here
            // catches it, so it reaches the caller unchanged.
            INSTANCE.initializeSDK(app, option)
        }

        /**
         * Returns whether in app purchase tracking is enabled
         *
         * @return `true` if in app purchase tracking setting is started.
         */
        @JvmStatic
        override fun isInAppPurchaseTrackingEnabled(): Boolean =
            INSTANCE.isInAppPurchaseTrackingEnabled()

        /**
         * Returns whether SDK is enabled
         *
         * @return `true` if SDK is enabled
         */
        @JvmStatic
        override fun isSDKEnabled(): Boolean =
            INSTANCE.isSDKEnabled()

        /**
         * Returns whether tracking is enabled
         *
         * @return `true` if tracking is started.
         */
        @JvmStatic
        override fun isTrackingEnabled(): Boolean =
            INSTANCE.isTrackingEnabled()

        /**
         * Returns whether remoteMessage uninstall tracking notification or not.
         *
         * @param remoteMessage remote message input.
         * @return `true` if remote message is uninstall tracking notification.
         */
        @JvmStatic
        override fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean {
            // The result comes straight from INSTANCE; no check on the message is made here.
            return INSTANCE.isUninstallTrackingNotification(remoteMessage)
        }

        /**
         * Sets a token required for the uninstall tracking.
         *
         * @param token Push token from firebase cloud messaging service.
         */
        @JvmStatic
        override fun registerPushToken(token: String) {
            // The token is forwarded as given, with no check for empty or repeated values here.
            INSTANCE.registerPushToken(token)
        }

        /**
         * Removes a device alias with given [key].
         *
         * @param key an alias key
         */
        @JvmStatic
        override fun removeDeviceAlias(key: String) {
            INSTANCE.removeDeviceAlias(key)
        }

        /**
         * Removes a user alias with given [key].
         *
         * @param key an alias key
         */
        @JvmStatic
        override fun removeUserAlias(key: String) {
            INSTANCE.removeUserAlias(key)
        }

        /**
         * Removes a user attribute with given [key].
         *
         * @param key an attribute key
         */
        @JvmStatic
        override fun removeUserAttribute(key: String) {
            // Removes a single key. clearUserAttributes is the call that clears all attributes at
            // once.
            INSTANCE.removeUserAttribute(key)
        }

        /**
         * Sets a device alias entry with given [key] and [value].
         *
         * @param key an alias key
         * @param value an alias value
         */
        @JvmStatic
        override fun setDeviceAlias(key: String, value: String) {
            INSTANCE.setDeviceAlias(key, value)
        }

        /**
         * Sets a user alias entry with given [key] and [value].
         *
         * @param key an alias key
         * @param value an alias value
         */
        @JvmStatic
        override fun setUserAlias(key: String, value: String) {
            INSTANCE.setUserAlias(key, value)
        }

        /**
         * Sets a user attribute entry with given [key] and [value].
         *
         * @param key an attribute key
         * @param value an attribute value
         */
        @JvmStatic
        override fun setUserAttribute(key: String, value: Double) {
            // setUserAttribute has one overload per value type: Int, Long, Float, Double, String
            // and Boolean. Each forwards to the INSTANCE overload of the same type, so no value is
            // widened or converted here. The overload is chosen by the argument's static type. For
            // example, setUserAttribute("score", 3.0) lands here, while 3 goes to the Int overload
            // and 3L goes to the Long overload.
            INSTANCE.setUserAttribute(key, value)
        }

        /**
         * Set a webView to intercept the web requests from ads
         *
         * @param webView Target webView that you want to intercept
         * @param webToken token to be used when webView commands sent to the airbridge SDK
         */
        @JvmStatic
        override fun setWebInterface(webView: WebView, webToken: String) {
            // The WebView and token are handed to INSTANCE as given. This object keeps no
            // reference to either.
            INSTANCE.setWebInterface(webView, webToken)
        }

        /**
         * Starts in app purchase tracking of the Airbridge SDK.
         */
        @JvmStatic
        override fun startInAppPurchaseTracking() {
            // Paired with stopInAppPurchaseTracking. The current state is read through
            // isInAppPurchaseTrackingEnabled.
            INSTANCE.startInAppPurchaseTracking()
        }

        /**
         * Starts tracking of the Airbridge SDK.
         */
        @JvmStatic
        override fun startTracking() {
            // Paired with stopTracking. The current state is read through isTrackingEnabled.
            INSTANCE.startTracking()
        }

        /**
         * Stops in app purchase tracking of the Airbridge SDK.
         */
        @JvmStatic
        override fun stopInAppPurchaseTracking() {
            // Reverses startInAppPurchaseTracking. It is forwarded even if tracking was never
            // started, since no state is checked here.
            INSTANCE.stopInAppPurchaseTracking()
        }

        /**
         * Stops tracking of the Airbridge SDK.
         */
        @JvmStatic
        override fun stopTracking() {
            // Reverses startTracking. It is forwarded even if tracking was never started, since no
            // state is checked here.
            INSTANCE.stopTracking()
        }

        /**
         * Track an action with a category.
         *
         * @param category action category
         */
        @JvmStatic
        override fun trackEvent(category: String) {
            // Only the category is sent. The overloads below add semantic and custom attribute
            // maps.
            INSTANCE.trackEvent(category)
        }

        /**
         * @suppress
         * Click a tracking link.
         *
         * @param trackingLink a [Uri]
         * @param onSuccess a callback invoked on success with [Unit].
         */
        @JvmStatic
        override fun click(trackingLink: Uri, onSuccess: OnSuccess<Unit>?): Boolean =
            INSTANCE.click(trackingLink, onSuccess)

        /**
         * @suppress
         * Create a tracking link on the Airbridge server.
         *
         * @param channel the name of your channel.(e.g.`"blog"`)
         * @param option a Map object of link options.
         * @param onSuccess a callback invoked on success with the [AirbridgeTrackingLink] instance.
         * @param onFailure a callback invoked on failure with the [Exception].
         */
        @JvmStatic
        override fun createTrackingLink(
            channel: String,
            option: Map<String, Any>,
            onSuccess: OnSuccess<AirbridgeTrackingLink>,
            onFailure: OnFailure?,
        ) {
            // onFailure is nullable and passed through as is. With null, the caller receives no
            // failure report from this call. The three-argument overload forwards to a different
            // INSTANCE overload that takes no onFailure at all.
            INSTANCE.createTrackingLink(channel, option, onSuccess, onFailure)
        }

        /**
         * @suppress
         * Returns a randomly generated UUID.
         *
         * @param onSuccess a callback invoked on success with the UUID.
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the UUID is/was available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchAirbridgeGeneratedUUID(onSuccess, onFailure)

        /**
         * @suppress
         * Returns an Advertising identifier of Amazon device.
         *
         * @param onSuccess a callback invoked on success with an [AdvertisingIdInfo] object.
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the advertising ID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchAmazonAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchAmazonAdvertisingIdInfo(onSuccess, onFailure)

        /**
         * @suppress
         * Returns a device-level identifier.
         *
         * @param onSuccess a callback invoked on success with the UUID.
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the UUID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchDeviceUUID(onSuccess: OnSuccess<String>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchDeviceUUID(onSuccess, onFailure)

        /**
         * @suppress
         * Returns an install referrer details which may have been sent by Galaxy Store.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchGalaxyStoreInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchGalaxyStoreInstallReferrerDetails(onSuccess, onFailure)

        /**
         * @suppress
         * Returns an Advertising identifier of Google device.
         *
         * @param onSuccess a callback invoked on success with an [AdvertisingIdInfo] object.
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the advertising ID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchGoogleAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchGoogleAdvertisingIdInfo(onSuccess, onFailure)

        /**
         * @suppress
         * Returns an install referrer details which may have been sent by Play Store.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchGoogleInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchGoogleInstallReferrerDetails(onSuccess, onFailure)
        /**
         * @suppress
         * Returns an Advertising identifier of Huawei device.
         *
         * @param onSuccess a callback invoked on success with an [AdvertisingIdInfo] object.
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the advertising ID is available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchHuaweiAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchHuaweiAdvertisingIdInfo(onSuccess, onFailure)

        /**
         * @suppress
         * Returns an install referrer details which may have been sent by Huawei App Gallery.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchHuaweiInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchHuaweiInstallReferrerDetails(onSuccess, onFailure)

        /**
         * @suppress
         * Returns an install referrer details which may have been sent by Meta.
         *
         * @param onSuccess a callback invoked on success with the [ReferrerDetails].
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the install referrer details are available, otherwise `false`.
         */
        @JvmStatic
        override fun fetchMetaInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>, onFailure: OnFailure?): Boolean =
            INSTANCE.fetchMetaInstallReferrerDetails(onSuccess, onFailure)

        /**
         * @suppress
         * Handle a given intent and returns the deeplink.
         *
         * @param intent an [Intent]
         * @param onSuccess a callback invoked on success with the deeplink [Uri].
         * @param onFailure a callback invoked on failure with the [Exception].
         * @return `true` if the intent is handled successfully, otherwise `false`.
         */
        @JvmStatic
        override fun handleDeeplink(intent: Intent, onSuccess: OnSuccess<Uri>, onFailure: OnFailure?): Boolean =
            INSTANCE.handleDeeplink(intent, onSuccess, onFailure)

        /**
         * @suppress
         * Returns the deferred deeplink.
         *
         * @param onSuccess a callback invoked on success with the deferred deeplink [Uri].
         * @param onFailure a callback invoked on failure with the [Exception].
         */
        @JvmStatic
        override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>, onFailure: OnFailure?): Boolean =
            INSTANCE.handleDeferredDeeplink(onSuccess, onFailure)

        /**
         * @suppress
         * Send an impression for a tracking link.
         *
         * @param trackingLink a [Uri]
         * @param onSuccess a callback invoked on success with [Unit].
         */
        @JvmStatic
        override fun impression(trackingLink: Uri, onSuccess: OnSuccess<Unit>?): Boolean =
            INSTANCE.impression(trackingLink, onSuccess)

        /**
         * @suppress
         * Sets a user attribute entry with given [key] and [value].
         *
         * @param key an attribute key
         * @param value an attribute value
         */
        @JvmStatic
        override fun setUserAttribute(key: String, value: Float) {
            // Selected only for Float-typed values such as 2.5f. A bare 2.5 literal is a Double in
            // Kotlin and goes to the Double overload.
            INSTANCE.setUserAttribute(key, value)
        }

        /**
         * @suppress
         * Track an event with a category and a map of [semanticAttributes].
         *
         * @param category event category
         * @param semanticAttributes a map containing semantic data associated with the event
         */
        @JvmStatic
        override fun trackEvent(category: String, semanticAttributes: Map<String, Any>?) {
            // With no customAttributes parameter, this forwards to the two-argument INSTANCE
            // overload. The null-value rule of the three-argument form does not apply: semantic
            // attribute values must be non-null.
            INSTANCE.trackEvent(category, semanticAttributes)
        }

        /**
         * @suppress
         * Click a tracking link.
         *
         * @param trackingLink a [Uri]
         * @param onSuccess a callback invoked on success with [Unit].
         * @param onFailure a callback invoked on failure with the [Exception].
         */
        @JvmStatic
        override fun click(trackingLink: Uri, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean =
            INSTANCE.click(trackingLink, onSuccess, onFailure)

        /**
         * @suppress
         * Returns the deferred deeplink.
         *
         * @param apps a list of apps.
         * @param onSuccess a callback invoked on success with the [Uri].
         */
        @JvmStatic
        override fun handleDeferredDeeplink(apps: List<AirbridgeInterface>, onSuccess: OnSuccess<Uri>): Boolean =
            INSTANCE.handleDeferredDeeplink(apps, onSuccess, null)

        /**
         * @suppress
         * Send an impression for a tracking link.
         *
         * @param trackingLink a [Uri]
         * @param onSuccess a callback invoked on success with [Unit].
         * @param onFailure a callback invoked on failure with the [Exception].
         */
        @JvmStatic
        override fun impression(trackingLink: Uri, onSuccess: OnSuccess<Unit>?, onFailure: OnFailure?): Boolean =
            INSTANCE.impression(trackingLink, onSuccess, onFailure)

        /**
         * @suppress
         * Sets a user attribute entry with given [key] and [value].
         *
         * @param key an attribute key
         * @param value an attribute value
         */
        @JvmStatic
        override fun setUserAttribute(key: String, value: Int) {
            // Selected for Int-typed values, e.g. setUserAttribute("count", 3), or a Java int
            // argument. The value reaches INSTANCE as an Int, not as a Long or Double.
            INSTANCE.setUserAttribute(key, value)
        }

        /**
         * @suppress
         * Track an event with a category, [semanticAttributes] and [customAttributes].
         *
         * @param category event category
         * @param semanticAttributes a map containing semantic data associated with the event
         * @param customAttributes a map containing custom data associated with the event
         */
        @JvmStatic
        override fun trackEvent(
            category: String,
            semanticAttributes: Map<String, Any>?,
            customAttributes: Map<String, Any?>?,
        ) {
            // Semantic attribute values may not be null (Map<String, Any>), but custom attribute
            // values may be (Map<String, Any?>). Either map may itself be null. Both are handed on
            // as given, with no filtering or merging here.
            INSTANCE.trackEvent(category, semanticAttributes, customAttributes)
        }

        /**
         * Returns the deferred deeplink.
         *
         * @param apps a list of apps.
         * @param onSuccess a callback invoked on success with the [Uri].
         * @param onFailure a callback invoked on failure with the [Exception].
         */
        @JvmStatic
        override fun handleDeferredDeeplink(
            apps: List<AirbridgeInterface>,
            onSuccess: OnSuccess<Uri>,
            onFailure: OnFailure?,
        ): Boolean {
            // The two-argument apps overload reaches the same INSTANCE call with onFailure fixed
            // to null. Passing null here therefore takes the same path as that overload, and
            // failures go unreported to the caller.
            return INSTANCE.handleDeferredDeeplink(apps, onSuccess, onFailure)
        }

        /**
         * @suppress
         * Sets a user attribute entry with given [key] and [value].
         *
         * @param key an attribute key
         * @param value an attribute value
         */
        @JvmStatic
        override fun setUserAttribute(key: String, value: Long) {
            // Selected only for Long-typed values such as 3L or a Java long. A plain integer
            // literal like 3 picks the Int overload instead.
            INSTANCE.setUserAttribute(key, value)
        }

        /**
         * Sets a user attribute entry with given [key] and [value].
         *
         * @param key an attribute key
         * @param value an attribute value
         */
        @JvmStatic
        override fun setUserAttribute(key: String, value: String) {
            // The String value is forwarded unchanged. An empty string is passed through like any
            // other value.
            INSTANCE.setUserAttribute(key, value)
        }

        /**
         * @suppress
         * Sets a user attribute entry with given [key] and [value].
         *
         * @param key an attribute key
         * @param value an attribute value
         */
        @JvmStatic
        override fun setUserAttribute(key: String, value: Boolean) {
            // The Boolean is forwarded as a Boolean, not turned into a number or string here.
            INSTANCE.setUserAttribute(key, value)
        }

        /**
         * Clears current device alias.
         */
        @JvmStatic
        override fun clearDeviceAlias() {
            INSTANCE.clearDeviceAlias()
        }

        /**
         * Clears current user email.
         */
        @JvmStatic
        override fun clearUserEmail() {
            INSTANCE.clearUserEmail()
        }

        /**
         * Clears current user ID.
         */
        @JvmStatic
        override fun clearUserID() {
            INSTANCE.clearUserID()
        }

        /**
         * Clears current user phone.
         */
        @JvmStatic
        override fun clearUserPhone() {
            INSTANCE.clearUserPhone()
        }

        /**
         * Clears current user.
         */
        @JvmStatic
        override fun clearUser() {
            // clearUser is a separate INSTANCE call from clearUserID, clearUserEmail and
            // clearUserPhone. None of them calls another here.
            INSTANCE.clearUser()
        }

        /**
         * Clears current user alias.
         */
        @JvmStatic
        override fun clearUserAlias() {
            INSTANCE.clearUserAlias()
        }

        /**
         * Clears current user attributes.
         */
        @JvmStatic
        override fun clearUserAttributes() {
            // Clears all attributes in one call. To drop a single key, use removeUserAttribute.
            INSTANCE.clearUserAttributes()
        }

        /**
         * Sets the user email of the current User.
         *
         * @param email the user email.
         */
        @JvmStatic
        override fun setUserEmail(email: String) {
            INSTANCE.setUserEmail(email)
        }

        /**
         * Sets the user id of the current User.
         *
         * @param id the user id.
         */
        @JvmStatic
        override fun setUserID(id: String) {
            INSTANCE.setUserID(id)
        }

        /**
         * Sets the user phone of the current User.
         *
         * @param phone the user phone.
         */
        @JvmStatic
        override fun setUserPhone(phone: String) {
            INSTANCE.setUserPhone(phone)
        }
    }
}
