package like

import com.meltatec.feature.ably.data.impl.ShownCreateLikeFolderFlow
import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import kotlinx.coroutines.flow.Flow

interface FenbeRiaRepository {
    suspend fun fetchLikes(likeId: Long, folderId: Long?, sort: String?, filter: String?): LikeListResponse

    suspend fun updateLike(like: Like, isLiked: Boolean)

    suspend fun fetchLikeCount(likeId: Long, uid: String?, trigger: String?): LikeCount

    suspend fun fetchLikeStatus(): List<Long>

    fun observeGoods(likeId: Long): Flow<FenbeRia>

    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    val likeMap: LinkedHashMap<Long, FenbeRia>
    val likeStore: ShownCreateLikeFolderFlow
    val likeLimit: Int
    /**
     * Not suspend, unlike the fetch and update calls, so it can be called from outside a
     * coroutine.
     */
    fun removeLikes(likeIds: List<Long>)
}
