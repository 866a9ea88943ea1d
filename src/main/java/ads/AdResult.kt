/*
 * Wraps a loaded interstitial or rewarded ad in one sealed type that the load callbacks hand on.
 */
package ads

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

sealed class AdResult {
    class InterstitialResult(
        @JvmField val ad: InterstitialAd
    ) : AdResult()

    class RewardedResult(
        @JvmField val ad: RewardedAd
    ) : AdResult()
}
