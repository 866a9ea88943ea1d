package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.log.AOLogger
import co.vellezo.offerwall.model.entity.AOSortType
import kotlinx.coroutines.flow.FlowCollector

/**
 * getSortTypes Flow 예외 처리: 오류 로깅 후 기본 정렬만 방출
 */
internal suspend fun FlowCollector<List<AOSortType>>.handleSortTypesError(
    throwable: Throwable,
) {
    AOLogger.e("getSortTypes Error : ${throwable.message}")
    // Collectors still receive one list, holding only the default sort.
    emit(listOf(AOSortType.DEFAULT))
}
