package like

import com.meltatec.feature.ably.domain.dto.FenbeRiaDetail
import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import kotlinx.coroutines.flow.Flow

interface FenbeRiaRepository {
    /** Likes [goodsSno] into the folder [folderSno] (the default folder when null). */
    suspend fun fetchLikes(
        goodsSno: Long,
        folderSno: Long?,
        listIdReferrer: String?,
        listParamsReferrer: String?,
    ): FenbeRiaDetail

    /** Cancels the like of [goodsSno]. */
    suspend fun unlikeGoods(goodsSno: Long, listIdReferrer: String?, listParamsReferrer: String?): FenbeRiaDetail

    suspend fun updateLike(like: Like, isLiked: Boolean)

    /** Marks the create-like-folder notice as shown. */
    suspend fun fetchLikeStatus()

    fun observeGoods(goodsSno: Long): Flow<FenbeRia>

    /**
     * A LinkedHashMap, so iteration follows insertion order.
     */
    val likeMap: LinkedHashMap<Long, Boolean>
    /** Whether the create-like-folder notice was shown already. */
    val likeStore: Flow<Boolean>
    val likeLimit: Int
    /**
     * Not suspend, unlike the fetch and update calls, so it can be called from outside a
     * coroutine.
     */
    fun removeLikes(likeIds: List<Long>)
}

