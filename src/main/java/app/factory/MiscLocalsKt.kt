/*
 * Declares four untyped static composition locals; each reads as Any?, null without a provider, so
 * readers must cast.
 */
package app.factory

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Static locals skip read tracking, so a new provided value recomposes the whole subtree under its
 * provider.
 */
val LocalCacheDataSourceFactory: ProvidableCompositionLocal<*> = staticCompositionLocalOf { null }
val LocalHttpCacheDataSourceFactory: ProvidableCompositionLocal<*> = staticCompositionLocalOf { null }
val LocalHlsSourceFactoryProvider: ProvidableCompositionLocal<*> = staticCompositionLocalOf { null }
val LocalProgressiveSourceFactoryProvider: ProvidableCompositionLocal<*> = staticCompositionLocalOf { null }
