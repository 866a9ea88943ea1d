package app.lazylist

import app.paging.PagingState

class LazyGridContent(
  val content: z1.n0_2.() -> Unit,
  val columnCount: Int,
  val enabled: Boolean,
  val state: o2.x3_2<PagingState>,
) : Function1<z1.n0_2, Unit> {
  override fun invoke(lazyGridScope: z1.n0_2) {
    // Caller items come first, so the loading item is always appended after them.
    content(lazyGridScope)
    // Full-width loading item spanning all columns.
    z1.n0_2.e(
      lazyGridScope,
      GridItemKeyFactory(columnCount),
      w2.b_2(427140023, LoadingItem(enabled, state), true),
      5,
    )
  }
}
