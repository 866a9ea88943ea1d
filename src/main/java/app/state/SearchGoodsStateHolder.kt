/*
 * Composition local whose default value is a DefaultFlagProvider cast to a Boolean-returning
 * function.
 */
package app.state

import androidx.compose.runtime.staticCompositionLocalOf

object SearchGoodsStateHolder {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val state = staticCompositionLocalOf(DefaultFlagProvider() as () -> Boolean)
}
