package app.delivery2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Flow<List<T>>를 Flow<Boolean>으로 변환
 * - 원본 Flow의 emit (리스트)를 collect
 * - 각 리스트에 대해 isEmpty()를 계산해 downstream에 전달
 */
class EmptyFlowMapper<T>(
    private val source: MutableStateFlow<List<T>>
) : Flow<Boolean> {
    /**
     * Emits one Boolean per list the StateFlow delivers. This never completes, because StateFlow
     * collection does not end.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { list ->
            collector.emit(list.isEmpty())
        }
    }
}
