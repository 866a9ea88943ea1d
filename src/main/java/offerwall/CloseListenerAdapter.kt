package offerwall

import co.vellezo.offerwall.listener.VellezoCloseListener

/** Runs the given task when the offerwall closes. */
class CloseListenerAdapter(private val task: () -> Any?) : VellezoCloseListener {
    override fun close() {
        task()
    }
}
