/*
 * Declares LocalScrollState, an untyped static composition local, null without a provider.
 */
package app.factory

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalScrollState: ProvidableCompositionLocal<*> = staticCompositionLocalOf { null }
