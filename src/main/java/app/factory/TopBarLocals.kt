package app.factory

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What the top bar's search and cart buttons read (TopBarActions): the cart's item count and the
 * two clicks. BaseActivity provides all three around every screen's content.
 */
val LocalCartCount = compositionLocalOf { 0 }

val LocalOnCartClick = staticCompositionLocalOf<() -> Unit> { {} }

val LocalOnSearchClick = staticCompositionLocalOf<() -> Unit> { {} }
