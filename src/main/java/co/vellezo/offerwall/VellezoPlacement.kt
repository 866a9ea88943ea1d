package co.vellezo.offerwall

import co.vellezo.offerwall.nativeplacement.NativeAdsFetcher
import co.vellezo.offerwall.nativeplacement.loadPlacementAds
import co.vellezo.offerwall.placement.AOPlacementOptions
import co.vellezo.offerwall.placement.listener.VellezoPlacementCallback
import kotlinx.coroutines.launch

/**
 * Object that provides the public API for Vellezo Placement.
 */
object VellezoPlacement {

    /**
     * Asynchronously loads multiple native ads for a placement area.
     * The ads will be returned via the provided [VellezoPlacementCallback].
     *
     * @param placementSlug Slug of the placement
     * @param size The number of ads to load; defaults to 5
     * @param options Optional placement options
     * @param onCallback Callback for receiving success and failure responses
     */
    fun loadPlacementAds(
        placementSlug: String,
        size: Int = 5,
        options: AOPlacementOptions? = null,
        onCallback: VellezoPlacementCallback,
    ) {
        // Returns immediately and drops the Job. loadPlacementAds takes its arguments by position
        // in this order, so reordering its parameters means changing this call too.
        NativeAdsFetcher.scope.launch { loadPlacementAds(size, options, placementSlug, onCallback) }
    }
}
