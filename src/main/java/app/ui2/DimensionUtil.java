/*
 * Converts a value in the given TypedValue unit to pixels using the system display metrics, and
 * rounds it to the nearest int.
 */
package app.ui2;

import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.math.MathKt;

public final class DimensionUtil {
    public static int toPixels(float value, int unit) {
        float pixels = TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
        return MathKt.roundToInt(pixels);
    }
}
