/*
 * Callback that receives one page of native ads together with its page number and the total number
 * of pages.
 */
package co.vellezo.offerwall.nativead.listener

import co.vellezo.offerwall.nativead.AONativeAd
import org.json.JSONException

fun interface VellezoAllNativeAdsCallback {
    @Throws(JSONException::class)
    fun onSuccess(ads: List<AONativeAd>, currentPage: Int, totalPage: Int)
}
