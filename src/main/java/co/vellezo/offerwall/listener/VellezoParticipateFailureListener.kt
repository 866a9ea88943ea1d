package co.vellezo.offerwall.listener

import co.vellezo.offerwall.model.VellezoException

/** Called when a participation fails, with the ad (or participation) id and the server's error. */
fun interface VellezoParticipateFailureListener {
    fun onFailure(code: Int, it: VellezoException)
}
