/*
 * Holds mutable path data: a start point, a closed flag and a list of cubic curve segments. The
 * no-argument constructor leaves the start point null, and setStartPoint creates it on first use.
 */
package shape;

import android.graphics.PointF;

import java.lang.StringBuilder;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public PointF startPoint;
    public boolean closed;
    public final ArrayList<com.airbnb.lottie.model.CubicCurveData> curves;

    public ShapeData(PointF startPoint, boolean closed, List<com.airbnb.lottie.model.CubicCurveData> curves) {
        this.startPoint = startPoint;
        this.closed = closed;
        // Copies the given list, so later changes to the caller's list do not reach this shape. A
        // null list throws NullPointerException.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        curves = new ArrayList<>();
    }

    /**
     * Reuses the existing PointF when there is one, so any holder of that same object sees the new
     * coordinates.
     */
    public final void setStartPoint(float x, float y) {
        if (startPoint == null) {
            startPoint = new PointF();
        }
        startPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ShapeData{numCurves=").append(curves.size()).append("closed=").append(closed).append('}').toString();
    }
}
