// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever available, every load fails with "no fill".
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val adListener: AdListener?) {
    /** No native ad is available: the listener hears a "no fill" failure. */
    fun loadAd(request: AdRequest) {
        adListener?.onAdFailedToLoad(LoadAdError.noFill())
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this
        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }
        fun withNativeAdOptions(options: NativeAdOptions): Builder = this
        fun build(): AdLoader = AdLoader(adListener)
    }
}
