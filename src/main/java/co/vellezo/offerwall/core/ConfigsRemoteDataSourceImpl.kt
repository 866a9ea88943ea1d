package co.vellezo.offerwall.core

/**
 * 설정 정보를 가져오는 리모트 데이터 소스 구현체입니다.
 */
internal class ConfigsRemoteDataSourceImpl(
    val logicListService: LogicListService
) : ConfigsRemoteDataSource
