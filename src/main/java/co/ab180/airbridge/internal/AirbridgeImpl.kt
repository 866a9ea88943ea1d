/*
 * Routes the public SDK calls to feature modules held in two registries: components for device,
 * user, deeplink, tracking, event, push and web-interface work, and services for referrer and
 * advertising-ID lookups. Two atomic flags gate nearly every call: initialized flips once in
 * initialize, and enabled is toggled by enableSDK and disableSDK. Gated calls pass through
 * runIfEnabled, which returns silently, or invokeIfReady, which returns a caller-supplied default.
 * Because a missing module is reached with ?., an absent module turns a call into a no-op or its
 * default. appKey must be assigned before any call, since every log line looks up its logger by
 * appKey.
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
import co.ab180.airbridge.common.Event
import co.ab180.airbridge.common.OnFailure
import co.ab180.airbridge.common.OnSuccess
import co.ab180.airbridge.common.ReferrerDetails
import co.ab180.airbridge.core.common.log.AbTimber
import co.ab180.airbridge.core.lifecycle.Lifecycle
import co.ab180.airbridge.internal.user.AirbridgeApi
import co.ab180.airbridge.internal.user.ModuleRegistry
import co.ab180.airbridge.internal.component.service.AirbridgeInternalApi
import co.ab180.airbridge.internal.component.service.ServiceRegistry
import co.ab180.airbridge.internal.deeplink.DeferredDeeplinkData
import co.ab180.airbridge.internal.deeplink.DeviceInfoSource
import co.ab180.airbridge.internal.network.model.NetworkRequestModel
import co.ab180.airbridge.internal.util.AppNameRegistry

import com.google.firebase.messaging.RemoteMessage

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.CompletableDeferred

import java.util.concurrent.atomic.AtomicBoolean

/**
 * initializer is given the application in initialize, set up with appKey in enableSDK and cleared
 * in disableSDK.
 */
internal class AirbridgeImpl(
    private val initializer: SdkModuleProvider = CouponDownloadNotifier()
) : AirbridgeApi, AirbridgeInternalApi {

    /**
     * Filled from option.name in initialize and registered against appKey in AppNameRegistry.
     */
    var appName: String? = null
    /**
     * initialize reads this but never assigns it, so it must be set beforehand; checkInitialized
     * and every warning read it too.
     */
    lateinit var appKey: String

    /**
     * initialized is only ever set to true here, so the SDK cannot be initialized twice. enabled
     * uses getAndSet so that when callers race, only one of them performs each enable or disable
     * transition.
     */
    private val initialized = AtomicBoolean(false)
    private val enabled = AtomicBoolean(false)

    private var components = ModuleRegistry()
    private var services = ServiceRegistry()

    /**
     * Returns the flag and logs a warning when it is false, so every gated call leaves a trace
     * when made too early.
     */
    private fun checkInitialized(): Boolean {
        val isInitialized = initialized.get()
        if (!isInitialized) {
            AbTimber.getTree(appKey).w("Airbridge is not initialized")
        }
        return isInitialized
    }

    /**
     * Neither this nor blockTrackingItem is gated, so they reach the device module even before
     * initialize or while disabled.
     */
    override fun allowTrackingItem(item: AirbridgeTrackingBlocklist) {
        components.deviceModule?.allowTrackingItem(item)
    }

    override fun blockTrackingItem(item: AirbridgeTrackingBlocklist) {
        components.deviceModule?.blockTrackingItem(item)
    }

    /**
     * Returns false when the SDK is not ready or the module is absent; otherwise it returns
     * whatever the module reports.
     */
    override fun unregisterDevice(
        appToken: String,
        onSuccess: OnSuccess<Unit>?,
        onFailure: OnFailure?
    ) = invokeIfReady(
        block = { components.deviceRegistrationModule?.unregisterDevice(appToken, onSuccess, onFailure) ?: false },
        defaultValue = false
    )

    override fun registerDevice(
        appToken: String,
        onSuccess: OnSuccess<Unit>?,
        onFailure: OnFailure?
    ) = invokeIfReady(
        block = { components.deviceRegistrationModule?.registerDevice(appToken, onSuccess, onFailure) ?: false },
        defaultValue = false
    )

    /**
     * When the SDK is not ready, this and the other runIfEnabled calls return Unit without telling
     * the caller.
     */
    override fun clearDeviceAlias() = runIfEnabled {
        components.deviceModule?.clearDeviceAlias()
    }

    override fun clearUser() = runIfEnabled {
        components.userModule?.clearUser()
    }

    override fun clearUserAlias() = runIfEnabled {
        components.userModule?.clearUserAlias()
    }

    override fun clearUserAttributes() = runIfEnabled {
        components.userModule?.clearUserAttributes()
    }

    override fun createTrackingLink(
        option: String,
        overrideOptions: Map<String, Any>,
        onSuccess: OnSuccess<AirbridgeTrackingLink>,
        onFailure: OnFailure?
    ) = runIfEnabled {
        components.deeplinkModule?.createTrackingLink(
            option = option,
            overrideOptions = overrideOptions,
            onSuccess = onSuccess,
            onFailure = onFailure
        )
    }

    /**
     * An empty script is returned both when the SDK is not ready and when no web-interface module
     * exists.
     */
    override fun createWebInterfaceScript(sdkInterfaceVariableName: String, customEventName: String): String {
        return invokeIfReady(
            block = {
                components.webInterfaceModule?.createWebInterfaceScript(sdkInterfaceVariableName, customEventName)
                    ?: ""
            },
            defaultValue = ""
        )
    }

    /**
     * The tracking module is told first, while the registries are still active. Only then are
     * components and services disabled and the initializer cleared. getAndSet(false) lets exactly
     * one caller run this sequence.
     */
    override fun disableSDK() {
        if (checkInitialized().not()) return
        if (enabled.getAndSet(false).not()) {
            AbTimber.getTree(appKey).w("Airbridge is already disabled")
            return
        }
        components.trackingModule?.disableSDK()
        components.disable()
        services.disable()
        initializer.clear()
        AbTimber.getTree(appKey).i("Airbridge is disabled")
    }

    fun isEnabled(): Boolean {
        if (checkInitialized().not()) return false
        val isEnabled = enabled.get()
        if (!isEnabled) {
            AbTimber.getTree(appKey).w("Airbridge is not enabled")
        }
        return isEnabled
    }

    /**
     * This reverses disableSDK: the initializer and both registries are brought up first, and the
     * tracking module is notified last, so it resumes with its modules available.
     */
    override fun enableSDK() {
        if (checkInitialized().not()) return
        if (enabled.getAndSet(true)) {
            AbTimber.getTree(appKey).w("Airbridge is already enabled")
            return
        }
        initializer.setup(appKey)
        components.enable(appKey)
        services.enable(appKey)
        components.trackingModule?.enableSDK()
        AbTimber.getTree(appKey).i("Airbridge is enabled")
    }

    override fun fetchAirbridgeGeneratedUUID(onSuccess: OnSuccess<String>, onFailure: OnFailure?): Boolean {
        return invokeIfReady(
            block = { components.deviceModule?.fetchAirbridgeGeneratedUUID(onSuccess, onFailure) ?: false },
            defaultValue = false
        )
    }

    override fun fetchDeviceUUID(deviceUUIDCallback: OnSuccess<String>, onFailure: OnFailure?): Boolean {
        return invokeIfReady(
            block = { components.deviceModule?.fetchDeviceUUID(deviceUUIDCallback, onFailure) ?: false },
            defaultValue = false
        )
    }

    /**
     * The referrer lookup lives in services, not components.
     */
    override fun fetchReferrerDetails(
        appToken: String,
        onSuccess: OnSuccess<ReferrerDetails>,
        onFailure: OnFailure?
    ): Boolean {
        return invokeIfReady(
            block = { services.referrerModule?.fetchReferrerDetails(appToken, onSuccess, onFailure) ?: false },
            defaultValue = false
        )
    }

    override fun handleDeeplink(
        intent: Intent,
        onSuccess: OnSuccess<Uri?>,
        onFailure: OnFailure?
    ): Boolean {
        return invokeIfReady(
            block = { components.deeplinkModule?.handleDeeplink(intent, onSuccess, onFailure) ?: false },
            defaultValue = false
        )
    }

    override fun handleDeferredDeeplink(
        onSuccess: OnSuccess<Uri?>,
        onFailure: OnFailure?
    ): Boolean {
        return invokeIfReady(
            block = { components.deeplinkModule?.handleDeferredDeeplink(onSuccess, onFailure) ?: false },
            defaultValue = false
        )
    }

    override fun handleDeferredDeeplink(
        interfaces: List<AirbridgeInterface>,
        onSuccess: OnSuccess<Uri?>,
        onFailure: OnFailure?
    ): Boolean {
        return invokeIfReady(
            block = {
                components.deeplinkModule?.handleDeferredDeeplink(interfaces, onSuccess, onFailure) ?: false
            },
            defaultValue = false
        )
    }

    /**
     * Three outcomes are possible. When not ready, the result is the deferred built above with an
     * IllegalStateException. When the deeplink module is absent, the result carries
     * DeferredDeeplinkData with source None. Otherwise the module's own deferred is returned.
     * errorSubject is built on every call, even when it goes unused.
     */
    override fun getDeviceInfo(): Deferred<DeferredDeeplinkData> {
        val errorSubject = kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred$default<DeferredDeeplinkData>().apply {
            k(IllegalStateException("AirbridgeInstance is not enabled"))
        }
        return invokeIfReady(
            block = {
                // Without a deeplink module, complete with an empty result
                components.deeplinkModule?.getDeviceInfo() ?: run {
                    val data = DeferredDeeplinkData(source = DeviceInfoSource.None)
                    kotlinx.coroutines.CompletableDeferredKt.CompletableDeferred$default<DeferredDeeplinkData>().apply {
                        Q(data)
                    }
                }
            },
            defaultValue = errorSubject
        )
    }

    override fun handleWebInterfaceCommand(command: String) = runIfEnabled {
        components.webInterfaceModule?.handleWebInterfaceCommand(command)
    }

    /**
     * False when not ready, so callers cannot tell a disabled SDK apart from tracking that is
     * switched off.
     */
    override fun isInAppPurchaseTrackingEnabled(): Boolean {
        return invokeIfReady(
            block = { components.trackingModule?.isInAppPurchaseTrackingEnabled() ?: false },
            defaultValue = false
        )
    }

    override fun isTrackingEnabled(): Boolean {
        return invokeIfReady(
            block = { components.trackingModule?.isTrackingEnabled() ?: false },
            defaultValue = false
        )
    }

    /**
     * Only the first call proceeds. enabled is taken from option.isSdkEnabled, but the registries
     * are enabled only when that option is true, and initializer.setup is not called here. For
     * example, isSdkEnabled=false with isAutoStartTrackingEnabled=true logs the auto-start line,
     * but startTracking is then dropped by runIfEnabled with a "not enabled" warning.
     */
    fun initialize(app: Application, option: AirbridgeOption) {
        if (initialized.getAndSet(true)) {
            AbTimber.getTree(appKey).w("Airbridge is already initialized")
            return
        }
        appName = option.name
        AppNameRegistry.register(option.name, appKey)

        // The log level is set before the remaining steps, so their log lines already follow
        // option.logLevel.
        AbTimber.getTree(appKey).logLevel = option.logLevel.androidLogLevel
        Lifecycle.addChannel(appKey, option.lifecycleIntegration)

        enabled.set(option.isSdkEnabled)

        initializer.initialize(app, option, appKey)

        AbTimber.getTree(appKey).i("Airbridge is initialized")

        if (option.isSdkEnabled) {
            components.enable(appKey)
            services.enable(appKey)
        }

        if (option.isAutoStartTrackingEnabled) {
            AbTimber.getTree(appKey).i("startTracking signal is sent automatically")
            startTracking()
        }
    }

    /**
     * Ungated; notificationModule is read without a null check, unlike the other modules.
     */
    override fun isUninstallTrackingNotification(remoteMessage: RemoteMessage): Boolean {
        return components.notificationModule.isUninstallTrackingNotification(remoteMessage)
    }

    override fun registerPushToken(pushToken: String) = runIfEnabled {
        components.pushTokenModule?.registerPushToken(pushToken)
    }

    override fun removeDeviceAlias(aliasName: String) = runIfEnabled {
        components.deviceModule?.removeDeviceAlias(aliasName)
    }

    override fun setDeviceAlias(aliasName: String, aliasValue: String) = runIfEnabled {
        components.deviceModule?.setDeviceAlias(aliasName, aliasValue)
    }

    override fun setUserAlias(aliasName: String, aliasValue: String?) = runIfEnabled {
        components.userModule?.setUserAlias(aliasName, aliasValue)
    }

    override fun setUserAttribute(attributeKey: String, attributeValue: Any?) = runIfEnabled {
        components.userModule?.setUserAttribute(attributeKey, attributeValue)
    }

    override fun setUserEmail(email: String?) = runIfEnabled {
        components.userModule?.setUserEmail(email)
    }

    override fun setUserID(userID: String?) = runIfEnabled {
        components.userModule?.setUserID(userID)
    }

    override fun setUserPhone(phone: String?) = runIfEnabled {
        components.userModule?.setUserPhone(phone)
    }

    override fun setWebInterface(webView: WebView, sdkInterfaceVariableName: String) = runIfEnabled {
        components.webInterfaceModule?.setWebInterface(webView, sdkInterfaceVariableName)
    }

    /**
     * Start and stop of in-app purchase tracking skip the initialization and enabled checks and go
     * straight to the tracking module.
     */
    override fun startInAppPurchaseTracking() {
        components.trackingModule?.startInAppPurchaseTracking()
    }

    override fun startTracking() = runIfEnabled {
        components.trackingModule?.startTracking()
    }

    override fun stopInAppPurchaseTracking() {
        components.trackingModule?.stopInAppPurchaseTracking()
    }

    override fun stopTracking() = runIfEnabled {
        components.trackingModule?.stopTracking()
    }

    override fun trackEvent(
        requestModel: NetworkRequestModel,
        event: Event,
        options: Map<String, Any>?
    ) = runIfEnabled {
        components.eventModule?.trackEvent(requestModel, event, options)
    }

    /**
     * Advertising-ID lookup comes from services and returns false when not ready or when the
     * module is absent.
     */
    override fun fetchAdvertisingId(appToken: String, onSuccess: OnSuccess<AdvertisingIdInfo>, onFailure: OnFailure?): Boolean {
        return invokeIfReady(
            block = { services.advertisingIdModule?.fetchAdvertisingId(appToken, onSuccess, onFailure) ?: false },
            defaultValue = false
        )
    }

    /**
     * Short-circuit order matters. If the SDK is uninitialized, only the "not initialized" warning
     * is logged. If it is initialized but disabled, isEnabled runs checkInitialized again and then
     * logs "not enabled".
     */
    private fun runIfEnabled(block: () -> Unit) {
        if (checkInitialized().not() || isEnabled().not()) {
            return
        }

        block()
    }

    /**
     * Same gate as runIfEnabled, but callers must pass defaultValue eagerly; getDeviceInfo
     * therefore builds its error deferred even on the success path.
     */
    private fun <T> invokeIfReady(
        block: () -> T,
        defaultValue: T
    ): T {
        if (checkInitialized().not() || isEnabled().not()) {
            return defaultValue
        }
        return block()
    }
}
