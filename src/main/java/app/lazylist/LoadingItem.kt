package app.lazylist

import app.compose.LoadingIndicator
import app.paging.PagingState

class LoadingItem(
  val enabled: Boolean,
  val visible: o2.x3_2<out PagingState>,
) : Function3<z1.u_2, o2.j_2, Int, Unit> {
  override fun invoke(itemScope: z1.u_2, composer: o2.j_2, changed: Int) {
    if ((changed and 0x11) == 16 && composer.b()) {
      composer.k()
    } else {
      // Derived visibility is created once and kept across recompositions.
      composer.o(1849434622)
      var cached = composer.F()
      // The empty sentinel means nothing is remembered yet, so the derived state is built once and
      // stored.
      if (cached === o2.j_2.a_2.a) {
        cached = o2.o3_2.d(LoadingVisibility(enabled, visible))
        composer.A(cached)
      }
      val isVisible = cached as o2.x3_2<*>
      composer.l()
      // The indicator is emitted only while the remembered visibility is true.
      if (isVisible.value as Boolean) {
        LoadingIndicator(null, 0.0f, 0L, composer, 0, 7)
      }
    }
  }
}
