package shape;

import android.graphics.PointF;

import cloud.ixmerio.sdk.shorts.y0_2;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public PointF startPoint;
    public boolean closed;
    public final ArrayList<dq.a_2> curves;

    public ShapeData(PointF startPoint, boolean closed, List<dq.a_2> curves) {
        this.startPoint = startPoint;
        this.closed = closed;
        // Copies the given list, so later changes to the caller's list do not affect this shape.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        curves = new ArrayList<>();
    }

    public final void setStartPoint(float x, float y) {
        // The start point is allocated once and then reused, so repeated calls create no new
        // objects.
        if (startPoint == null) {
            startPoint = new PointF();
        }
        startPoint.set(x, y);
    }

    @Override
    public final String toString() {
        return y0_2.b(new StringBuilder("ShapeData{numCurves=").append(curves.size()).append("closed="), closed, '}');
    }
}
