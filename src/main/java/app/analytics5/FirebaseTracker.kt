/*
 * Forwards tracker events to Firebase Analytics and the Facebook logger, which are picked by bits
 * 1 and 2 of the channels mask, and sets the user identity in Analytics and Crashlytics. Each
 * event is first reported to the optional delegate, then converted once by BundleConverter and
 * logged. Both SDK handles are created lazily on first use. IllegalStateException and
 * TypeCastException from conversion or logging go to ErrorLogger instead of propagating.
 */
package app.analytics5

import android.annotation.SuppressLint
import android.os.Bundle
import app.di.ComponentApplication
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.event.EventSource
import json.toList
import logging.ErrorLogger
import analytics3.Completion
import java.math.BigDecimal
import java.util.Currency
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * 파이어베이스 로깅을 담당하는 트래커
 */
@SuppressLint("MissingPermission")
internal class FirebaseTracker(
    context: ComponentApplication,
    private val delegate: Completion?
) : AnalyticsTracker() {
    // 1: Firebase, 2: Facebook
    override val channelFlags: Int = 3

    private val firebaseAnalytics by lazy { FirebaseAnalytics.getInstance(context) }
    private val facebookLogger by lazy { AppEventsLogger.newLogger(context) }

    override fun sendEvent(
        actualEvent: String,
        currentView: String?,
        params: Map<String, Any?>,
        ablyOnlyLogParams: Map<String, Any?>,
        channels: Int,
        eventSource: EventSource
    ) {
        // The delegate gets only this tracker's bits, e.g. channels 7 becomes 3, while the SDK
        // checks below use the unmasked value.
        delegate?.complete(
            channels = channels and channelFlags,
            screenName = params["SCREEN"].toString(),
            event = actualEvent,
            currentView = currentView,
            locationParams = params
        )

        try {
            // A conversion failure here skips both SDK calls.
            val bundle = BundleConverter.toBundle(params)
            if (channels and 1 != 0) {
                firebaseAnalytics.logEvent(actualEvent, bundle)
            }

            if (channels and 2 != 0) {
                facebookLogger.logEvent(actualEvent, bundle)
            }
        } catch (e: IllegalStateException) {
            ErrorLogger.error(e)
        } catch (e: TypeCastException) {
            ErrorLogger.error(e)
        }
    }

    /**
     * Lists become comma-joined text, e.g. [a, b] gives "a,b"; other values use the base
     * normalization.
     */
    override fun normalizeValue(value: Any?): Any? = when (value) {
        is List<*> -> value.joinToString(",")
        else -> super.normalizeValue(value)
    }

    /**
     * The same sno becomes the user id in both SDKs.
     */
    override fun setUser(user: AnalyticsUser) {
        val sdk = firebaseAnalytics
        sdk.setUserId(user.sno)
        user.userPropertySet.forEach { sdk.setUserProperty(it.key, it.value) }

        FirebaseCrashlytics.getInstance().run {
            setUserId(user.sno)
            user.crashlyticsCustomKeySet.forEach { setCustomKey(it.key, it.value) }
        }
    }

    override fun reset() = Unit

    /**
     * Sends only to the Facebook logger, in KRW; _valueToSum is not a DOUBLE_VALUE_KEYS key, so it
     * is stored as a Long.
     */
    override fun logPurchase2(price: Long, goodsList: String) {
        try {
            facebookLogger.logPurchase(
                BigDecimal(price),
                Currency.getInstance(Locale.KOREA),
                BundleConverter.toBundle(
                    mapOf(
                        "_valueToSum" to price,
                        "fb_content_type" to "product",
                        "fb_content" to goodsList
                    )
                )
            )
        } catch (e: IllegalStateException) {
            ErrorLogger.error(e)
        } catch (e: TypeCastException) {
            ErrorLogger.error(e)
        }
    }

    object BundleConverter {
        @Suppress("UNCHECKED_CAST")
        fun toBundle(map: Map<String, Any?>): Bundle = Bundle().apply {
            (map as? Map<String, Any?>)?.forEach { (key, value) ->
                when {
                    // An items value must be a JSONArray, or the key is dropped; map elements
                    // become nested Bundles by recursion, and other elements become null entries.
                    key == "items" -> {
                        (value as? JSONArray)
                            ?.toList()
                            ?.map {
                                (it as? Map<String, Any?>)?.let { map -> toBundle(map) }
                            }
                            ?.toTypedArray()
                            ?.let {
                                putParcelableArray(key, it)
                            }
                    }

                    // Int and Long values under monetary keys are stored as doubles, e.g.
                    // price=1500 becomes 1500.0.
                    value is Int -> {
                        if (key in DOUBLE_VALUE_KEYS) {
                            putDouble(key, value.toDouble())
                        } else {
                            putInt(key, value)
                        }
                    }
                    value is Long -> {
                        if (key in DOUBLE_VALUE_KEYS) {
                            putDouble(key, value.toDouble())
                        } else {
                            putLong(key, value)
                        }
                    }
                    value is String -> putString(key, value)
                    value is Double -> putDouble(key, value)
                    // Other non-null types, such as Boolean or Float, are stored as toString text
                    // after a warning; null and JSONObject.NULL are skipped.
                    value != null && value != JSONObject.NULL  -> {
                        ErrorLogger.warn("Analytics Bundle 미지원 타입 문자열 변환: key=%s, type=%s", key, value::class.java.name)
                        putString(key, value.toString())
                    }
                }
            }
        }
    }

    private companion object {
        val DOUBLE_VALUE_KEYS = setOf("discount", "price", "shipping", "tax", "value")
    }
}
