/*
 * Starts a native ad load as soon as the holder is built and exposes the loaded ad as Compose
 * state. NativeAdLoadedListener stores a loaded ad in adState, and AdEventListener forwards load,
 * impression, click and failure to the constructor lambdas. The destroyed flag is shared with
 * disposal, so an ad that arrives after disposal is destroyed rather than stored.
 */
package app.nativead

import android.app.Activity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NativeAdHolder(coroutineScope: CoroutineScope, val activity: Activity, val onAdCalled: () -> Unit, val onAdLoaded: () -> Unit, val onAdClicked: () -> Unit, val onAdDisplay: () -> Unit, val onAdFailed: (Int, String) -> Unit)
{
    /**
     * Stays null until an ad loads and becomes null again on disposal. Composables that read it
     * recompose when it changes.
     */
    val adState: MutableState<NativeAd?> = mutableStateOf(null)

    /**
     * Set by disposal and read in the loaded callback to reject late ads.
     */
    var destroyed = false

    init
    {
        // The load runs in the given scope, so cancelling that scope before the coroutine starts
        // means no load is made.
        coroutineScope.launch(Dispatchers.IO) {
            // The AdLoader is created from the activity context.
            val builder = AdLoader.Builder(activity, "YOUR_NATIVE_AD_UNIT_ID").forNativeAd(NativeAdLoadedListener(this@NativeAdHolder)).withAdListener(AdEventListener(this@NativeAdHolder)).withNativeAdOptions(
                NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()
            ).build()
            // Results arrive only through the two listeners registered on the builder.
            builder.loadAd(AdRequest.Builder().build())
        }
    }
}
