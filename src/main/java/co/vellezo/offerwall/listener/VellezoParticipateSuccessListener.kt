package co.vellezo.offerwall.listener

/** Called when a participation succeeds, with the landing URL it opens. */
fun interface VellezoParticipateSuccessListener {
    fun onSuccess(it: String)
}
