/*
 * Registers four CoroutineDispatcher singletons under the qualifiers IO, Main, Default and
 * Unconfined. Lookups must use these exact strings, as the factories in this package do with "IO".
 */
package co.vellezo.offerwall.core

import co.vellezo.offerwall.common.di.AOModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object CoroutineDispatcherModule : (AOModule) -> Unit {
  override fun invoke(module: AOModule) {
    module.run {
      single(
          CoroutineDispatcher::class,
          "IO",
          { Dispatchers.IO }
      )

      // Main comes from MainScopeProvider, which returns Dispatchers.Main.
      single(
          CoroutineDispatcher::class,
          "Main",
          MainScopeProvider
      )

      single(
          CoroutineDispatcher::class,
          "Default",
          { Dispatchers.Default }
      )

      single(
          CoroutineDispatcher::class,
          "Unconfined",
          { Dispatchers.Unconfined }
      )
    }
  }
}
