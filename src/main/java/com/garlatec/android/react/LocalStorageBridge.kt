package com.garlatec.android.react

import app.reactnative.bridge.launchPromise
import app.reactnative.bridge.toBooleanOrNull
import app.reactnative.bridge.toDoubleOrNull
import app.reactnative.bridge.toLongOrNull
import app.reactnative.bridge.toStringOrNull
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import app.flow2.ContextHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import storage.datastore.DataStorePreferences

/**
 * React Native module that gives JS promise-based reads and writes of typed values in a
 * DataStorePreferences store, one getter and one setter for each of string, double, int and
 * boolean.
 */
class LocalStorageBridge(
    reactApplicationContext: ReactApplicationContext,
    private val preferenceProvider: DataStorePreferences,
    coroutineDelegate: ContextHolder,
) :
    ReactContextBaseJavaModule(reactApplicationContext) {

    /**
     * Every getter and setter launches its work on this scope, which uses the delegate's
     * primaryContext, so the bridge thread returns before storage finishes.
     */
    private val scope = CoroutineScope(coroutineDelegate.primaryContext)

    /**
     * JS finds the module by this name, so changing it breaks every JS caller.
     */
    override fun getName(): String {
        return "LocalStorageBridge"
    }

    /**
     * React Native's NativeEventEmitter calls addListener and removeListeners on a module; these
     * stay empty because the bridge emits no events.
     */
    @ReactMethod
    fun addListener(eventName: String) {
    }

    @ReactMethod
    fun removeListeners(i: Int) {
    }

    @ReactMethod
    fun getString(data: ReadableMap, promise: Promise) {
        get(data, promise, ::getStringFlow)
    }

    @ReactMethod
    fun putString(data: ReadableMap, promise: Promise) {
        // The key and value are both checked before any coroutine starts; if either is missing or
        // the wrong type, the promise is rejected at once and return leaves the method.
        val key = data.getString("key") ?: return promise.reject(
            IllegalArgumentException("${KEY} 파라미터가 없어요: ${data}")
        )
        val value = data.toStringOrNull(VALUE) ?: return promise.reject(
            IllegalArgumentException("${VALUE} 파라미터가 없어요: ${data}")
        )
        // The block returns true only after edit has finished, so the promise gives true as its
        // result once the write is done.
        scope.launchPromise(promise) {
            preferenceProvider.edit {
                putString(key, value)
            }
            true
        }
    }

    @ReactMethod
    fun getDouble(data: ReadableMap, promise: Promise) {
        get(data, promise, preferenceProvider::getDouble)
    }

    @ReactMethod
    fun putDouble(data: ReadableMap, promise: Promise) {
        val key = data.getString(KEY) ?: return promise.reject(
            IllegalArgumentException("${KEY} 파라미터가 없어요: ${data}")
        )
        val value = data.toDoubleOrNull(VALUE) ?: return promise.reject(
            IllegalArgumentException("${VALUE} 파라미터가 없어요: ${data}")
        )
        scope.launchPromise(promise) {
            preferenceProvider.edit {
                putDouble(key, value)
            }
            true
        }
    }

    @ReactMethod
    fun getInt(data: ReadableMap, promise: Promise) {
        get(data, promise, ::getIntFlow)
    }

    @ReactMethod
    fun putInt(data: ReadableMap, promise: Promise) {
        val key = data.getString(KEY) ?: return promise.reject(
            IllegalArgumentException("${KEY} 파라미터가 없어요: ${data}")
        )
        // Int values come in as Long through toLongOrNull and are stored with putLong, and getInt
        // reads them back through getIntFlow as Double.
        val value = data.toLongOrNull(VALUE) ?: return promise.reject(
            IllegalArgumentException("${VALUE} 파라미터가 없어요: ${data}")
        )
        scope.launchPromise(promise) {
            preferenceProvider.edit {
                putLong(value, key)
            }
            true
        }
    }

    @ReactMethod
    fun getBoolean(data: ReadableMap, promise: Promise) {
        get(data, promise, preferenceProvider::getBoolean)
    }

    @ReactMethod
    fun putBoolean(data: ReadableMap, promise: Promise) {
        val key = data.getString(KEY) ?: return promise.reject(
            IllegalArgumentException("${KEY} 파라미터가 없어요: ${data}")
        )
        val value = data.toBooleanOrNull(VALUE) ?: return promise.reject(
            IllegalArgumentException("${VALUE} 파라미터가 없어요: ${data}")
        )
        scope.launchPromise(promise) {
            preferenceProvider.edit {
                putBoolean(key, value)
            }
            true
        }
    }

    /**
     * If data has no key entry, let is skipped and the block yields null, so the caller gets null
     * rather than a rejection; first() takes only the current stored value and then stops
     * collecting.
     */
    private fun <T> get(data: ReadableMap, promise: Promise, flow: (key: String) -> Flow<T>) {
        scope.launchPromise(promise) {
            data.getString(KEY)?.let { flow(it).first() }
        }
    }

    private fun getStringFlow(key: String): Flow<String?> = preferenceProvider.getString(key)

    // Integers are stored as longs and handed to JS as doubles.
    private fun getIntFlow(key: String): Flow<Double?> = object : Flow<Double?> {
        // Each Long from getLong is converted as it arrives, so 42L reaches JS as 42.0 and a
        // missing value stays null.
        override suspend fun collect(collector: FlowCollector<Double?>) {
            preferenceProvider.getLong(key).collect {
                collector.emit(it?.toDouble())
            }
        }
    }

    /**
     * Builds a bridge from a React context alone, so whoever implements it must provide the
     * preferences store and coroutine context.
     */
    interface BridgeFactory {
        fun create(reactContext: ReactApplicationContext): LocalStorageBridge
    }

    /**
     * These are the map entries JS must send, as in { key: "count", value: 3 }.
     */
    private companion object {
        const val KEY = "key"
        const val VALUE = "value"
    }
}
