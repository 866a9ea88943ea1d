/*
 * Wraps a receiver as a no-argument function that calls fetchBannerImage on it when invoked.
 */
package app.ui3

import app.assembly.ComponentScreenViewModel2

/** Reference to [ComponentScreenViewModel2.fetchBannerImage]. */
class BannerImageReference(
    arity: Int, receiver: Any?, owner: Class<*>?, name: String,
    signature: String, flags: Int
) : Function0<Unit> {
    /**
     * Only the receiver is kept for invoke.
     */
    private val boundReceiver: Any? = receiver

    /**
     * The cast runs on each call, so a receiver of another type throws ClassCastException here.
     */
    override fun invoke() {
        (boundReceiver as ComponentScreenViewModel2).fetchBannerImage()
    }
}
