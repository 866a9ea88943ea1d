/*
 * Exposes the SDK's public operations as a facade that logs each call through an AbTimber tree and
 * then forwards it to one AirbridgeImpl core. Construction plants the logging tree and hands a tag
 * to the core, so every later method can look the tree up by that key. Callback operations come as
 * overload chains: the shorter versions fill missing OnSuccess or OnFailure arguments with null
 * and call one full version, which usually returns the core's Boolean unchanged. Some clear and
 * remove calls pass null to a core setter, while others use a dedicated core method.
 */
package co.ab180.airbridge

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import kotlinx.coroutines.Deferred
import co.ab180.airbridge.common.AdvertisingIdInfo
import co.ab180.airbridge.common.AirbridgeTrackingBlocklist
import co.ab180.airbridge.common.AirbridgeTrackingLink
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.common.di.NoBeanDefFoundException
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.internal.AirbridgeFunctions
import co.ab180.airbridge.internal.AirbridgeImpl
import co.ab180.airbridge.internal.extension.logTag
import co.ab180.airbridge.internal.network.model.NetworkRequestModel
import co.ab180.airbridge.internal.deeplink.DeferredDeeplinkData
import co.ab180.airbridge.internal.util.classTag
import com.google.firebase.messaging.RemoteMessage
import java.io.IOException
import kotlin.Unit

/**
 * The class is open, yet every interface method is final, so a subclass can add members but cannot
 * change how any SDK call is logged and forwarded.
 */
@Suppress("unused", "CascadeIf")
open class AirbridgeInterface(
    private val core: AirbridgeImpl
) : AirbridgeFunctions {
    /**
     * Creates a new AirbridgeImpl for this instance instead of taking one from the caller.
     */
    constructor() : this(AirbridgeImpl())

    /**
     * Runs before any method can be called, so the tree planted here is already registered when
     * each method fetches it with AbTimber.getTree(logTag()).
     */
    init {
        // The core gets this instance's logTag() value as its app key; the same value keys the log
        // tree planted on the next line.
        core.setAppKey(logTag())
        // Registers a tree named after this class's classTag under logTag(); every getTree lookup
        // below depends on this registration.
        AbTimber.plant(logTag(), AbTimber.Tree(javaClass.classTag()))
    }

    /**
     * Logs the blocklist item's value, then hands the item to the core unchanged;
     * blockTrackingItem below follows the same steps.
     */
    final override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) {
        AbTimber.getTree(logTag()).i("{allowTrackingItem} is called: {${item.value}}")
        core.allowTrackingItem(item)
    }

    final override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) {
        AbTimber.getTree(logTag()).i("{blockTrackingItem} is called: {${item.value}}")
        core.blockTrackingItem(item)
    }

    final override fun clearDeviceAlias() {
        AbTimber.getTree(logTag()).i("{clearDeviceAlias} is called")
        core.clearDeviceAlias()
    }

    /**
     * Uses a dedicated core method, unlike clearUserEmail, clearUserID and clearUserPhone, which
     * pass null to a setter.
     */
    final override fun clearUser() {
        AbTimber.getTree(logTag()).i("{clearUser} is called")
        core.clearUser()
    }

    final override fun clearUserAlias() {
        AbTimber.getTree(logTag()).i("{clearUserAlias} is called")
        core.clearUserAlias()
    }

    final override fun clearUserAttributes() {
        AbTimber.getTree(logTag()).i("{clearUserAttributes} is called")
        core.clearUserAttributes()
    }

    /**
     * No separate clear method on the core is used here; null given to setUserEmail is the
     * clearing value, and clearUserID and clearUserPhone do the same with their setters.
     */
    final override fun clearUserEmail() {
        AbTimber.getTree(logTag()).i("{clearUserEmail} is called")
        core.setUserEmail(null)
    }

    final override fun clearUserID() {
        AbTimber.getTree(logTag()).i("{clearUserID} is called")
        core.setUserID(null)
    }

    final override fun clearUserPhone() {
        AbTimber.getTree(logTag()).i("{clearUserPhone} is called")
        core.setUserPhone(null)
    }

    /**
     * Shortest click overload: both callbacks become null, and the result is the full overload's
     * Boolean.
     */
    final override fun click(trackingLink: Uri) = click(trackingLink, null, null)

    final override fun click(
        trackingLink: Uri,
        onSuccess: OnSuccess<Unit>?
    ) = click(trackingLink, onSuccess, null)

    /**
     * Full click overload, reached by both shorter ones; the Uri is turned into its string form
     * before it reaches the core, and the core's Boolean is returned as is.
     */
    final override fun click(
        trackingLink: Uri,
        onSuccess: OnSuccess<Unit>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{click} is called")
        return core.registerDevice(trackingLink.toString(), onSuccess, onFailure)
    }

    /**
     * Unlike click, onSuccess is required here and nothing is returned, so a caller learns the
     * outcome only through the callbacks.
     */
    final override fun createTrackingLink(
        channel: String,
        option: Map<String, Any>,
        onSuccess: OnSuccess<AirbridgeTrackingLink>
    ) {
        createTrackingLink(channel, option, onSuccess, null)
    }

    final override fun createTrackingLink(
        channel: String,
        option: Map<String, Any>,
        onSuccess: OnSuccess<AirbridgeTrackingLink>,
        onFailure: OnFailure?
    ) {
        AbTimber.getTree(logTag()).i("{createTrackingLink} is called")
        core.createTrackingLink(channel, option, onSuccess, onFailure)
    }

    /**
     * Returns whatever script string the core builds from the token and the post-message script;
     * both inputs are written to the log.
     */
    final override fun createWebInterfaceScript(
        webToken: String,
        postMessageScript: String
    ): String {
        AbTimber.getTree(logTag()).i("{createWebInterfaceScript} is called: {$webToken} {$postMessageScript}")
        return core.createWebInterfaceScript(webToken, postMessageScript)
    }

    @Throws(IOException::class)
    final override fun disableSDK() {
        AbTimber.getTree(logTag()).i("{disableSDK} is called")
        core.disableSDK()
    }

    @Throws(NoBeanDefFoundException::class)
    final override fun enableSDK() {
        AbTimber.getTree(logTag()).i("{enableSDK} is called")
        core.enableSDK()
    }

    /**
     * Each fetch method has this two-step shape: the one-callback version passes null for
     * onFailure to the full version.
     */
    final override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>): Boolean {
        return fetchAirbridgeGeneratedUUID(onSuccess, null)
    }

    final override fun fetchAirbridgeGeneratedUUID(
        onSuccess: OnSuccess<String>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchAirbridgeGeneratedUUID} is called")
        return core.fetchAirbridgeGeneratedUUID(onSuccess, onFailure)
    }

    final override fun fetchAmazonAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
        return fetchAmazonAdvertisingIdInfo(onSuccess, null)
    }

    final override fun fetchAmazonAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchAmazonAdvertisingIdInfo} is called")
        // The string "amazon" picks the advertising ID source; the Google and Huawei variants
        // differ only in this key.
        return core.fetchAdvertisingId("amazon", onSuccess, onFailure)
    }

    final override fun fetchDeviceUUID(onSuccess: OnSuccess<String>): Boolean {
        return fetchDeviceUUID(onSuccess, null)
    }

    final override fun fetchDeviceUUID(
        onSuccess: OnSuccess<String>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchDeviceUUID} is called")
        return core.fetchDeviceUUID(onSuccess, onFailure)
    }

    final override fun fetchGalaxyStoreInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchGalaxyStoreInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchGalaxyStoreInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchGalaxyStoreInstallReferrerDetails} is called")
        // The string "galaxy_store" picks the referrer source; the Google, Huawei and Meta
        // variants pass "google", "huawei" and "meta" to the same core method.
        return core.fetchReferrerDetails("galaxy_store", onSuccess, onFailure)
    }

    final override fun fetchGoogleAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
        return fetchGoogleAdvertisingIdInfo(onSuccess, null)
    }

    final override fun fetchGoogleAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchGoogleAdvertisingIdInfo} is called")
        return core.fetchAdvertisingId("google", onSuccess, onFailure)
    }

    final override fun fetchGoogleInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchGoogleInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchGoogleInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchGoogleInstallReferrerDetails} is called")
        return core.fetchReferrerDetails("google", onSuccess, onFailure)
    }

    final override fun fetchHuaweiAdvertisingIdInfo(onSuccess: OnSuccess<AdvertisingIdInfo>): Boolean {
        return fetchHuaweiAdvertisingIdInfo(onSuccess, null)
    }

    final override fun fetchHuaweiAdvertisingIdInfo(
        onSuccess: OnSuccess<AdvertisingIdInfo>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchHuaweiAdvertisingIdInfo} is called")
        return core.fetchAdvertisingId("huawei", onSuccess, onFailure)
    }

    final override fun fetchHuaweiInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchHuaweiInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchHuaweiInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchHuaweiInstallReferrerDetails} is called")
        return core.fetchReferrerDetails("huawei", onSuccess, onFailure)
    }

    final override fun fetchMetaInstallReferrerDetails(onSuccess: OnSuccess<ReferrerDetails>): Boolean {
        return fetchMetaInstallReferrerDetails(onSuccess, null)
    }

    final override fun fetchMetaInstallReferrerDetails(
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{fetchMetaInstallReferrerDetails} is called")
        return core.fetchReferrerDetails("meta", onSuccess, onFailure)
    }

    /**
     * The Intent is passed to the core whole; this overload only adds a null onFailure.
     */
    final override fun handleDeeplink(
        intent: Intent,
        onSuccess: OnSuccess<Uri>
    ): Boolean {
        return handleDeeplink(intent, onSuccess, null)
    }

    final override fun handleDeeplink(
        intent: Intent,
        onSuccess: OnSuccess<Uri>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{handleDeeplink} is called")
        return core.handleDeeplink(intent, onSuccess, onFailure)
    }

    /**
     * Expression body, so its return type is the Boolean of the two-callback overload.
     */
    final override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>) =
        handleDeferredDeeplink(onSuccess, null)

    final override fun handleDeferredDeeplink(onSuccess: OnSuccess<Uri>, onFailure: OnFailure?): Boolean {
        AbTimber.getTree(logTag()).i("{handleDeferredDeeplink} is called")
        return core.handleDeferredDeeplink(onSuccess, onFailure)
    }

    final override fun handleDeferredDeeplink(
        apps: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri>
    ): Boolean {
        return handleDeferredDeeplink(apps, onSuccess, null)
    }

    /**
     * Variant that hands the core a list of instances together with the callbacks; this instance
     * is always in the list that reaches the core.
     */
    final override fun handleDeferredDeeplink(
        apps: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri>,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{handleDeferredDeeplink} is called")
        // Starts as the caller's list and is replaced by a copy only when this instance is
        // missing, so the caller's list is never changed here.
        var updatedApps = apps
        // Membership is checked with equals. Example: for apps = [a, b] called on c, the core gets
        // [a, b, c]; called on a, [a, b] goes through as is and nothing is added twice.
        if (this !in updatedApps) {
            // toMutableList returns a new MutableList, so the cast on the next line succeeds.
            updatedApps = updatedApps.toMutableList()
            (updatedApps as MutableList<AirbridgeInterface>).add(this)
        }
        return core.handleDeferredDeeplink(updatedApps, onSuccess, onFailure)
    }

    /**
     * The raw command string is logged and passed to the core without parsing here.
     */
    final override fun handleWebInterfaceCommand(command: String) {
        AbTimber.getTree(logTag()).i("{handleWebInterfaceCommand} is called: {$command}")
        core.handleWebInterfaceCommand(command)
    }

    /**
     * Impression overloads mirror click's chain: missing callbacks become null.
     */
    final override fun impression(trackingLink: Uri) = impression(trackingLink, null, null)

    final override fun impression(
        trackingLink: Uri,
        onSuccess: OnSuccess<Unit>?
    ) = impression(trackingLink, onSuccess, null)

    /**
     * Full impression overload; the link goes to the core as a string through a different core
     * method than click's, and the core's Boolean is returned.
     */
    final override fun impression(
        trackingLink: Uri,
        onSuccess: OnSuccess<Unit>?,
        onFailure: OnFailure?
    ): Boolean {
        AbTimber.getTree(logTag()).i("{impression} is called")
        return core.unregisterDevice(trackingLink.toString(), onSuccess, onFailure)
    }

    @Throws(NoBeanDefFoundException::class)
    final override fun initializeSDK(
        app: Application,
        option: AirbridgeOption
    ) {
        AbTimber.getTree(logTag()).i("{initializeSDK} is called")
        core.initialize(app, option)
    }

    /**
     * The state queries here and below log the call and return the core's Boolean; isSDKEnabled
     * reads the core's isEnabled.
     */
    final override fun isInAppPurchaseTrackingEnabled(): Boolean {
        AbTimber.getTree(logTag()).i("{isInAppPurchaseTrackingEnabled} is called")
        return core.isInAppPurchaseTrackingEnabled()
    }

    final override fun isSDKEnabled(): Boolean {
        AbTimber.getTree(logTag()).i("{isSDKEnabled} is called")
        return core.isEnabled()
    }

    final override fun isTrackingEnabled(): Boolean {
        AbTimber.getTree(logTag()).i("{isTrackingEnabled} is called")
        return core.isTrackingEnabled()
    }

    /**
     * The whole RemoteMessage is logged through its toString and then given to the core to
     * classify.
     */
    final override fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean {
        AbTimber.getTree(logTag()).i("{isUninstallTrackingNotification} is called: {$remoteMessage}")
        return core.isUninstallTrackingNotification(remoteMessage)
    }

    /**
     * The token is logged in full before it reaches the core.
     */
    final override fun registerPushToken(token: String) {
        AbTimber.getTree(logTag()).i("{registerPushToken} is called: {$token}")
        core.registerPushToken(token)
    }

    /**
     * Uses the core's dedicated removeDeviceAlias, while removeUserAlias below clears through
     * setUserAlias with a null value.
     */
    final override fun removeDeviceAlias(key: String) {
        AbTimber.getTree(logTag()).i("{removeDeviceAlias} is called: {$key}")
        core.removeDeviceAlias(key)
    }

    final override fun removeUserAlias(key: String) {
        AbTimber.getTree(logTag()).i("{removeUserAlias} is called: {$key}")
        core.setUserAlias(key, null)
    }

    /**
     * Clears through setUserAttribute with null, since no separate remove call on the core is
     * used.
     */
    final override fun removeUserAttribute(key: String) {
        AbTimber.getTree(logTag()).i("{removeUserAttribute} is called: {$key}")
        core.setUserAttribute(key, null)
    }

    /**
     * Internal and unlogged; returns the core's Deferred without awaiting it, so the caller
     * chooses when to await the possibly null DeferredDeeplinkData.
     */
    internal fun requestDeferredDeeplink(): Deferred<DeferredDeeplinkData?> {
        return core.getDeviceInfo()
    }

    /**
     * Both key and value are logged before being forwarded.
     */
    final override fun setDeviceAlias(key: String, value: String) {
        AbTimber.getTree(logTag()).i("{setDeviceAlias} is called: {$key} {$value}")
        core.setDeviceAlias(key, value)
    }

    final override fun setUserAlias(key: String, value: String) {
        AbTimber.getTree(logTag()).i("{setUserAlias} is called: {$key} {$value}")
        core.setUserAlias(key, value)
    }

    /**
     * Six typed overloads (String, Double, Float, Int, Long, Boolean) each forward key and value;
     * the core call is resolved by the value's static type.
     */
    final override fun setUserAttribute(key: String, value: String) {
        AbTimber.getTree(logTag()).i("{setUserAttribute} is called: {$key} {$value}")
        core.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Double) {
        AbTimber.getTree(logTag()).i("{setUserAttribute} is called: {$key} {$value}")
        core.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Float) {
        AbTimber.getTree(logTag()).i("{setUserAttribute} is called: {$key} {$value}")
        core.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Int) {
        AbTimber.getTree(logTag()).i("{setUserAttribute} is called: {$key} {$value}")
        core.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Long) {
        AbTimber.getTree(logTag()).i("{setUserAttribute} is called: {$key} {$value}")
        core.setUserAttribute(key, value)
    }

    final override fun setUserAttribute(key: String, value: Boolean) {
        AbTimber.getTree(logTag()).i("{setUserAttribute} is called: {$key} {$value}")
        core.setUserAttribute(key, value)
    }

    /**
     * Takes a non-null String; removing the email goes through clearUserEmail instead.
     */
    final override fun setUserEmail(email: String) {
        AbTimber.getTree(logTag()).i("{setUserEmail} is called: {$email}")
        core.setUserEmail(email)
    }

    final override fun setUserID(id: String) {
        AbTimber.getTree(logTag()).i("{setUserID} is called: {$id}")
        core.setUserID(id)
    }

    final override fun setUserPhone(phone: String) {
        AbTimber.getTree(logTag()).i("{setUserPhone} is called: {$phone}")
        core.setUserPhone(phone)
    }

    /**
     * The WebView and token go to the core; the log line records the WebView's toString and the
     * token.
     */
    final override fun setWebInterface(
        webView: WebView,
        webToken: String
    ) {
        AbTimber.getTree(logTag()).i("{setWebInterface} is called: {$webView} {$webToken}")
        core.setWebInterface(webView, webToken)
    }

    /**
     * Start and stop calls for in-app purchase tracking and for general tracking only log and
     * forward; the matching is-enabled queries above read state from the core.
     */
    final override fun startInAppPurchaseTracking() {
        AbTimber.getTree(logTag()).i("{startInAppPurchaseTracking} is called")
        core.startInAppPurchaseTracking()
    }

    final override fun startTracking() {
        AbTimber.getTree(logTag()).i("{startTracking} is called")
        core.startTracking()
    }

    final override fun stopInAppPurchaseTracking() {
        AbTimber.getTree(logTag()).i("{stopInAppPurchaseTracking} is called")
        core.stopInAppPurchaseTracking()
    }

    final override fun stopTracking() {
        AbTimber.getTree(logTag()).i("{stopTracking} is called")
        core.stopTracking()
    }

    /**
     * The shorter trackEvent overloads fill missing attribute maps with null.
     */
    final override fun trackEvent(category: String) =
        trackEvent(category, null, null)

    final override fun trackEvent(category: String, semanticAttributes: Map<String, Any>?) =
        trackEvent(category, semanticAttributes, null)

    /**
     * Example: trackEvent("purchase") reaches here with both maps null and sends Event("purchase",
     * null, null) to the core.
     */
    final override fun trackEvent(
        category: String,
        semanticAttributes: Map<String, Any>?,
        customAttributes: Map<String, Any>?
    ) {
        AbTimber.getTree(logTag())
            .i("{trackEvent} is called: {$category} {$semanticAttributes} {$customAttributes}")
        // Every event from this method is sent to core.track tagged NetworkRequestModel.USER.
        core.track(
            NetworkRequestModel.USER,
            Event(category, semanticAttributes, customAttributes)
        )
    }

    /**
     * Internal accessor that gives module code the same core this facade forwards to.
     */
    internal fun getInstance(): AirbridgeImpl {
        return core
    }
}
