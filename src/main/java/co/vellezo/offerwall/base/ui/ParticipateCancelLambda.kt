/*
 * Ignores the given cause and calls consume() on AOParticipateResultRegistry, but only while
 * isParticipateInProgress is true.
 */
package co.vellezo.offerwall.base.ui

import co.vellezo.offerwall.base.AOParticipateResultRegistry

internal class ParticipateCancelLambda: Function1<Throwable?,Unit> {
    override operator fun invoke(cause: Throwable?) {
        AOParticipateResultRegistry.apply {
            if (isParticipateInProgress) {
                consume()
            }
        }
    }
}
