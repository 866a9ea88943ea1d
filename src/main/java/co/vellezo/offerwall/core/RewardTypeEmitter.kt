package co.vellezo.offerwall.core

import kotlinx.coroutines.flow.flow

/**
 * 보상 유형에 일치하는 정렬조건 조회
 * @return 해당 리워드 타입의 정렬조건 Flow<List<AOSortType>>
 */
internal fun AdsRepositoryImpl.rewardTypeFlow() = flow {
        // Emits once, falling back to the name "리워드" when rewardType is null.
        emit(
            AdsRepositoryImpl.createSortTypes(rewardType?.name ?: "리워드")
        )
    }
