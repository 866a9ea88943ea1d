/*
 * Asks the repository to schedule a refresh of one ad creative for a cart item, using the creative
 * id from extData and discarding any exception.
 */
package app.main

import com.meltatec.feature.ably.domain.entity.CalbeTorInfo

class CalbeTorCreativeLambda(
    private val calbeTorRepository: CalbeTorRepository,
    private val cartItemId: Long,
    private val extData: CalbeTorInfo,
) {
    suspend operator fun invoke() {
        // 실패는 무시
        runCatching {
            calbeTorRepository
                .adCreativeRepository
                .scheduleRefresh(cartItemId, extData.creativeId)
        }
    }
}
