/*
 * Declares a suspending recommendation request for a Goods that also takes a CoroutineScope, plus
 * synchronous string-keyed checks and clears and a lookup by id.
 */
package app.repository

import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetOpenType
import com.meltatec.feature.ably.domain.dto.RecommendBottomSheetRequestType
import com.meltatec.feature.commerce.domain.entity.goods.Goods
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList

interface RecommendSheetRepository {
    suspend fun requestRecommend(
        key: Goods, requestType: RecommendBottomSheetRequestType, targetLabel: CoroutineScope
    ): Any?

    fun isRecommendShown(key: String): Boolean
    fun clearRecommend(key: String)
    /**
     * Returns a raw ArrayList of unknown element type, so callers must cast its elements.
     */
    fun openTypeRecommends(id: Long, openType: RecommendBottomSheetOpenType): ArrayList<*>
}
