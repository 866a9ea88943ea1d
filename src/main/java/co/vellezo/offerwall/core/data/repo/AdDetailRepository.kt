/*
 * Declares flow-based lookups of an ad's detail and of its child ad id.
 */
package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.model.entity.AOAdDetail
import kotlinx.coroutines.flow.Flow

internal interface AdDetailRepository {

    fun getAdDetail(adId: Int, from: String): Flow<AOAdDetail>

    fun getChildAdId(adId: Int): Flow<Int>

}
