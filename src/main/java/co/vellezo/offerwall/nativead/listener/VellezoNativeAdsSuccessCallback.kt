/*
 * Callback that receives the list of native ads produced by a load.
 */
package co.vellezo.offerwall.nativead.listener

import co.vellezo.offerwall.nativead.AONativeAd

fun interface VellezoNativeAdsSuccessCallback {
    fun onSuccess(ads: List<AONativeAd>)
}
