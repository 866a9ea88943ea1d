package app.lazylist

import app.paging.PagingState

class LazyColumnContent(
  val content: y1.k0_2.() -> Unit,
  val showFooter: Boolean,
  val showBadge: Boolean,
  val state: o2.x3_2<PagingState>,
) : Function1<y1.k0_2, Unit> {
  override fun invoke(lazyListScope: y1.k0_2) {
    content(lazyListScope)
    // The footer is added after the caller's items, so when shown it is always last.
    if (showFooter) {
      // Adds a single item without key or content type.
      y1.k0_2.f(
        lazyListScope,
        null,
        null,
        w2.b_2(-123089222, ItemContent(showBadge, state), true),
        3,
      )
    }
  }
}
