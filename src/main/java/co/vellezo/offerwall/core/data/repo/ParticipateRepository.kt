package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOParticipate
import app.functions.g_2

internal interface ParticipateRepository {

    val isMarketEnabled: Boolean

    fun isInstalledPackage(packageName: String): Boolean

    /**
     * Unlike the two checks above, participation goes through g_2.
     */
    fun requestParticipate(adId: Int, from: String): g_2<AOParticipate>

}
