// Stand-in for the Google Mobile Ads SDK (not served): no ad is ever available, every load fails with "no fill".
package com.google.android.gms.ads.interstitial

import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
