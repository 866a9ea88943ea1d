package com.garlatec.android.react

import app.flow2.ContextHolder
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.meltatec.feature.ably.domain.entity.today.TodayRefreshParam
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The app's native module for the React Native screens: events from JS (screen name, close,
 * time to full display, scroll) go out on [event] to the native screen hosting the JS instance
 * named by the event's "instanceId"; native events go to JS through [sendEvent].
 */
class ReactNativeBridge(
    reactContext: ReactApplicationContext,
    coroutineDelegate: ContextHolder,
) : ReactContextBaseJavaModule(reactContext) {

    private val scope = CoroutineScope(coroutineDelegate.primaryContext)

    init {
        // The module of the newest React context is the one native events are sent through.
        current = WeakReference(this)
    }

    override fun getName(): String = NAME

    /** Sends [eventName] with [params] to JS's device event emitter. */
    fun emit(eventName: String, params: WritableMap?) {
        reactApplicationContext.emitDeviceEvent(eventName, params)
    }

    /**
     * React Native's NativeEventEmitter expects these two methods on a module that emits events.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(count: Int) {
    }

    @ReactMethod
    fun setScreenName(map: ReadableMap) {
        scope.launch { with(ScreenNameEmitter(map)) { invoke() } }
    }

    @ReactMethod
    fun closeInstance(map: ReadableMap) {
        scope.launch { with(CloseEventEmitter(map)) { invoke() } }
    }

    @ReactMethod
    fun performanceTtfd(map: ReadableMap) {
        scope.launch { with(TtfdEventEmitter(map)) { invoke() } }
    }

    @ReactMethod
    fun scrollEvent(map: ReadableMap) {
        scope.launch { with(ScrollEventEmitter(map)) { invoke() } }
    }

    /**
     * The JS instance [instanceId] is ready for incoming deep links: from now on they are sent to
     * it as "incomingDeeplink" events; the one that came before it was ready (if any) resolves
     * [promise], else null does.
     */
    @ReactMethod
    fun registerIncomingDeeplinkReceiver(instanceId: String, promise: Promise) {
        val pending = synchronized(pendingIncomingDeeplinks) {
            incomingDeeplinkReceivers.add(instanceId)
            pendingIncomingDeeplinks.remove(instanceId)
        }
        promise.resolve(pending)
    }

    @ReactMethod
    fun unregisterIncomingDeeplinkReceiver(instanceId: String) {
        synchronized(pendingIncomingDeeplinks) {
            incomingDeeplinkReceivers.remove(instanceId)
            pendingIncomingDeeplinks.remove(instanceId)
        }
    }

    /** The events JS sends to the native screens. */
    enum class EventType {
        SET_SCREEN_NAME,
        CLOSE_INSTANCE,
        PERFORMANCE_TTFD,
        SCROLL_EVENT,
        START_NATIVE_SCREEN_CAPTURE,
        SCREEN_RESULT,
    }

    /** Builds the module for a React context; its other dependencies come from the graph. */
    interface ReactNativeBridgeFactory {
        fun create(reactContext: ReactApplicationContext): ReactNativeBridge
    }

    companion object {
        const val NAME = "ReactNativeBridge"

        private var current: WeakReference<ReactNativeBridge>? = null

        @Suppress("ObjectPropertyName")
        val _event = MutableSharedFlow<Pair<EventType, Map<String, Any?>>>(extraBufferCapacity = 64)

        /** Events from JS, each with its parameters (which name the JS instance in "instanceId"). */
        val event: SharedFlow<Pair<EventType, Map<String, Any?>>> = _event.asSharedFlow()

        /** Requests to refresh the today feed of the React Native screens. */
        val refreshTodayFlow = MutableSharedFlow<TodayRefreshParam>(extraBufferCapacity = 1)

        /** Deep links that came for a JS instance before it registered as a receiver. */
        val pendingIncomingDeeplinks = HashMap<String, String>()

        /** JS instances that receive incoming deep links themselves. */
        val incomingDeeplinkReceivers = HashSet<String>()

        /**
         * Hands a screen's result [map] ("targetInstanceId", "result") to the native screens as a
         * SCREEN_RESULT event, the way a JS screen's result reaches them.
         */
        @JvmStatic
        fun handleMap(bridge: ReactNativeBridge, map: Map<String, Any?>) {
            bridge.scope.launch { _event.emit(EventType.SCREEN_RESULT to map) }
        }

        /** Sends an event to JS through the current module; with no React context yet it is dropped. */
        @JvmStatic
        fun sendEvent(eventName: String, params: WritableMap?) {
            current?.get()?.emit(eventName, params)
        }
    }
}
