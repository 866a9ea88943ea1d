/*
 * Holds the composition local that supplies a DefaultFilterProvider unless another FilterProvider
 * is provided.
 */
package app.image

import androidx.compose.runtime.staticCompositionLocalOf

object FactoryHolder {
    /** Provides the default [FilterProvider]. */
    @JvmField
    val DEFAULT_FACTORY = staticCompositionLocalOf<FilterProvider> {
        DefaultFilterProvider()
    }
}
