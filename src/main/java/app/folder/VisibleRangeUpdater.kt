/*
 * On each layout callback, stores an IntRange from the bounds' a and c values, truncated to Int,
 * into visibleRange, unless bounds.g() holds, which keeps the old range.
 */
package app.folder

public class VisibleRangeUpdater(
    public val visibleRange: androidx.compose.runtime.MutableState<IntRange>,
) : Function1<androidx.compose.ui.layout.LayoutCoordinates, Unit> {
    public override fun invoke(coordinates: androidx.compose.ui.layout.LayoutCoordinates) {
        val bounds = androidx.compose.ui.layout.LayoutCoordinatesKt.b(coordinates)
        if (!bounds.g()) {
            val range = IntRange(bounds.a.toInt(), bounds.c.toInt())
            visibleRange.value = range
        }
    }
}
