/*
 * Applies one transform-gesture step to a ShimmerState. It multiplies the current scale by the
 * zoom and derives a new offset from the pan. When the content and container sizes are known,
 * ScaleFitKt.fit adjusts both values. The scale is then clamped to 0.5..4.0, and scale and offset
 * are written back into the state.
 */
package drawing;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Size;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.ranges.RangesKt;

import runtime.ShortformPageContent;

public final class PinchZoomFunction implements Function4 {
    public final ShimmerState state;
    public final Size contentSize;
    public final Size containerSize;

    public PinchZoomFunction(ShimmerState shimmerState, Size contentSize, Size containerSize) {
        this.state = shimmerState;
        this.contentSize = contentSize;
        this.containerSize = containerSize;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object centroidValue, Object panValue, Object zoomValue, Object rotationValue) {
        Offset centroid = (Offset) centroidValue;
        Offset pan = (Offset) panValue;
        float zoom = (Float) zoomValue;
        ((Float) rotationValue).getClass();
        ShimmerState shimmerState = this.state;
        ShortformPageContent animatable = shimmerState.animatable;
        float scale = animatable.getFloatValue() * zoom;
        // The new offset combines the state's getSize() with the pan and the new scale through
        // Offset.h and Offset.i.
        long offset = Offset.h(shimmerState.getSize(), Offset.i(scale, pan.a));
        Size content = this.contentSize;
        Size container;
        Pair pair;
        if (content != null && (container = this.containerSize) != null) {
            long contentPacked = content.a;
            long containerPacked = container.a;
            try {
                pair = ScaleFitKt.fit(contentPacked, containerPacked, offset, scale);
            } catch (IllegalArgumentException e) {
                pair = TuplesKt.to(scale, new Offset(offset));
            }
        } else {
            pair = TuplesKt.to(scale, new Offset(offset));
        }
        float fittedScale = ((Number) pair.component1()).floatValue();
        long fittedOffset = ((Offset) pair.component2()).a;
        // The clamp comes after fit. With a current scale of 2.0 and a zoom of 3.0 the scale is
        // 6.0, and unless fit lowers it, 4.0 is stored.
        animatable.setFloatValue(RangesKt.coerceIn(fittedScale, 0.5f, 4.0f));
        shimmerState.sizeState.setValue(new Offset(fittedOffset));
        return Unit.INSTANCE;
    }
}
