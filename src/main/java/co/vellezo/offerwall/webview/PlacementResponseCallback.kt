/*
 * Turns placement-load results into answers for the web page: on success the ads are serialized
 * into a JSON array string, and on failure the throwable is passed on.
 */
package co.vellezo.offerwall.webview

import co.vellezo.offerwall.placement.AOPlacement
import co.vellezo.offerwall.placement.listener.VellezoPlacementCallback
import org.json.JSONArray

internal class PlacementResponseCallback(
    private val jsInterface: VellezoWebViewJsInterface,
    private val callbackId: String,
) : VellezoPlacementCallback {
    override fun onPlacementSuccess(ads: List<AOPlacement>) {
        val array = JSONArray(ads.map(AOPlacement::toJsonObject))
        jsInterface.jsResolve(callbackId, true, array.toString())
    }

    /**
     * The failure resolves the same callbackId with success set to false.
     */
    override fun onPlacementFailure(throwable: Throwable) {
        jsInterface.handleJsError(callbackId, throwable)
    }
}
