/*
 * Shares a LazyListState down the composition, null without a provider; JvmName names the facade
 * class ListStateLocalKt, not ListStateLocalKtKt.
 */
@file:JvmName("ListStateLocalKt")

package app.factory

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

val LocalListState: ProvidableCompositionLocal<LazyListState?> = staticCompositionLocalOf { null }
