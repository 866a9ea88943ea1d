/*
 * Accepts a loaded native ad only while the holder is not destroyed and its activity is neither
 * destroyed, finishing nor changing configuration. Otherwise it destroys the ad at once.
 */
package app.nativead

import com.google.android.gms.ads.nativead.NativeAd

class NativeAdLoadedListener(private val holder: NativeAdHolder) : NativeAd.OnNativeAdLoadedListener
{
    /**
     * The OnLoaded listener being called during AdLoader callback.
     */
    override fun onNativeAdLoaded(ad: NativeAd)
    {
        if (!holder.destroyed && !holder.activity.isDestroyed && !holder.activity.isFinishing && !holder.activity.isChangingConfigurations)
        {
            // The holder's onAdCalled callback runs before the ad is published to state.
            holder.onAdCalled()
            holder.adState.value = ad
        }
        else
        {
            ad.destroy()
        }
    }
}
