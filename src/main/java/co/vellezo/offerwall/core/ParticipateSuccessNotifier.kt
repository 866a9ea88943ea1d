package co.vellezo.offerwall.core

import co.vellezo.offerwall.model.entity.AOParticipate

/**
 * 캠페인 참여 정보를 [VellezoParticipateSuccessListener]로 알림
 *
 * @property participate 캠페인 참여 정보
 */
class ParticipateSuccessNotifier(
    private val participate: AOParticipate
) {

    /**
     * 캠페인 참여 정보를 [VellezoParticipateSuccessListener]로 알림
     */
    operator fun invoke() {
        // Does nothing when no listener is set; only the landing URL is passed on.
        VellezoCore.participateSuccessListener?.onSuccess(participate.landingUrl)
    }
}
