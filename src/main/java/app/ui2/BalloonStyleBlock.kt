package app.ui2

import w4.LayoutDirection

internal class BalloonStyleBlock(private val padding: w1.m1_2, private val balloonContent: EventHub, private val arrowOffset: Int) : (i90.m_2.a_2) -> Unit {
    override fun invoke(builder: i90.m_2.a_2) {
        builder.n = DimensionConverter.convert(0, 1)
        // Sides are resolved for left-to-right layout whatever the real direction, and toInt()
        // drops any fraction, so 12.7 becomes 12.
        builder.i = DimensionConverter.convert(padding.c(LayoutDirection.Ltr).toInt(), 1)
        builder.h = DimensionConverter.convert(padding.b(LayoutDirection.Ltr).toInt(), 1)
        builder.j = DimensionConverter.convert(padding.b.toInt(), 1)
        builder.k = DimensionConverter.convert(padding.d.toInt(), 1)
        builder.t = h3.m1_2.i(h3.k1_2.k)
        builder.I = false
        builder.X = false
        builder.J = true
        builder.L = true
        builder.K = true
        builder.H = i90.t_2(RemoveItemAction(balloonContent, arrowOffset))
    }
}
