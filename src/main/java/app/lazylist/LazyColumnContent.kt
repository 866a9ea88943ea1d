/*
 * Runs the caller's list content first, then, when showFooter is set, appends one extra item whose
 * body is an ItemContent built from showBadge and the paging state.
 */
package app.lazylist

import app.paging.PagingState

class LazyColumnContent(
  val content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
  val showFooter: Boolean,
  val showBadge: Boolean,
  val state: androidx.compose.runtime.State<PagingState>,
) : Function1<androidx.compose.foundation.lazy.LazyListScope, Unit> {
  override fun invoke(lazyListScope: androidx.compose.foundation.lazy.LazyListScope) {
    content(lazyListScope)
    // showFooter is fixed at construction, so turning the footer on or off needs a new instance.
    if (showFooter) {
      // Adds a single item without key or content type.
      androidx.compose.foundation.lazy.LazyListScope.f(
        lazyListScope,
        null,
        null,
        androidx.compose.runtime.internal.ComposableLambdaImpl(-123089222, true, ItemContent(showBadge, state)),
        3,
      )
    }
  }
}
