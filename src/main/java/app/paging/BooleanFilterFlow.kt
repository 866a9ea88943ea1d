/*
 * Wraps a Boolean flow so each collector gets only true values; BooleanFilterCollector drops false
 * values before they reach downstream.
 */
package app.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFilterFlow(val upstream: Flow<Boolean>) : Flow<Boolean> {

  override suspend fun collect(collector: FlowCollector<Boolean>) {
    upstream.collect(BooleanFilterCollector(collector))
  }

  class BooleanFilterCollector<T>(
    val downstream: FlowCollector<T>,
  ) : FlowCollector<T> {

    // Passes on only values that are true.
    override suspend fun emit(value: T) {
      // Every value reaching this collector must be a Boolean for the cast to succeed.
      if (value as Boolean) {
        downstream.emit(value)
      }
    }
  }
}
