/*
 * Builds popups for the given ads by running PopupListBuilder with this repository on
 * coroutineDispatcher, and exposes its data source and parameter repository as internal fields;
 * any failure other than cancellation returns an empty list.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.ParameterRepository
import co.vellezo.offerwall.core.data.repo.PopupRepository
import co.vellezo.offerwall.model.entity.AOAd
import co.vellezo.offerwall.model.entity.AOPopup
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 팝업 데이터를 가져오는 Repository입니다.
 */
internal class PopupRepositoryImpl(
    internal val popupRemoteDataSource: PopupRemoteDataSource,
    internal val parameterRepository: ParameterRepository,
    private val coroutineDispatcher: CoroutineDispatcher
) : PopupRepository {
    /**
     * 팝업 목록을 가져옵니다. 실패하면 빈 리스트를 반환합니다.
     *
     * @param ads 팝업과 짝지을 광고 목록
     * @return [AOPopup] 리스트
     */
    override suspend fun getPopups(ads: List<AOAd>): List<AOPopup> {
        val result: Result<List<AOPopup>> = try {
            Result.success(
                withContext(coroutineDispatcher) {
                    PopupListBuilder(this@PopupRepositoryImpl, ads).build()
                }
            )
        } catch (e: CancellationException) {
            // Rethrown so cancellation reaches the caller instead of becoming an empty list.
            throw e
        } catch (e: Throwable) {
            // ServerErrorException is mapped via toVellezoException; other throwables are kept
            // unchanged.
            Result.failure(if (e is ServerErrorException) e.toVellezoException() else e)
        }
        return result.getOrDefault(emptyList())
    }

    companion object {
        /**
         * A single PopupPriorityComparator instance is shared through the companion object.
         */
        val comparator = PopupPriorityComparator()
    }
}
