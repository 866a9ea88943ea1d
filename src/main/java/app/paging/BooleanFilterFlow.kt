package app.paging

import app.functions.g_2
import app.functions.h_2

/**
 * Only true values pass; an upstream value that is not a Boolean throws at the cast.
 */
class BooleanFilterFlow(val upstream: g_2<Boolean>) : g_2<Boolean> {

  override suspend fun collect(collector: h_2<Boolean>) {
    upstream.collect(BooleanFilterCollector(collector))
  }

  class BooleanFilterCollector<T>(
    val downstream: h_2<T>,
  ) : h_2<T> {

    // Passes on only values that are true.
    override suspend fun emit(value: T) {
      if (value as Boolean) {
        downstream.emit(value)
      }
    }
  }
}
