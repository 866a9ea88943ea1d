package app.folder

public class VisibleRangeUpdater(
    public val visibleRange: o2.n1_2<IntRange>,
) : Function1<x3.v_2, Unit> {
    public override fun invoke(coordinates: x3.v_2) {
        val bounds = x3.w_2.b(coordinates)
        // When bounds.g() holds the earlier range is kept. Floats truncate: 10.7..480.2 gives
        // 10..480.
        if (!bounds.g()) {
            val range = IntRange(bounds.a.toInt(), bounds.c.toInt())
            visibleRange.value = range
        }
    }
}
