package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAdDetail
import app.functions.g_2

internal interface AdDetailRepository {

    /**
     * Both lookups take the ad's integer id. Only the detail request also takes the from source.
     */
    fun getAdDetail(adId: Int, from: String): g_2<AOAdDetail>

    fun getChildAdId(adId: Int): g_2<Int>

}
