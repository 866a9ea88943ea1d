// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever available, every load fails with "no fill".
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?
    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            callback.onAdFailedToLoad(LoadAdError.noFill())
        }
    }
}
