/*
 * Binds an index and a related query to a two-argument click callback, so it can run later as a
 * suspend function with no arguments.
 */
package app.filter.ui

import com.meltatec.feature.ably.domain.dto.SearchKeyword

public class RelatedQueryClickContinuation(
  private val onClick: (Int, SearchKeyword.RelatedQuery) -> Unit,
  private val index: Int,
  private val query: SearchKeyword.RelatedQuery
) : suspend () -> Unit {
  /**
   * The callback itself is not suspending; invoke only forwards the stored values.
   */
  override suspend operator fun invoke() {
    onClick(index, query)
  }
}
