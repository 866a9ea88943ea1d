package app.lazylist

/**
 * Holds one shared content lambda with an empty body that ignores its scope argument.
 */
object ComposableCache {
  val contentLambda = w2.b_2(
    1876136074,
    { _: w1.j_2, composer: o2.j_2, changed: Int ->
      // Nothing to draw; only skip the group when the composer allows it.
      if ((changed and 0x11) == 16 && composer.b()) {
        composer.k()
      }
    },
    false,
  )
}
