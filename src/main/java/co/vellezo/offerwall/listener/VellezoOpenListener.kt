package co.vellezo.offerwall.listener

/** Called when the offerwall opens. */
fun interface VellezoOpenListener {
    fun open()
}
