package app.goods.render2

import androidx.compose.runtime.staticCompositionLocalOf

internal object CompositionLocals {

    /**
     * Falls back to SelreNoCustomFactory when no provider is set. A static local recomposes
     * the whole subtree when its value changes.
     */
    val defaultLocal = staticCompositionLocalOf<SelreNoFactory> { SelreNoCustomFactory() }
}
