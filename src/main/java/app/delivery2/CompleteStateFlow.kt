/*
 * Maps each state the source delivers to true when it is COMPLETE and false otherwise. It follows
 * the StateFlow, so collection never finishes on its own.
 */
package app.delivery2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * StateFlow<ChipPaymentState>를 Flow<Boolean>으로 변환
 * - COMPLETE 상태 여부를 감지
 */
class CompleteStateFlow(
    private val source: StateFlow<ChipPaymentState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { state ->
            collector.emit(state == ChipPaymentState.COMPLETE)
        }
    }
}
