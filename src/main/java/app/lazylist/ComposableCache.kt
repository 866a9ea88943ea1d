package app.lazylist

import androidx.compose.runtime.Composer

/**
 * Holds one shared content lambda with an empty body that ignores its scope argument.
 */
object ComposableCache {
  val contentLambda = androidx.compose.runtime.internal.ComposableLambdaImpl(
    1876136074,
    { _: androidx.compose.foundation.layout.BoxScope, composer: Composer, changed: Int ->
      // Nothing to draw; only skip the group when the composer allows it.
      if ((changed and 0x11) == 16 && composer.skipping) {
        composer.skipToGroupEnd()
      }
    },
    false,
  )
}
