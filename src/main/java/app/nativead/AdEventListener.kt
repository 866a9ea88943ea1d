/*
 * Relays ad loader callbacks to the holder's lambdas. Each callback except failure first runs the
 * superclass hook.
 */
package app.nativead

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdEventListener(private val holder: NativeAdHolder) : AdListener()
{
    override fun onAdFailedToLoad(error: LoadAdError)
    {
        // Only the numeric code and the message of the load error reach the holder.
        holder.onAdFailed(error.code, error.message)
    }

    override fun onAdImpression()
    {
        super.onAdImpression()
        holder.onAdDisplay()
    }

    override fun onAdClicked()
    {
        super.onAdClicked()
        holder.onAdClicked()
    }

    override fun onAdLoaded()
    {
        super.onAdLoaded()
        holder.onAdLoaded()
    }
}
