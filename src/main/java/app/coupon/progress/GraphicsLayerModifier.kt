package app.coupon.progress

import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * 투명도(alpha) GraphicsLayer Modifier
 *
 * graphicsLayer로 alpha 값을 동적으로 계산합니다.
 * 0이면 완전 투명, 1이면 완전 불투명입니다.
 */
internal class CouponTitleAlphaGraphicsLayer(
    private val alphaProvider: () -> Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        // Reading the provider inside the layer block lets alpha change without recomposing the
        // caller.
        scope.alpha = alphaProvider()
    }
}
