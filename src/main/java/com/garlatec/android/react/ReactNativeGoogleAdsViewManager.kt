/*
 * Setting the prop on a view starts a new load for that unit, and the native ad that comes back is
 * bound to that same view. The listener passes the three ad outcomes to JS as direct events on the
 * view's id, registered under the names below.
 */
package com.garlatec.android.react

import app.reactnative.bridge.ReactEventSender
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * RN view of a Google native ad: the "adUnitId" prop loads the ad into the view; JS hears
 * onAdLoaded / onAdFailedToLoad / onAdClicked.
 */
class ReactNativeGoogleAdsViewManager : ViewGroupManager<NativeAdView>() {

    override fun getName() = "ReactNativeGoogleAdsView"

    override fun createViewInstance(reactContext: ThemedReactContext): NativeAdView = NativeAdView(reactContext)

    /**
     * Maps each event name to itself as its registrationName, so the JS props onAdLoaded,
     * onAdFailedToLoad and onAdClicked receive what ReactEventSender sends.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any> =
        listOf(EVENT_LOADED, EVENT_FAILED, EVENT_CLICKED).associateWith { mapOf("registrationName" to it) }

    @ReactProp(name = "adUnitId")
    fun setAdUnitId(view: NativeAdView, adUnitId: String?) {
        // A null or blank unit id loads nothing, and the view keeps any ad it already shows.
        if (adUnitId.isNullOrBlank()) return
        // Both the loader and the event sender need the React context, so a view made with any
        // other context gets no ad.
        val context = view.context as? ThemedReactContext ?: return
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad -> view.setNativeAd(ad) }
            .withAdListener(object : AdListener() {
                override fun onAdLoaded() = ReactEventSender.sendEvent(context, view.id, EVENT_LOADED)
                override fun onAdFailedToLoad(error: LoadAdError) = ReactEventSender.sendEvent(context, view.id, EVENT_FAILED)
                override fun onAdClicked() = ReactEventSender.sendEvent(context, view.id, EVENT_CLICKED)
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    companion object {
        private const val EVENT_LOADED = "onAdLoaded"
        private const val EVENT_FAILED = "onAdFailedToLoad"
        private const val EVENT_CLICKED = "onAdClicked"
    }
}
