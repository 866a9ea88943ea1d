/*
 * Runs the caller's grid content, then always appends one trailing item spanning columnCount
 * cells, whose body is a LoadingItem built from enabled and the paging state.
 */
package app.lazylist

import app.paging.PagingState

class LazyGridContent(
  val content: androidx.compose.foundation.lazy.grid.LazyGridScope.() -> Unit,
  val columnCount: Int,
  val enabled: Boolean,
  val state: androidx.compose.runtime.State<PagingState>,
) : Function1<androidx.compose.foundation.lazy.grid.LazyGridScope, Unit> {
  override fun invoke(lazyGridScope: androidx.compose.foundation.lazy.grid.LazyGridScope) {
    // Caller content is emitted first so the loading item is always the grid's last entry.
    content(lazyGridScope)
    // Full-width loading item spanning all columns.
    androidx.compose.foundation.lazy.grid.LazyGridScope.e(
      lazyGridScope,
      GridItemKeyFactory(columnCount),
      androidx.compose.runtime.internal.ComposableLambdaImpl(427140023, true, LoadingItem(enabled, state)),
      5,
    )
  }
}
