package goodsdetail.ui

internal class ImageDistanceProvider(private val receiver: GoodsDetailTabsBinding) : () -> Float {
    override fun invoke(): Float {
        // Float.MAX_VALUE when no coordinates are stored or they are detached.
        return receiver.scrollState?.takeIf { it.isAttached }?.let { androidx.compose.ui.layout.LayoutCoordinatesKt.c(it).b } ?: Float.MAX_VALUE
    }
}
