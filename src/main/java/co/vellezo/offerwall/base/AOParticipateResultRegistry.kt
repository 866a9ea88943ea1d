/*
 * Keeps one set of participation listeners behind the object's lock: register replaces all three,
 * each invoke method passes a result to its listener if set, and consume clears them. Progress
 * reads true while any listener is set, so consume must follow delivery or later checks still
 * report a participation in progress.
 */
package co.vellezo.offerwall.base

import co.vellezo.offerwall.listener.VellezoErrorListener
import co.vellezo.offerwall.listener.VellezoParticipateFailureListener
import co.vellezo.offerwall.listener.VellezoParticipateSuccessListener
import co.vellezo.offerwall.model.VellezoException

/**
 * Holds the listeners of the participation currently in progress.
 */
internal object AOParticipateResultRegistry {
    private var onSuccess: VellezoParticipateSuccessListener? = null
    private var onFailure: VellezoParticipateFailureListener? = null
    private var onError: VellezoErrorListener? = null

    /**
     * Registering three nulls leaves this false.
     */
    val isParticipateInProgress
        @Synchronized get() = onSuccess != null || onFailure != null || onError != null

    fun hasFailureListener(): Boolean =
        synchronized(this@AOParticipateResultRegistry) { onFailure } != null

    /**
     * Overwrites any listeners already held, even mid-participation.
     */
    @Synchronized
    fun register(
        successListener: VellezoParticipateSuccessListener?,
        failureListener: VellezoParticipateFailureListener?,
        errorListener: VellezoErrorListener?,
    ) {
        onSuccess = successListener
        onFailure = failureListener
        onError = errorListener
    }

    @Synchronized
    fun invokeSuccess(landingUrl: String) {
        // Runs the listener while holding the lock, so other threads calling the registry wait
        // until it returns.
        onSuccess?.onSuccess(landingUrl)
    }

    @Synchronized
    fun invokeError(exception: Throwable) {
        onError?.onError(exception)
    }

    @Synchronized
    fun invokeFailure(adId: Int, error: VellezoException) {
        onFailure?.onFailure(adId, error)
    }

    @Synchronized
    fun consume() {
        onSuccess = null
        onFailure = null
        onError = null
    }
}
