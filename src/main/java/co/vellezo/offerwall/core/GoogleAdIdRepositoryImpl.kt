/*
 * Supplies the advertising id and the limit-ad-tracking flag by running fetchers on the injected
 * dispatcher. Each fetcher is handed this repository, through which it can reach remoteDataSource.
 * Any Throwable from a fetch is swallowed and replaced by a fixed default value.
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.GoogleAdIdRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 구글 Ad ID 정보 제공
 *
 * @param googleAdIdRemoteDataSource 원격 데이터 소스
 * @param coroutineDispatcher 코루틴 설정
 */
class GoogleAdIdRepositoryImpl(
    internal val remoteDataSource: AdvertisingIdProvider,
    private val coroutineDispatcher: CoroutineDispatcher
) : GoogleAdIdRepository {

    override suspend fun getGoogleAdId(): String {
        return try {
            withContext(coroutineDispatcher) {
                val id = AdvertisingIdFetcher(this@GoogleAdIdRepositoryImpl).fetch()
                id
            }
        } catch (e: Throwable) {
            "00000000-0000-0000-0000-000000000000"
        }
    }

    override suspend fun isLimitAdTrackingEnabled(): Boolean {
        return try {
            withContext(coroutineDispatcher) {
                val isEnable = LimitAdTrackingFetcher(this@GoogleAdIdRepositoryImpl).fetch()
                isEnable
            }
        } catch (e: Throwable) {
            // When the flag cannot be read, tracking is reported as limited, so callers fall back
            // to the restrictive answer.
            true
        }
    }
}
