package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOParticipate
import kotlinx.coroutines.flow.Flow

internal interface ParticipateRepository {

    fun isMarketEnabled(): Boolean

    fun isInstalledPackage(packageName: String): Boolean

    /**
     * Unlike the two checks above, participation goes through Flow.
     */
    fun requestParticipate(adId: Int, from: String): Flow<AOParticipate>

}
