package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.ConfigsRepository
import co.vellezo.offerwall.model.entity.AOConfig
import co.vellezo.offerwall.model.entity.AOConfigWebView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * 광고 애플리케이션에 필요한 기본 설정 메시지를 관리하는 Repository 구현체입니다.
 *
 * @property configsRemoteDataSource 서버로부터 설정 정보를 가져오기 위한 리모트 데이터 소스
 * @property coroutineDispatcher 비동기 작업 수행을 위한 코루틴 디스패처
 */
internal class ConfigsRepositoryImpl(
    private val configsRemoteDataSource: ConfigsRemoteDataSource,
    private val coroutineDispatcher: CoroutineDispatcher
) : ConfigsRepository {
    // 한번 불러온 WebView 설정을 메모리에 캐싱합니다.
    @Volatile
    override var configWebViewCache: AOConfigWebView? = null

    /**
     * 서버로부터 앱 설정을 가져오고 WebView 설정을 캐싱합니다.
     * 실패하면 예외를 담은 Result를 반환합니다.
     */
    override suspend fun getConfig(): Result<AOConfig> = withContext(coroutineDispatcher) {
        try {
            // Any other ConfigsRemoteDataSource implementation throws ClassCastException here,
            // which the catch returns as a failure.
            val entity = (configsRemoteDataSource as ConfigsRemoteDataSourceImpl)
                .logicListService.getConfigs().toEntity()
            // The cache changes only on success, so a failed call keeps the previous WebView
            // settings.
            configWebViewCache = entity.configWebView
            Result.success(entity)
        } catch (e: Throwable) {
            // The cause is unwrapped so callers see the underlying exception, not the wrapper.
            Result.failure<AOConfig>(if (e is ServerErrorException) e.toVellezoException() else e)
        }
    }
}
