package co.vellezo.offerwall.core

import co.vellezo.offerwall.core.data.repo.InstallPackageRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * 앱 설치 정보 Repository 구현입니다. 설치 패키지 및 클릭 키를 데이터 소스에 위임합니다.
 */
internal class InstallPackageRepositoryImpl(
    private val installPackageLocalDataSource: InstallPackageDataSource,
    private val coroutineDispatcher: CoroutineDispatcher
) : InstallPackageRepository {

    /**
     * 최근 24시간 이내에 저장된 설치 패키지 정보를 조회합니다.
     *
     * @return 설치 패키지 문자열을 포함하는 Flow
     */
    override fun getInstallPackage(): Flow<String?> {
        // 24시간 전 시각 (ms)
        val since = System.currentTimeMillis() - 86400000L
        // The window is fixed when this method is called; the query runs when the flow is
        // collected, on coroutineDispatcher. since is now minus 86,400,000 ms (24 h); e.g. now
        // 100,000,000 gives 13,600,000.
        return flow { emit(installPackageLocalDataSource.getInstallPackage(since)) }.flowOn(coroutineDispatcher)
    }

    /**
     * 최근 24시간 이내에 저장된 특정 패키지의 클릭 키를 DB에서 조회합니다.
     *
     * @param packageName 패키지 이름
     * @return 클릭 키 문자열을 포함하는 Flow
     */
    override fun getClickKey(packageName: String): Flow<String?> {
        // 24시간 전 시각 (ms)
        val since = System.currentTimeMillis() - 86400000L
        // Same 24-hour window as getInstallPackage. A click key stored more than 24 hours ago is
        // not returned.
        return flow { emit(installPackageLocalDataSource.getClickKey(packageName, since)) }.flowOn(coroutineDispatcher)
    }

    /**
     * 설치 패키지 정보를 현재 시각과 함께 DB에 저장합니다.
     *
     * @param adId 함께 저장할 값
     * @param packageName 패키지 이름
     * @param clickKey 클릭 키
     * @return 저장 결과를 포함하는 Flow
     */
    override fun insertInstallPackage(
        adId: Int,
        packageName: String,
        clickKey: String
    ): Flow<Long?> {
        // This timestamp is the one the 24-hour lookups compare against.
        val currentTimeMillis = System.currentTimeMillis()
        return flow {
            emit(installPackageLocalDataSource.insertInstallPackage(adId, packageName, clickKey, currentTimeMillis))
        }.flowOn(coroutineDispatcher)
    }

    /**
     * DB에서 특정 패키지에 해당하는 테이블 row를 삭제합니다.
     *
     * @param packageName 패키지 이름
     * @return 삭제 결과를 포함하는 Flow
     */
    override fun deleteInstallPackage(packageName: String): Flow<Int?> =
        flow { emit(installPackageLocalDataSource.deleteInstallPackage(packageName)) }.flowOn(coroutineDispatcher)
}
