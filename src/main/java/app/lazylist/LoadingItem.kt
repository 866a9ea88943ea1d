/*
 * Composable body for the grid's trailing item: it remembers a derived state built from enabled
 * and the paging state, and shows a LoadingIndicator only while that state reads true.
 */
package app.lazylist

import app.compose.LoadingIndicator
import app.paging.PagingState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.Composer

class LoadingItem(
  val enabled: Boolean,
  val visible: androidx.compose.runtime.State<out PagingState>,
) : Function3<androidx.compose.foundation.lazy.grid.LazyGridItemScope, Composer, Int, Unit> {
  override fun invoke(itemScope: androidx.compose.foundation.lazy.grid.LazyGridItemScope, composer: Composer, changed: Int) {
    // When the composer allows skipping this call, the whole body is skipped and nothing is
    // redrawn.
    if ((changed and 0x11) == 16 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      // Derived visibility is created once and kept across recompositions.
      composer.startReplaceGroup(1849434622)
      var cached = composer.rememberedValue()
      if (cached === Composer.Empty) {
        cached = androidx.compose.runtime.derivedStateOf(LoadingVisibility(enabled, visible))
        composer.updateRememberedValue(cached)
      }
      // Reading value during composition subscribes this item, so it recomposes when the derived
      // result changes.
      val isVisible = cached as androidx.compose.runtime.State<*>
      composer.endReplaceGroup()
      if (isVisible.value as Boolean) {
        LoadingIndicator(null, 0.0f, 0L, composer, 0, 7)
      }
    }
  }
}
