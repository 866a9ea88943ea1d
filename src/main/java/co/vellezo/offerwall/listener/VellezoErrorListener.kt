package co.vellezo.offerwall.listener

/** Called when the SDK meets an error. */
fun interface VellezoErrorListener {
    fun onError(it: Throwable)
}
