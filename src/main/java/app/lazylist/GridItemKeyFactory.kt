/*
 * Returns a grid span of itemKey cells on every call, whatever the scope; given a column count,
 * the item fills the row.
 */
package app.lazylist

class GridItemKeyFactory(val itemKey: Int) : Function1<androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope, androidx.compose.foundation.lazy.grid.GridItemSpan> {
  override fun invoke(
    lazyGridItemSpanScope: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope,
  ): androidx.compose.foundation.lazy.grid.GridItemSpan = androidx.compose.foundation.lazy.grid.GridItemSpan(itemKey)
}
