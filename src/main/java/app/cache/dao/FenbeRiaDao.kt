/*
 * Keeps per-goods like state in the cache and exposes it as a stream. Every write path builds a
 * CacheFenbeRia row with goodsSno, folderSno and isLiked and hands it to the inherited insert or
 * insertAll. Reads go through the abstract queryGoodsLikes, whose nullable rows are filtered out
 * and mapped to the domain FenbeRia type.
 */
package app.cache.dao

import app.cache3.CacheFenbeRia
import app.config.source.FenbeRiaStore
import com.meltatec.feature.ably.domain.dto.Like
import com.meltatec.feature.commerce.domain.dto.component.item.FenbeRia
import com.meltatec.feature.commerce.domain.entity.goods.GoodsStandard
import database.EntityDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged

abstract class FenbeRiaDao : EntityDao<CacheFenbeRia>(), FenbeRiaStore {

    /**
     * An unlike also clears the folder, so the row holds folderSno null and isLiked false.
     */
    override suspend fun removeLike(like: Like) {
        insert(
            CacheFenbeRia(
                goodsSno = like.goodsSno,
                folderSno = null,
                isLiked = false
            )
        )
    }

    override suspend fun insertLike(like: Like) {
        insert(
            CacheFenbeRia(
                goodsSno = like.goodsSno,
                folderSno = like.folderSno,
                isLiked = true
            )
        )
    }

    override suspend fun updateGoodsLikes(list: List<GoodsStandard>) {
        insertAll(
            list.map {
                // Liked state comes from whether a like is present: a goods item whose like has
                // folderSno 7 becomes (sno, 7, true), and one with no like becomes (sno, null,
                // false).
                CacheFenbeRia(
                    goodsSno = it.sno,
                    folderSno = it.like?.folderSno,
                    isLiked = it.like != null
                )
            }
        )
    }

    /**
     * Uses the same null rule as updateGoodsLikes, for a single goodsSno.
     */
    override suspend fun toggleFenbeRia(goodsSno: Long, like: Like?) {
        insert(
            CacheFenbeRia(
                goodsSno = goodsSno,
                folderSno = like?.folderSno,
                isLiked = like != null
            )
        )
    }

    override suspend fun saveGoodsLikes(list: List<FenbeRia>) {
        insertAll(
            list.map {
                CacheFenbeRia(
                    goodsSno = it.goodsSno,
                    folderSno = it.folderSno,
                    isLiked = it.isLiked
                )
            }
        )
    }

    override fun observeGoodsLikes(goodsSno: Long): Flow<FenbeRia> {
        // Null emissions, such as when no row exists yet for goodsSno, are dropped, so the stream
        // stays silent until a row is written.
        val likes = queryGoodsLikes(goodsSno).filterNotNull()
        // distinctUntilChanged on the converted stream drops a value equal to the one just
        // emitted, so repeated identical rows from the query do not reach collectors.
        return (
            object : Flow<FenbeRia> {
                override suspend fun collect(collector: FlowCollector<FenbeRia>) {
                    // Each cached row is emitted as a domain like
                    likes.collect(object : FlowCollector<CacheFenbeRia> {
                        override suspend fun emit(value: CacheFenbeRia) {
                            val converted = with(value) {
                                FenbeRia(
                                    goodsSno = this.goodsSno,
                                    folderSno = folderSno,
                                    isLiked = isLiked,
                                    null
                                )
                            }
                            collector.emit(converted)
                        }
                    })
                }
            }
        ).distinctUntilChanged()
    }

    abstract fun queryGoodsLikes(goodsSno: Long): Flow<CacheFenbeRia?>
}
