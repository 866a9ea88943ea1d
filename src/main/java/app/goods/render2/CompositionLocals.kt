package app.goods.render2

import androidx.compose.runtime.staticCompositionLocalOf
import com.meltatec.feature.commerce.domain.entity.goods.render.SelreNoCustom

/**
 * The goods card customisation; falls back to SelreNoCustomFactory's default when no provider is
 * set. A static local recomposes the whole subtree when its value changes.
 */
val LocalCustoms = staticCompositionLocalOf<SelreNoCustom>(SelreNoCustomFactory())
