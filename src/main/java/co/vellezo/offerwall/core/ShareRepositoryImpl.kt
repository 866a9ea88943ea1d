package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.dto.request.ShareLinkRequestData
import co.vellezo.offerwall.core.data.repo.ShareRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 공유 링크를 생성하는 Repository 구현입니다.
 *
 * @property shareRemoteDataSource 공유 링크 생성을 담당하는 리모트 데이터 소스
 * @property coroutineDispatcher flow를 실행할 디스패처
 */
internal class ShareRepositoryImpl(
    private val shareRemoteDataSource: ShareLinkRemoteDataSource,
    private val coroutineDispatcher: CoroutineDispatcher
) : ShareRepository {
    /**
     * 공유 링크를 생성합니다. 단축 URL이 비어 있으면 원본 URL을 내보냅니다.
     *
     * @param target 공유 대상
     * @param id 공유 링크 요청에 담을 ID
     * @return 공유 링크 URL 을 Flow 로 반환합니다.
     */
    override fun generateShareLink(target: String, id: Int): Flow<String> {
        val shareLinkRequestData = ShareLinkRequestData(id)
        // The data source is called when generateShareLink is called; only collection waits for a
        // collector.
        val upstream = shareRemoteDataSource.generateShareLink(target, shareLinkRequestData)
        // flowOn makes the upstream collect run on coroutineDispatcher. The catch comes after it,
        // so it sees those errors and rethrows the unwrapped cause instead of swallowing it.
        return flow { upstream.collect(ShareLinkUrlCollector(this)) }
            .flowOn(coroutineDispatcher)
            .catch { throwable ->
                throw if (throwable is ServerErrorException) throwable.toVellezoException() else throwable
            }
    }
}
