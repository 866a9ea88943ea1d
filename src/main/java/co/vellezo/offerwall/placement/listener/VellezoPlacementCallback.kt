package co.vellezo.offerwall.placement.listener

import co.vellezo.offerwall.placement.AOPlacement

/** Receives the result of a placement request. */
interface VellezoPlacementCallback {
    fun onPlacementSuccess(ads: List<AOPlacement>)

    fun onPlacementFailure(throwable: Throwable)
}
