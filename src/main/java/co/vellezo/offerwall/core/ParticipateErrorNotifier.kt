package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.VellezoException

/**
 * 캠페인 예외 정보를 [VellezoParticipateFailureListener]로 알림
 *
 * @property participateId 캠페인 참여 식별자
 */
class ParticipateErrorNotifier(
    private val participateId: Int
) {

    /**
     * 캠페인 예외 정보를 [VellezoParticipateFailureListener]로 알림
     */
    operator fun invoke(error: Throwable) {
        // VellezoException goes to the failure listener with the participation id; anything else
        // goes to the general error listener. Either call is skipped if its listener is unset.
        if (error is VellezoException) {
            VellezoCore.participateFailureListener?.onFailure(participateId, error)
        } else {
            VellezoCore.errorListener?.onError(error)
        }
    }
}
