package co.vellezo.offerwall.listener

/** Called when the offerwall closes. */
fun interface VellezoCloseListener {
    fun close()
}
